/*
 * Binds the activity_recharge_suceess_new layout to twenty-five required children under a
 * LinearLayout root. These are three LottieAnimationViews, two ConstraintLayouts, an appcompat
 * Toolbar, three ImageViews, a nested LinearLayout and fifteen TextViews. inflate creates the tree
 * and delegates to bind. bind checks every id in a fixed order and throws a NullPointerException
 * naming the first absent one. Only when all are found does it return a holder whose public final
 * fields give callers direct access. This class sets no visibility, text or animation state;
 * callers do that through the fields.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

import com.calderia.mfplPay.R;

public final class ActivityRechargeSuceessNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three Lottie views are required ids, so the layout must declare each of them even if a
   * screen shows only one.
   */
  @NonNull
  public final LottieAnimationView animationFailed;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final LottieAnimationView animationSuccess2;

  @NonNull
  public final ConstraintLayout clRecipt;

  @NonNull
  public final ConstraintLayout clViewMoreVal;

  /**
   * androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. A framework Toolbar under this
   * id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar custToolbar;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShare;

  /**
   * A second LinearLayout besides the root; bind finds it by id, never by position.
   */
  @NonNull
  public final LinearLayout llViewMore;

  /**
   * Several names come in pairs, such as tvAmount and tvAmountVal or tvBankName and tvBankNameVal.
   * Each member of a pair is a separate required id.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountVal;

  /**
   * The name is spelled tvAvailableBalnce, and bind looks up R.id.tvAvailableBalnce with the same
   * spelling, so the layout id must match it.
   */
  @NonNull
  public final TextView tvAvailableBalnce;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameVal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateVal;

  @NonNull
  public final TextView tvForOperator;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberVal;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOperatorVal;

  @NonNull
  public final TextView tvTxnRefIdVal;

  /**
   * Twenty-six parameters whose order must match bind's constructor call. Most are TextViews, so a
   * swap compiles but binds the wrong views.
   */
  private ActivityRechargeSuceessNewBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationFailed, @NonNull LottieAnimationView animationSuccess, @NonNull LottieAnimationView animationSuccess2, @NonNull ConstraintLayout clRecipt, @NonNull ConstraintLayout clViewMoreVal, @NonNull Toolbar custToolbar, @NonNull ImageView ivBackBtn, @NonNull ImageView ivLogo, @NonNull ImageView ivShare, @NonNull LinearLayout llViewMore, @NonNull TextView tvAmount, @NonNull TextView tvAmountVal, @NonNull TextView tvAvailableBalnce, @NonNull TextView tvBankName, @NonNull TextView tvBankNameVal, @NonNull TextView tvDate, @NonNull TextView tvDateVal, @NonNull TextView tvForOperator, @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvNumberVal, @NonNull TextView tvOperator, @NonNull TextView tvOperatorVal, @NonNull TextView tvTxnRefIdVal) {
    this.rootView = rootView;
    this.animationFailed = animationFailed;
    this.animationSuccess = animationSuccess;
    this.animationSuccess2 = animationSuccess2;
    this.clRecipt = clRecipt;
    this.clViewMoreVal = clViewMoreVal;
    this.custToolbar = custToolbar;
    this.ivBackBtn = ivBackBtn;
    this.ivLogo = ivLogo;
    this.ivShare = ivShare;
    this.llViewMore = llViewMore;
    this.tvAmount = tvAmount;
    this.tvAmountVal = tvAmountVal;
    this.tvAvailableBalnce = tvAvailableBalnce;
    this.tvBankName = tvBankName;
    this.tvBankNameVal = tvBankNameVal;
    this.tvDate = tvDate;
    this.tvDateVal = tvDateVal;
    this.tvForOperator = tvForOperator;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvNumberVal = tvNumberVal;
    this.tvOperator = tvOperator;
    this.tvOperatorVal = tvOperatorVal;
    this.tvTxnRefIdVal = tvTxnRefIdVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeSuceessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeSuceessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. attachToParent then adds
    // it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_suceess_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeSuceessNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: animations, containers, toolbar, images, llViewMore, then
    // the TextViews alphabetically. If tvDate and tvOperator are both missing, the message names
    // tvDate, because it is searched first.
    missingId: {
      id = R.id.animationFailed;
      // findViewById is generic, so a view of another class under any of these ids throws
      // ClassCastException at the assignment instead of taking the null branch.
      LottieAnimationView animationFailed = rootView.findViewById(id);
      if (animationFailed == null) {
        break missingId;
      }

      id = R.id.animationSuccess;
      LottieAnimationView animationSuccess = rootView.findViewById(id);
      if (animationSuccess == null) {
        break missingId;
      }

      id = R.id.animationSuccess2;
      LottieAnimationView animationSuccess2 = rootView.findViewById(id);
      if (animationSuccess2 == null) {
        break missingId;
      }

      id = R.id.clRecipt;
      ConstraintLayout clRecipt = rootView.findViewById(id);
      if (clRecipt == null) {
        break missingId;
      }

      id = R.id.clViewMoreVal;
      ConstraintLayout clViewMoreVal = rootView.findViewById(id);
      if (clViewMoreVal == null) {
        break missingId;
      }

      id = R.id.custToolbar;
      // Assigning to the appcompat Toolbar type checks the class of the found view here.
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llViewMore;
      // Searched within rootView's subtree, which also includes rootView itself. This id must
      // therefore differ from the root's id, or findViewById could return the root.
      LinearLayout llViewMore = rootView.findViewById(id);
      if (llViewMore == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountVal;
      TextView tvAmountVal = rootView.findViewById(id);
      if (tvAmountVal == null) {
        break missingId;
      }

      id = R.id.tvAvailableBalnce;
      TextView tvAvailableBalnce = rootView.findViewById(id);
      if (tvAvailableBalnce == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankNameVal;
      TextView tvBankNameVal = rootView.findViewById(id);
      if (tvBankNameVal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateVal;
      TextView tvDateVal = rootView.findViewById(id);
      if (tvDateVal == null) {
        break missingId;
      }

      id = R.id.tvForOperator;
      TextView tvForOperator = rootView.findViewById(id);
      if (tvForOperator == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberVal;
      TextView tvNumberVal = rootView.findViewById(id);
      if (tvNumberVal == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvOperatorVal;
      TextView tvOperatorVal = rootView.findViewById(id);
      if (tvOperatorVal == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-five ids were found.
      id = R.id.tvTxnRefIdVal;
      TextView tvTxnRefIdVal = rootView.findViewById(id);
      if (tvTxnRefIdVal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityRechargeSuceessNewBinding((LinearLayout) rootView, animationFailed, animationSuccess, animationSuccess2, clRecipt, clViewMoreVal, custToolbar, ivBackBtn, ivLogo, ivShare, llViewMore, tvAmount, tvAmountVal, tvAvailableBalnce, tvBankName, tvBankNameVal, tvDate, tvDateVal, tvForOperator, tvLogin, tvName, tvNumber, tvNumberVal, tvOperator, tvOperatorVal, tvTxnRefIdVal);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
