/*
 * Holds typed references to the dividers and LinearLayout rows of the fragment_aeps_reports
 * layout, whose root is a RelativeLayout, so callers use fields instead of repeated lookups.
 * Either inflate overload produces the root and hands it to bind, which resolves twenty ids in
 * field order and only then builds the object through the private constructor. Fields are final
 * and assigned once there. A missing id aborts binding with an exception naming it.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class FragmentAepsReportsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Dividers are typed as plain View, so any widget with these ids in the layout passes the
   * lookup.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider8Aeps;

  @NonNull
  public final View divider8Dmt;

  @NonNull
  public final View divider9Aeps;

  @NonNull
  public final View divider9Dmt;

  /**
   * Each LinearLayout field must match its id's element in the layout. An element of an unrelated
   * type under the same id makes the assignment from findViewById fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout ll1Aeps;

  @NonNull
  public final LinearLayout ll1Dmt;

  @NonNull
  public final LinearLayout ll2Dmt;

  @NonNull
  public final LinearLayout llAepsCommHistory;

  @NonNull
  public final LinearLayout llAepsCommissionslab;

  @NonNull
  public final LinearLayout llAepsHistory;

  @NonNull
  public final LinearLayout llAepsLedger;

  @NonNull
  public final LinearLayout llAepsReports;

  @NonNull
  public final LinearLayout llDmtCommissionHistory;

  @NonNull
  public final LinearLayout llDmtCommissionSlab;

  @NonNull
  public final LinearLayout llDmtHistory;

  @NonNull
  public final LinearLayout llDmtReports;

  @NonNull
  public final LinearLayout llExdmt;

  @NonNull
  public final LinearLayout llPayouthistory;

  /**
   * Called only from bind once every view is found. The argument list follows field order, and
   * because most parameters share the LinearLayout type, a reordered argument would compile but
   * store the other view.
   */
  private FragmentAepsReportsBinding(@NonNull RelativeLayout rootView, @NonNull View divider10,
      @NonNull View divider8, @NonNull View divider8Aeps, @NonNull View divider8Dmt,
      @NonNull View divider9Aeps, @NonNull View divider9Dmt, @NonNull LinearLayout ll1Aeps,
      @NonNull LinearLayout ll1Dmt, @NonNull LinearLayout ll2Dmt,
      @NonNull LinearLayout llAepsCommHistory, @NonNull LinearLayout llAepsCommissionslab,
      @NonNull LinearLayout llAepsHistory, @NonNull LinearLayout llAepsLedger,
      @NonNull LinearLayout llAepsReports, @NonNull LinearLayout llDmtCommissionHistory,
      @NonNull LinearLayout llDmtCommissionSlab, @NonNull LinearLayout llDmtHistory,
      @NonNull LinearLayout llDmtReports, @NonNull LinearLayout llExdmt,
      @NonNull LinearLayout llPayouthistory) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider8 = divider8;
    this.divider8Aeps = divider8Aeps;
    this.divider8Dmt = divider8Dmt;
    this.divider9Aeps = divider9Aeps;
    this.divider9Dmt = divider9Dmt;
    this.ll1Aeps = ll1Aeps;
    this.ll1Dmt = ll1Dmt;
    this.ll2Dmt = ll2Dmt;
    this.llAepsCommHistory = llAepsCommHistory;
    this.llAepsCommissionslab = llAepsCommissionslab;
    this.llAepsHistory = llAepsHistory;
    this.llAepsLedger = llAepsLedger;
    this.llAepsReports = llAepsReports;
    this.llDmtCommissionHistory = llDmtCommissionHistory;
    this.llDmtCommissionSlab = llDmtCommissionSlab;
    this.llDmtHistory = llDmtHistory;
    this.llDmtReports = llDmtReports;
    this.llExdmt = llExdmt;
    this.llPayouthistory = llPayouthistory;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAepsReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAepsReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root for bind, rather than the parent
    // that inflate returns when attaching; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_aeps_reports, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root counts as part of the search, since findViewById checks the view itself before its
   * children.
   */
  @NonNull
  public static FragmentAepsReportsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.divider10;
      View divider10 = rootView.findViewById(id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      // Snake-case ids such as divider8_aeps map to camelCase fields like divider8Aeps, and the
      // R.id name here is what the layout must declare.
      id = R.id.divider8_aeps;
      View divider8Aeps = rootView.findViewById(id);
      if (divider8Aeps == null) {
        break missingId;
      }

      id = R.id.divider8_dmt;
      View divider8Dmt = rootView.findViewById(id);
      if (divider8Dmt == null) {
        break missingId;
      }

      id = R.id.divider9_aeps;
      View divider9Aeps = rootView.findViewById(id);
      if (divider9Aeps == null) {
        break missingId;
      }

      id = R.id.divider9_dmt;
      View divider9Dmt = rootView.findViewById(id);
      if (divider9Dmt == null) {
        break missingId;
      }

      id = R.id.ll_1_aeps;
      LinearLayout ll1Aeps = rootView.findViewById(id);
      if (ll1Aeps == null) {
        break missingId;
      }

      id = R.id.ll_1_dmt;
      LinearLayout ll1Dmt = rootView.findViewById(id);
      if (ll1Dmt == null) {
        break missingId;
      }

      id = R.id.ll_2_dmt;
      LinearLayout ll2Dmt = rootView.findViewById(id);
      if (ll2Dmt == null) {
        break missingId;
      }

      id = R.id.llAepsCommHistory;
      LinearLayout llAepsCommHistory = rootView.findViewById(id);
      if (llAepsCommHistory == null) {
        break missingId;
      }

      id = R.id.llAepsCommissionslab;
      LinearLayout llAepsCommissionslab = rootView.findViewById(id);
      if (llAepsCommissionslab == null) {
        break missingId;
      }

      id = R.id.llAepsHistory;
      LinearLayout llAepsHistory = rootView.findViewById(id);
      if (llAepsHistory == null) {
        break missingId;
      }

      id = R.id.llAepsLedger;
      LinearLayout llAepsLedger = rootView.findViewById(id);
      if (llAepsLedger == null) {
        break missingId;
      }

      id = R.id.ll_aeps_reports;
      LinearLayout llAepsReports = rootView.findViewById(id);
      if (llAepsReports == null) {
        break missingId;
      }

      id = R.id.llDmtCommissionHistory;
      LinearLayout llDmtCommissionHistory = rootView.findViewById(id);
      if (llDmtCommissionHistory == null) {
        break missingId;
      }

      id = R.id.llDmtCommissionSlab;
      LinearLayout llDmtCommissionSlab = rootView.findViewById(id);
      if (llDmtCommissionSlab == null) {
        break missingId;
      }

      id = R.id.llDmtHistory;
      LinearLayout llDmtHistory = rootView.findViewById(id);
      if (llDmtHistory == null) {
        break missingId;
      }

      id = R.id.ll_dmt_reports;
      LinearLayout llDmtReports = rootView.findViewById(id);
      if (llDmtReports == null) {
        break missingId;
      }

      id = R.id.llExdmt;
      LinearLayout llExdmt = rootView.findViewById(id);
      if (llExdmt == null) {
        break missingId;
      }

      id = R.id.llPayouthistory;
      LinearLayout llPayouthistory = rootView.findViewById(id);
      if (llPayouthistory == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twenty lookups pass, so a wrong root type
      // surfaces as ClassCastException only when every id is present.
      return new FragmentAepsReportsBinding((RelativeLayout) rootView, divider10, divider8,
          divider8Aeps, divider8Dmt, divider9Aeps, divider9Dmt, ll1Aeps, ll1Dmt, ll2Dmt,
          llAepsCommHistory, llAepsCommissionslab, llAepsHistory, llAepsLedger, llAepsReports,
          llDmtCommissionHistory, llDmtCommissionSlab, llDmtHistory, llDmtReports, llExdmt,
          llPayouthistory);
    }
    // For example, with llAepsLedger absent, the search stops there and the message names its
    // resource, while later ids such as llExdmt are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
