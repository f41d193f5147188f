/*
 * Holds typed references to the four views of the forget_password_dialog layout, so callers skip
 * their own lookups. Both inflate overloads end in bind, which finds each view by id under the
 * root and hands them to the private constructor. Callers that already have an inflated view call
 * bind directly. A layout missing any of the ids yields an exception, never a half-filled object.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ForgetPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnForgotCancel;

  @NonNull
  public final Button btnForgotOk;

  @NonNull
  public final EditText etForgotPassMobile;

  @NonNull
  public final TextView tvTextEnterMobile;

  private ForgetPasswordDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnForgotCancel, @NonNull Button btnForgotOk,
      @NonNull EditText etForgotPassMobile, @NonNull TextView tvTextEnterMobile) {
    this.rootView = rootView;
    this.btnForgotCancel = btnForgotCancel;
    this.btnForgotOk = btnForgotOk;
    this.etForgotPassMobile = etForgotPassMobile;
    this.tvTextEnterMobile = tvTextEnterMobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. The view is attached by hand next, so a caller
    // passing true must also pass a parent.
    View root = inflater.inflate(R.layout.forget_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      id = R.id.btnForgotCancel;
      Button btnForgotCancel = rootView.findViewById(id);
      if (btnForgotCancel == null) {
        break missingId;
      }

      id = R.id.btnForgotOk;
      Button btnForgotOk = rootView.findViewById(id);
      if (btnForgotOk == null) {
        break missingId;
      }

      id = R.id.etForgotPassMobile;
      EditText etForgotPassMobile = rootView.findViewById(id);
      if (etForgotPassMobile == null) {
        break missingId;
      }

      id = R.id.tvTextEnterMobile;
      TextView tvTextEnterMobile = rootView.findViewById(id);
      if (tvTextEnterMobile == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ForgetPasswordDialogBinding((RelativeLayout) rootView, btnForgotCancel, btnForgotOk,
          etForgotPassMobile, tvTextEnterMobile);
    }
    // id still holds the value of the lookup that failed, so the message names that view's
    // resource, for example ending in id/btnForgotOk when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
