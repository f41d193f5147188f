/*
 * Binds the UPI login screen layout: a toolbar, back icon, progress bar, the root RelativeLayout
 * and an included sub-layout that is itself wrapped in an ItemDmtNewBinding. bind resolves the
 * views in order and builds the nested binding from the included view before continuing, so a
 * successful call yields both bindings ready to use. Any missing view ends in a
 * NullPointerException that names the first absent id.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityUpiLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar custToolbar;

  @NonNull
  public final ItemDmtNewBinding includeUpi;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private ActivityUpiLoginBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar custToolbar,
      @NonNull ItemDmtNewBinding includeUpi, @NonNull ImageView ivBackBtn,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.custToolbar = custToolbar;
    this.includeUpi = includeUpi;
    this.ivBackBtn = ivBackBtn;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the optional addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upi_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cust_toolbar;
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.include_upi;
      // Looked up as a plain View because only its presence is checked here; the typed views
      // inside it are resolved by ItemDmtNewBinding.bind.
      View includeUpi = rootView.findViewById(id);
      if (includeUpi == null) {
        break missingId;
      }
      // Runs inside the labelled block but outside its checks: anything ItemDmtNewBinding.bind
      // throws for its own missing views is not caught and passes straight out of this method.
      ItemDmtNewBinding binding_includeUpi = ItemDmtNewBinding.bind(includeUpi);

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ActivityUpiLoginBinding((RelativeLayout) rootView, custToolbar, binding_includeUpi,
          ivBackBtn, progressBar, rlMain);
    }
    // id still holds the id whose lookup failed, for example R.id.progressBar when every earlier
    // view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
