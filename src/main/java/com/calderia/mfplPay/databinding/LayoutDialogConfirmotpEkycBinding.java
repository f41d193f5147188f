/*
 * Binds the layout_dialog_confirmotp_ekyc layout, whose RelativeLayout root holds an EditText and
 * four TextViews, to final fields. The inflate overloads create the tree and hand its root to
 * bind. bind resolves each child by ID in a fixed order and builds the object only when none is
 * missing. It carries the same fields as LayoutDialogConfirmotpBinding plus tvResendOtp, so a
 * layout lacking only that view passes four lookups before failing.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class LayoutDialogConfirmotpEkycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tvConfirmOtp;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvEnterPinTag;

  @NonNull
  public final TextView tvResendOtp;

  private LayoutDialogConfirmotpEkycBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etOtp, @NonNull TextView tvConfirmOtp, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvEnterPinTag, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.tvConfirmOtp = tvConfirmOtp;
    this.tvDialogCancel = tvDialogCancel;
    this.tvEnterPinTag = tvEnterPinTag;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogConfirmotpEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params can be built for the root, so its layout_ attributes are
    // not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogConfirmotpEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root rather than the parent, which bind
    // needs; attaching, when asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.layout_dialog_confirmotp_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogConfirmotpEkycBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order et_otp, tvConfirmOtp, tvDialogCancel, tvEnterPinTag, tvResendOtp;
    // id holds the last one tried, so if only tvResendOtp is missing the message names
    // tvResendOtp.
    missingId: {
      id = R.id.et_otp;
      EditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tvConfirmOtp;
      TextView tvConfirmOtp = rootView.findViewById(id);
      if (tvConfirmOtp == null) {
        break missingId;
      }

      id = R.id.tvDialogCancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tvEnterPinTag;
      TextView tvEnterPinTag = rootView.findViewById(id);
      if (tvEnterPinTag == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      return new LayoutDialogConfirmotpEkycBinding((RelativeLayout) rootView, etOtp, tvConfirmOtp,
          tvDialogCancel, tvEnterPinTag, tvResendOtp);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
