/*
 * Binds the activity_otp layout to five required children: a back ImageView, an OTPTextView, an
 * android ProgressBar and two TextViews. inflate creates the tree and passes its root to bind.
 * bind checks each id in turn and throws on the first missing one, or returns a holder with
 * getRoot and public final fields for callers to use.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.otpview.OTPTextView;

import com.calderia.mfplPay.R;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found under R.id.otpView; the same field name in ActivityDmtConfirmPassBinding is bound from
   * R.id.otp_view, so a layout edit must keep the id spelling each binding looks for.
   */
  @NonNull
  public final OTPTextView otpView;

  /**
   * An android.widget.ProgressBar under R.id.progressBar, whereas the other OTP screen uses a
   * TashieLoader under progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEnterDigi;

  @NonNull
  public final TextView tvVerify;

  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull OTPTextView otpView, @NonNull ProgressBar progressBar, @NonNull TextView tvEnterDigi, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.tvEnterDigi = tvEnterDigi;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root. Attaching happens afterwards and
    // only when attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search. If ivBack and otpView exist but progressBar does not,
    // the block breaks with id on progressBar, and tvEnterDigi and tvVerify are not searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.otpView;
      OTPTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEnterDigi;
      TextView tvEnterDigi = rootView.findViewById(id);
      if (tvEnterDigi == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new ActivityOtpBinding((ConstraintLayout) rootView, ivBack, otpView, progressBar, tvEnterDigi, tvVerify);
    }
    // The saved id is turned into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
