/*
 * Wraps the dialog_login_pattern layout, exposing its LinearLayout root and two required
 * EditTexts. Inflating and binding an existing view share the bind step, which checks both fields
 * before building the holder.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class DialogLoginPatternBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  private DialogLoginPatternBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPassword, @NonNull EditText edtUsername) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout params from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout root, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_login_pattern, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginPatternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // edtPassword is searched for before edtUsername, so if both are missing the error names
    // edtPassword.
    missingId: {
      id = R.id.edtPassword;
      EditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edtUsername;
      EditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      // Reached only when both EditTexts were found. The cast requires that the root be a
      // LinearLayout.
      return new DialogLoginPatternBinding((LinearLayout) rootView, edtPassword, edtUsername);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
