/*
 * Wraps a layout's view tree, looking up each required child view once and keeping it in a final
 * field so callers need no repeated findViewById calls. Control runs from inflate to bind to the
 * private constructor. inflate builds the tree from R.layout.activity_ledger_report, bind resolves
 * twelve ids in a fixed order, and the constructor only stores what bind found. bind throws a
 * NullPointerException naming the first id it cannot find, so a binding is never built with a null
 * field. The root must be a RelativeLayout, since it is cast to one both for the root field and
 * for rlMain.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.calderia.mfplPay.R;

public final class ActivityLedgerReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Toolbar custToolbar;

  /**
   * Holds a nested binding rather than a raw view; bind builds it from the view found under
   * inc_no_data_found.
   */
  @NonNull
  public final ItmeNoDataFoundBinding incNoDataFound;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final TashieLoader progressBar;

  /**
   * Refers to the same object as the root view, because bind assigns it by casting rootView rather
   * than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvLedgerReport;

  @NonNull
  public final RelativeLayout rvSelectFromDate;

  @NonNull
  public final RelativeLayout rvSelectToDate;

  @NonNull
  public final TextView tvSelectFromDate;

  @NonNull
  public final TextView tvSelectToDate;

  private ActivityLedgerReportBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGo,
      @NonNull Toolbar custToolbar, @NonNull ItmeNoDataFoundBinding incNoDataFound,
      @NonNull ImageView ivBackBtn, @NonNull ImageView ivMore, @NonNull LinearLayout llDates,
      @NonNull TashieLoader progressBar, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvLedgerReport, @NonNull RelativeLayout rvSelectFromDate,
      @NonNull RelativeLayout rvSelectToDate, @NonNull TextView tvSelectFromDate,
      @NonNull TextView tvSelectToDate) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.custToolbar = custToolbar;
    this.incNoDataFound = incNoDataFound;
    this.ivBackBtn = ivBackBtn;
    this.ivMore = ivMore;
    this.llDates = llDates;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.rvLedgerReport = rvLedgerReport;
    this.rvSelectFromDate = rvSelectFromDate;
    this.rvSelectToDate = rvSelectToDate;
    this.tvSelectFromDate = tvSelectFromDate;
    this.tvSelectToDate = tvSelectToDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated tree comes back detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so inflate returns the layout's own root rather than
    // the parent, which is what bind needs; a given parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ledger_report, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedgerReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btnGo;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cust_toolbar;
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.inc_no_data_found;
      View incNoDataFound = rootView.findViewById(id);
      if (incNoDataFound == null) {
        break missingId;
      }
      // Reached only after the include's root view has been found, so the nested bind never
      // receives null.
      ItmeNoDataFoundBinding binding_incNoDataFound = ItmeNoDataFoundBinding.bind(incNoDataFound);

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_dates;
      LinearLayout llDates = rootView.findViewById(id);
      if (llDates == null) {
        break missingId;
      }

      id = R.id.progressBar;
      TashieLoader progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rlMain, so a root that is not a RelativeLayout
      // fails with a ClassCastException instead of the missing-id message.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvLedgerReport;
      RecyclerView rvLedgerReport = rootView.findViewById(id);
      if (rvLedgerReport == null) {
        break missingId;
      }

      id = R.id.rvSelectFromDate;
      RelativeLayout rvSelectFromDate = rootView.findViewById(id);
      if (rvSelectFromDate == null) {
        break missingId;
      }

      id = R.id.rvSelectToDate;
      RelativeLayout rvSelectToDate = rootView.findViewById(id);
      if (rvSelectToDate == null) {
        break missingId;
      }

      id = R.id.tvSelectFromDate;
      TextView tvSelectFromDate = rootView.findViewById(id);
      if (tvSelectFromDate == null) {
        break missingId;
      }

      id = R.id.tvSelectToDate;
      TextView tvSelectToDate = rootView.findViewById(id);
      if (tvSelectToDate == null) {
        break missingId;
      }

      return new ActivityLedgerReportBinding((RelativeLayout) rootView, btnGo, custToolbar,
          binding_incNoDataFound, ivBackBtn, ivMore, llDates, progressBar, rlMain, rvLedgerReport,
          rvSelectFromDate, rvSelectToDate, tvSelectFromDate, tvSelectToDate);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example a
    // missing tvSelectToDate makes the message end with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
