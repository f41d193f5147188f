/*
 * Wraps the dialog_confirm_pin_recharge layout, exposing twelve required views under a
 * ConstraintLayout root. Among them are an OTPTextView from the otpview library and a TashieLoader
 * from the dotsloader library. bind looks the views up in a fixed order and throws naming the
 * first one absent. Both inflate overloads end in bind, so a holder always carries every view.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.calderia.mfplPay.R;
import com.otpview.OTPTextView;

public final class DialogConfirmPinRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivRecharge;

  /**
   * otpView is typed as the library's OTPTextView, so the layout element with ID otp_view must be
   * that class or a subclass.
   */
  @NonNull
  public final OTPTextView otpView;

  /**
   * progressBar is a TashieLoader, not an android.widget.ProgressBar, so ProgressBar methods do
   * not apply to it.
   */
  @NonNull
  public final TashieLoader progressBar;

  @NonNull
  public final TextView tvEnterSixDigPin;

  @NonNull
  public final TextView tvMainWallet;

  /**
   * The field name tvMainWalletVAl, including its capitalization, mirrors the resource ID exactly.
   */
  @NonNull
  public final TextView tvMainWalletVAl;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvSending;

  @NonNull
  public final TextView tvSendingVal;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToVal;

  private DialogConfirmPinRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivRecharge,
      @NonNull OTPTextView otpView, @NonNull TashieLoader progressBar,
      @NonNull TextView tvEnterSixDigPin, @NonNull TextView tvMainWallet,
      @NonNull TextView tvMainWalletVAl, @NonNull TextView tvNotes, @NonNull TextView tvSending,
      @NonNull TextView tvSendingVal, @NonNull TextView tvTo, @NonNull TextView tvToVal) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivRecharge = ivRecharge;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.tvEnterSixDigPin = tvEnterSixDigPin;
    this.tvMainWallet = tvMainWallet;
    this.tvMainWalletVAl = tvMainWalletVAl;
    this.tvNotes = tvNotes;
    this.tvSending = tvSending;
    this.tvSendingVal = tvSendingVal;
    this.tvTo = tvTo;
    this.tvToVal = tvToVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the bound view is always the dialog layout's root, never the
    // parent.
    View root = inflater.inflate(R.layout.dialog_confirm_pin_recharge, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPinRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so at any break it identifies the lookup that returned
    // null.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ivRecharge;
      ImageView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      // The resource ID is otp_view while the field is otpView, so a search for the field name
      // will not find the XML ID.
      id = R.id.otp_view;
      OTPTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findViewById infers its generic type from this variable, so an element of a different
      // class at this ID throws ClassCastException rather than returning null.
      TashieLoader progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvEnterSixDigPin;
      TextView tvEnterSixDigPin = rootView.findViewById(id);
      if (tvEnterSixDigPin == null) {
        break missingId;
      }

      id = R.id.tvMainWallet;
      TextView tvMainWallet = rootView.findViewById(id);
      if (tvMainWallet == null) {
        break missingId;
      }

      id = R.id.tvMainWalletVAl;
      TextView tvMainWalletVAl = rootView.findViewById(id);
      if (tvMainWalletVAl == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvSending;
      TextView tvSending = rootView.findViewById(id);
      if (tvSending == null) {
        break missingId;
      }

      id = R.id.tvSendingVal;
      TextView tvSendingVal = rootView.findViewById(id);
      if (tvSendingVal == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      // If every earlier view is present but tvToVal is not, id is R.id.tvToVal at the break and
      // the message names it.
      id = R.id.tvToVal;
      TextView tvToVal = rootView.findViewById(id);
      if (tvToVal == null) {
        break missingId;
      }

      // The constructor receives the views in the same order they were looked up. The cast
      // requires a ConstraintLayout root.
      return new DialogConfirmPinRechargeBinding((ConstraintLayout) rootView, cl, ivRecharge,
          otpView, progressBar, tvEnterSixDigPin, tvMainWallet, tvMainWalletVAl, tvNotes,
          tvSending, tvSendingVal, tvTo, tvToVal);
    }
    // Converts the integer ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
