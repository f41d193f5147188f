/*
 * Provides typed fields for the layout_dialog_dthinfo layout: a RelativeLayout root holding an
 * ImageView, a nested RelativeLayout and six TextViews. Both inflate overloads inflate that layout
 * and send the root to bind. bind finds each of the eight children by ID in a fixed order and
 * returns a binding only when all are present. Otherwise it throws, naming the first absent ID.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class LayoutDialogDthinfoBinding implements ViewBinding {
  /**
   * The outer RelativeLayout passed in by bind; getRoot returns it, and it is separate from the
   * nested RelativeLayout held in llCustDetails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseTab;

  /**
   * Although its ID is ll_custDetails, the lookup assigns it to a RelativeLayout, so the view with
   * that ID must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCustDetails;

  @NonNull
  public final TextView tvCusName;

  @NonNull
  public final TextView tvCusStatus;

  @NonNull
  public final TextView tvCustBalance;

  @NonNull
  public final TextView tvCustMonthlyRecharge;

  @NonNull
  public final TextView tvCustNxtRec;

  @NonNull
  public final TextView tvCustPlan;

  /**
   * Six of the parameters are TextViews, so only the argument order in bind keeps each field
   * pointing at its own view; the compiler would not catch a swap.
   */
  private LayoutDialogDthinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseTab, @NonNull RelativeLayout llCustDetails,
      @NonNull TextView tvCusName, @NonNull TextView tvCusStatus, @NonNull TextView tvCustBalance,
      @NonNull TextView tvCustMonthlyRecharge, @NonNull TextView tvCustNxtRec,
      @NonNull TextView tvCustPlan) {
    this.rootView = rootView;
    this.ivCloseTab = ivCloseTab;
    this.llCustDetails = llCustDetails;
    this.tvCusName = tvCusName;
    this.tvCusStatus = tvCusStatus;
    this.tvCustBalance = tvCustBalance;
    this.tvCustMonthlyRecharge = tvCustMonthlyRecharge;
    this.tvCustNxtRec = tvCustNxtRec;
    this.tvCustPlan = tvCustPlan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDthinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflater creates no layout params for the root and
    // returns it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDthinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; when a
    // parent is given it still shapes the root's layout params, and attaching is done on the next
    // line if requested.
    View root = inflater.inflate(R.layout.layout_dialog_dthinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDthinfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Lookups go ivCloseTab, ll_custDetails, then the six TextViews; each null result leaves the
    // block with id on the ID just tried. For example, a tree missing tvCustBalance stops after
    // four lookups and reports tvCustBalance.
    missingId: {
      id = R.id.ivCloseTab;
      // findViewById searches the root and its descendants, so the ID may sit at any depth,
      // including inside llCustDetails.
      ImageView ivCloseTab = rootView.findViewById(id);
      if (ivCloseTab == null) {
        break missingId;
      }

      id = R.id.ll_custDetails;
      RelativeLayout llCustDetails = rootView.findViewById(id);
      if (llCustDetails == null) {
        break missingId;
      }

      id = R.id.tvCusName;
      TextView tvCusName = rootView.findViewById(id);
      if (tvCusName == null) {
        break missingId;
      }

      id = R.id.tvCusStatus;
      TextView tvCusStatus = rootView.findViewById(id);
      if (tvCusStatus == null) {
        break missingId;
      }

      id = R.id.tvCustBalance;
      TextView tvCustBalance = rootView.findViewById(id);
      if (tvCustBalance == null) {
        break missingId;
      }

      id = R.id.tvCustMonthlyRecharge;
      TextView tvCustMonthlyRecharge = rootView.findViewById(id);
      if (tvCustMonthlyRecharge == null) {
        break missingId;
      }

      id = R.id.tvCustNxtRec;
      TextView tvCustNxtRec = rootView.findViewById(id);
      if (tvCustNxtRec == null) {
        break missingId;
      }

      id = R.id.tvCustPlan;
      TextView tvCustPlan = rootView.findViewById(id);
      if (tvCustPlan == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails after all
      // eight lookups have succeeded.
      return new LayoutDialogDthinfoBinding((RelativeLayout) rootView, ivCloseTab, llCustDetails,
          tvCusName, tvCusStatus, tvCustBalance, tvCustMonthlyRecharge, tvCustNxtRec, tvCustPlan);
    }
    // getResourceName maps the numeric ID back to a name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
