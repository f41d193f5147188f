/*
 * Wraps the custom_toolbar layout, resolving seven required child views: the toolbar, three
 * images, an inner ConstraintLayout and two text views. bind looks them up one at a time in a
 * fixed order and stops at the first one absent. The inflate overloads delegate to bind, so a
 * holder exists only when all seven views were found.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar custToolbar;

  @NonNull
  public final ImageView ivAeps;

  @NonNull
  public final ImageView ivHamburgerBtn2;

  @NonNull
  public final ImageView ivWallet;

  /**
   * rlToolbar is looked up by its own ID, separately from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final TextView tvAepsWallet;

  @NonNull
  public final TextView tvMainWallet;

  private CustomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar custToolbar,
      @NonNull ImageView ivAeps, @NonNull ImageView ivHamburgerBtn2, @NonNull ImageView ivWallet,
      @NonNull ConstraintLayout rlToolbar, @NonNull TextView tvAepsWallet,
      @NonNull TextView tvMainWallet) {
    this.rootView = rootView;
    this.custToolbar = custToolbar;
    this.ivAeps = ivAeps;
    this.ivHamburgerBtn2 = ivHamburgerBtn2;
    this.ivWallet = ivWallet;
    this.rlToolbar = rlToolbar;
    this.tvAepsWallet = tvAepsWallet;
    this.tvMainWallet = tvMainWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so bind always receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so at a break id holds the first ID in lookup
    // order that was missing.
    missingId: {
      id = R.id.custToolbar;
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.ivAeps;
      ImageView ivAeps = rootView.findViewById(id);
      if (ivAeps == null) {
        break missingId;
      }

      id = R.id.ivHamburgerBtn2;
      ImageView ivHamburgerBtn2 = rootView.findViewById(id);
      if (ivHamburgerBtn2 == null) {
        break missingId;
      }

      // For example, if custToolbar, ivAeps and ivHamburgerBtn2 are found but ivWallet is not, id
      // is R.id.ivWallet at the break. The lookups for rl_toolbar, tvAepsWallet and tvMainWallet
      // then never run.
      id = R.id.ivWallet;
      ImageView ivWallet = rootView.findViewById(id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      ConstraintLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvAepsWallet;
      TextView tvAepsWallet = rootView.findViewById(id);
      if (tvAepsWallet == null) {
        break missingId;
      }

      id = R.id.tvMainWallet;
      TextView tvMainWallet = rootView.findViewById(id);
      if (tvMainWallet == null) {
        break missingId;
      }

      // Casting rootView requires that the bound view be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new CustomToolbarBinding((ConstraintLayout) rootView, custToolbar, ivAeps,
          ivHamburgerBtn2, ivWallet, rlToolbar, tvAepsWallet, tvMainWallet);
    }
    // getResourceName turns the numeric ID into a readable resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
