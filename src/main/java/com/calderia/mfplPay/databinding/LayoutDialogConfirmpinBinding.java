/*
 * Holds typed references to the views of the layout_dialog_confirmpin layout: a RelativeLayout
 * root with the EditText etPin and three TextViews. Either inflate overload inflates that layout
 * and passes the root to bind. bind searches the tree for each child ID and fails on the first one
 * it cannot find, so a returned instance always has every field set.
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

public final class LayoutDialogConfirmpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final TextView tvConfirmPin;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvEnterPinTag;

  private LayoutDialogConfirmpinBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPin,
      @NonNull TextView tvConfirmPin, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvEnterPinTag) {
    // Fields are final and set only here, so a binding never changes which views it points at once
    // built.
    this.rootView = rootView;
    this.etPin = etPin;
    this.tvConfirmPin = tvConfirmPin;
    this.tvDialogCancel = tvDialogCancel;
    this.tvEnterPinTag = tvEnterPinTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogConfirmpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; without a parent the inflater builds no
    // layout params, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogConfirmpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; the parent, if given, is still used to
    // generate the root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.layout_dialog_confirmpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogConfirmpinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its resource name.
    int id;
    // For example, a tree that has et_pin and tvConfirmPin but no tvDialogCancel leaves id =
    // R.id.tvDialogCancel when the block is left, and that name appears in the exception.
    missingId: {
      id = R.id.et_pin;
      // findViewById's result is cast to the local's type, so a view with this ID that is not an
      // EditText throws ClassCastException here instead of reaching the missing-view path.
      EditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.tvConfirmPin;
      TextView tvConfirmPin = rootView.findViewById(id);
      if (tvConfirmPin == null) {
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

      return new LayoutDialogConfirmpinBinding((RelativeLayout) rootView, etPin, tvConfirmPin,
          tvDialogCancel, tvEnterPinTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
