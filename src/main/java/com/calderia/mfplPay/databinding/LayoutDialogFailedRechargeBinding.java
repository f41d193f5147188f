/*
 * Exposes the views of the layout_dialog_failed_recharge layout as typed final fields: a
 * RelativeLayout root holding a Button, a CardView, two ImageViews, a LinearLayout and seven
 * TextViews. The inflate overloads create the tree and pass its root to bind. bind performs twelve
 * lookups by ID in a fixed order and builds the binding only if every one returns a view. The
 * first lookup that returns null ends the search and is reported by resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class LayoutDialogFailedRechargeBinding implements ViewBinding {
  /**
   * The root view handed in by bind after its cast; getRoot returns it, and all twelve public
   * fields were located by searching from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRepeat;

  /**
   * Typed as the androidx CardView, so the view with ID cvViewHistory must be that class or one of
   * its subclasses.
   */
  @NonNull
  public final CardView cvViewHistory;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final ImageView ivSuccessImage;

  /**
   * Held as a LinearLayout, so a layout that changes the view with ID ll_rechargeDetails to
   * another ViewGroup makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llRechargeDetails;

  @NonNull
  public final TextView tvOperatorName;

  @NonNull
  public final TextView tvRecAmountTag;

  @NonNull
  public final TextView tvRechargeAmount;

  @NonNull
  public final TextView tvRechargeNumber;

  @NonNull
  public final TextView tvRechargeNumberTag;

  @NonNull
  public final TextView tvRechargeStatus;

  @NonNull
  public final TextView tvSuccessTag;

  /**
   * Seven TextView parameters sit next to each other; the call in bind must list them in this
   * exact order, since a swap compiles but binds the wrong views to fields such as
   * tvRechargeAmount and tvRechargeNumber.
   */
  private LayoutDialogFailedRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRepeat, @NonNull CardView cvViewHistory, @NonNull ImageView ivOperator,
      @NonNull ImageView ivSuccessImage, @NonNull LinearLayout llRechargeDetails,
      @NonNull TextView tvOperatorName, @NonNull TextView tvRecAmountTag,
      @NonNull TextView tvRechargeAmount, @NonNull TextView tvRechargeNumber,
      @NonNull TextView tvRechargeNumberTag, @NonNull TextView tvRechargeStatus,
      @NonNull TextView tvSuccessTag) {
    this.rootView = rootView;
    this.btnRepeat = btnRepeat;
    this.cvViewHistory = cvViewHistory;
    this.ivOperator = ivOperator;
    this.ivSuccessImage = ivSuccessImage;
    this.llRechargeDetails = llRechargeDetails;
    this.tvOperatorName = tvOperatorName;
    this.tvRecAmountTag = tvRecAmountTag;
    this.tvRechargeAmount = tvRechargeAmount;
    this.tvRechargeNumber = tvRechargeNumber;
    this.tvRechargeNumberTag = tvRechargeNumberTag;
    this.tvRechargeStatus = tvRechargeStatus;
    this.tvSuccessTag = tvSuccessTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFailedRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; with no parent the inflater cannot build
    // layout params, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFailedRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root, which bind needs; the parent, when present,
    // supplies layout params, and the addView below does the attaching only if requested.
    View root = inflater.inflate(R.layout.layout_dialog_failed_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFailedRechargeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the field order: btnRepeat first, tvSuccessTag last. Each null result leaves
    // the block with id set to the ID just tried, so a tree lacking only tvRechargeStatus passes
    // ten lookups and then reports tvRechargeStatus.
    missingId: {
      id = R.id.btnRepeat;
      // findViewById is generic, so its result is cast to Button on assignment; a view with this
      // ID of another class throws ClassCastException here rather than the missing-view error.
      Button btnRepeat = rootView.findViewById(id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.cvViewHistory;
      // The search covers the root and all its descendants, so these IDs can be nested at any
      // depth, including inside the CardView or llRechargeDetails.
      CardView cvViewHistory = rootView.findViewById(id);
      if (cvViewHistory == null) {
        break missingId;
      }

      id = R.id.ivOperator;
      ImageView ivOperator = rootView.findViewById(id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.ivSuccessImage;
      ImageView ivSuccessImage = rootView.findViewById(id);
      if (ivSuccessImage == null) {
        break missingId;
      }

      id = R.id.ll_rechargeDetails;
      LinearLayout llRechargeDetails = rootView.findViewById(id);
      if (llRechargeDetails == null) {
        break missingId;
      }

      id = R.id.tvOperatorName;
      TextView tvOperatorName = rootView.findViewById(id);
      if (tvOperatorName == null) {
        break missingId;
      }

      id = R.id.tvRecAmountTag;
      TextView tvRecAmountTag = rootView.findViewById(id);
      if (tvRecAmountTag == null) {
        break missingId;
      }

      id = R.id.tvRechargeAmount;
      TextView tvRechargeAmount = rootView.findViewById(id);
      if (tvRechargeAmount == null) {
        break missingId;
      }

      id = R.id.tvRechargeNumber;
      TextView tvRechargeNumber = rootView.findViewById(id);
      if (tvRechargeNumber == null) {
        break missingId;
      }

      id = R.id.tvRechargeNumberTag;
      TextView tvRechargeNumberTag = rootView.findViewById(id);
      if (tvRechargeNumberTag == null) {
        break missingId;
      }

      id = R.id.tvRechargeStatus;
      TextView tvRechargeStatus = rootView.findViewById(id);
      if (tvRechargeStatus == null) {
        break missingId;
      }

      id = R.id.tvSuccessTag;
      TextView tvSuccessTag = rootView.findViewById(id);
      if (tvSuccessTag == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast to RelativeLayout comes last, so a
      // root of another type fails only at this point.
      return new LayoutDialogFailedRechargeBinding((RelativeLayout) rootView, btnRepeat,
          cvViewHistory, ivOperator, ivSuccessImage, llRechargeDetails, tvOperatorName,
          tvRecAmountTag, tvRechargeAmount, tvRechargeNumber, tvRechargeNumberTag, tvRechargeStatus,
          tvSuccessTag);
    }
    // getResourceName returns the ID as text of the form package:id/entry, appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
