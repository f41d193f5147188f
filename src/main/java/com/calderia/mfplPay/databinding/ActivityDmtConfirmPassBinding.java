/*
 * Binds the activity_dmt_confirm_pass layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up five required children by id: the OTPTextView, the
 * TashieLoader and three TextViews. It either wraps them with the root in an immutable holder or
 * throws, naming the first id it could not find.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.otpview.OTPTextView;

import com.calderia.mfplPay.R;

public final class ActivityDmtConfirmPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OTPTextView otpView;

  @NonNull
  public final TashieLoader progressBar;

  @NonNull
  public final TextView tvMainWalletVAl;

  @NonNull
  public final TextView tvSendingVal;

  @NonNull
  public final TextView tvToVal;

  /**
   * Private, so an instance exists only after bind has found every view. The final fields never
   * change target afterwards.
   */
  private ActivityDmtConfirmPassBinding(@NonNull ConstraintLayout rootView, @NonNull OTPTextView otpView, @NonNull TashieLoader progressBar, @NonNull TextView tvMainWalletVAl, @NonNull TextView tvSendingVal, @NonNull TextView tvToVal) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.tvMainWalletVAl = tvMainWalletVAl;
    this.tvSendingVal = tvSendingVal;
    this.tvToVal = tvToVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDmtConfirmPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDmtConfirmPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not parent,
    // while a non-null parent still supplies layout params. With attachToParent true, parent must
    // be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_dmt_confirm_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDmtConfirmPassBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. If otp_view is found but progress_bar is not, the block exits with id set to
    // progress_bar and the last three lookups never run.
    missingId: {
      id = R.id.otp_view;
      OTPTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      TashieLoader progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMainWalletVAl;
      TextView tvMainWalletVAl = rootView.findViewById(id);
      if (tvMainWalletVAl == null) {
        break missingId;
      }

      id = R.id.tvSendingVal;
      TextView tvSendingVal = rootView.findViewById(id);
      if (tvSendingVal == null) {
        break missingId;
      }

      id = R.id.tvToVal;
      TextView tvToVal = rootView.findViewById(id);
      if (tvToVal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDmtConfirmPassBinding((ConstraintLayout) rootView, otpView, progressBar, tvMainWalletVAl, tvSendingVal, tvToVal);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
