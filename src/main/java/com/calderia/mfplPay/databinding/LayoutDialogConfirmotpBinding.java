/*
 * Gives typed access to the views of the layout_dialog_confirmotp layout: a RelativeLayout root
 * holding one EditText and three TextViews. Both inflate overloads build the tree from that layout
 * and pass its root to bind. bind looks up each child by ID and returns an instance only when all
 * four exist, so it also works on a tree inflated elsewhere.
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

public final class LayoutDialogConfirmotpBinding implements ViewBinding {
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

  private LayoutDialogConfirmotpBinding(@NonNull RelativeLayout rootView, @NonNull EditText etOtp,
      @NonNull TextView tvConfirmOtp, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvEnterPinTag) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.tvConfirmOtp = tvConfirmOtp;
    this.tvDialogCancel = tvDialogCancel;
    this.tvEnterPinTag = tvEnterPinTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogConfirmotpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogConfirmotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent; the parent
    // still supplies layout params, and adding the root afterwards keeps bind working on the root.
    View root = inflater.inflate(R.layout.layout_dialog_confirmotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogConfirmotpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its resource name.
    int id;
    // If et_otp is absent, id stays R.id.et_otp and the thrown message ends with a name of the
    // form package:id/et_otp.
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

      // The cast runs only after all four children are found, so a root that is not a
      // RelativeLayout fails with a ClassCastException, not the missing-view error.
      return new LayoutDialogConfirmotpBinding((RelativeLayout) rootView, etOtp, tvConfirmOtp,
          tvDialogCancel, tvEnterPinTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
