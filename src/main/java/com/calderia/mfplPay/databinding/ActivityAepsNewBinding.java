/*
 * Binds activity_aeps_new. The device AutoCompleteTextView, the device image, the TabLayout and
 * the ViewPager2 are looked up by id in that order and held as non-null fields beside the root
 * LinearLayout. inflate creates the tree from the layout and then delegates to bind, so both entry
 * points apply the same checks, and a binding exists only when all four views were found.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.calderia.mfplPay.R;

public final class ActivityAepsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAepsNewBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull ImageView ivDevice, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.ivDevice = ivDevice;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAepsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this overload passes null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always built detached and attached afterwards only on request, so the returned
    // root is the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_aeps_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first missing view ends the search. For example, with
    // tabLayout absent, id holds R.id.tabLayout when the block is left and viewPager is never
    // looked up.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = rootView.findViewById(id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAepsNewBinding((LinearLayout) rootView, autoCompleteTextView, ivDevice, tabLayout, viewPager);
    }
    // getResourceName turns the stored id into its full resource name, such as
    // com.calderia.mfplPay:id/tabLayout, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
