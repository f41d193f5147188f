/*
 * Binds the activity_on_boarding layout by finding four required children: a login Button, a
 * DotsIndicator, a TextView and a ViewPager2. The children live under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind. bind fails fast on the first absent id. Nothing
 * in the class connects dotsIndicator to viewPager or supplies a pager adapter; callers wire those
 * through the public fields.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.calderia.mfplPay.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * From the dotsindicator library; its link to viewPager has to be made by the caller, since this
   * class only stores both references.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView tvLanguage;

  /**
   * A ViewPager2 with no adapter set here.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin, @NonNull DotsIndicator dotsIndicator, @NonNull TextView tvLanguage, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.dotsIndicator = dotsIndicator;
    this.tvLanguage = tvLanguage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout root. attachToParent then adds
    // the root itself, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Searched in the order btnLogin, dotsIndicator, tvLanguage, viewPager. If only viewPager is
    // absent, the first three succeed and the message names viewPager.
    missingId: {
      id = R.id.btnLogin;
      // findViewById is generic, so a view of another class under btnLogin throws
      // ClassCastException here instead of reaching the null check.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, btnLogin, dotsIndicator, tvLanguage, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
