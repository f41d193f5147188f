/*
 * Wraps the view tree of R.layout.activity_login, resolving its ten required child views once and
 * keeping them in final fields for the screen to use. inflate builds the tree and hands it to
 * bind, which looks up each id in a fixed order and passes the results to the private constructor,
 * which only stores them. The first id not found stops the lookups and raises a
 * NullPointerException naming that id, so no binding exists with a null field. The root must be a
 * ConstraintLayout because bind casts it to one.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvLanguage;

  /**
   * tvLogIn and tvLogin differ only in letter case but map to two distinct ids, R.id.tvLogIn and
   * R.id.tvLogin, and bind requires both to exist in the layout.
   */
  @NonNull
  public final TextView tvLogIn;

  @NonNull
  public final TextView tvLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etPassword, @NonNull AppCompatEditText etUserName,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout textInputPassword,
      @NonNull Toolbar toolbar, @NonNull TextView tvContinue, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogIn, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.progressBar = progressBar;
    this.textInputPassword = textInputPassword;
    this.toolbar = toolbar;
    this.tvContinue = tvContinue;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLanguage = tvLanguage;
    this.tvLogIn = tvLogIn;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout parameters from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so inflate returns the layout's own root rather than the
    // parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, because parent is dereferenced
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserName;
      AppCompatEditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = rootView.findViewById(id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogIn;
      TextView tvLogIn = rootView.findViewById(id);
      if (tvLogIn == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root is a ConstraintLayout,
      // and any other root type throws a ClassCastException rather than the missing-id message.
      return new ActivityLoginBinding((ConstraintLayout) rootView, etPassword, etUserName,
          progressBar, textInputPassword, toolbar, tvContinue, tvForgotPassword, tvLanguage, tvLogIn,
          tvLogin);
    }
    // id still holds the failed lookup: if tvLanguage is absent, the first seven lookups pass and
    // the message names tvLanguage's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
