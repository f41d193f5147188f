/*
 * Wraps the activity_select_recharge_plan layout, whose root is a LinearLayout, in an object with
 * one final field per required child view. Both inflate overloads end in bind. bind looks up the
 * eleven child views by id, in alphabetical order of field name, and hands them with the root to
 * the private constructor. Nothing is re-checked after construction, so a layout that lacks any of
 * these ids fails once, in bind, with an exception naming the first absent id.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.google.android.material.tabs.TabLayout;

import com.calderia.mfplPay.R;

public final class ActivitySelectRechargePlanBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to LinearLayout, so a layout with
   * another root type ends in ClassCastException even when every id is present.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelectOperator;

  /**
   * Found under the id progress_bar, the one id in this layout that is not spelled like its field
   * name.
   */
  @NonNull
  public final TashieLoader progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabViewpager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOprator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only after bind has found every view; the constructor just stores
   * what it is given.
   */
  private ActivitySelectRechargePlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackBtn, @NonNull ImageView ivImage, @NonNull ImageView ivSelectOperator, @NonNull TashieLoader progressBar, @NonNull SearchView searchView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabViewpager, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOprator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.ivImage = ivImage;
    this.ivSelectOperator = ivSelectOperator;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.tabViewpager = tabViewpager;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOprator = tvOprator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRechargePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRechargePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, so root is the layout's
    // own root, not the parent, which is what bind needs. Passing parent still lets the inflater
    // derive layout params from it. attachToParent true with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_select_recharge_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRechargePlanBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, so the constructor is
    // reached only when all eleven lookups succeed. For example, with ivBackBtn present and
    // ivImage absent, the block is left at the second lookup with id equal to R.id.ivImage.
    missingId: {
      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelectOperator;
      ImageView ivSelectOperator = rootView.findViewById(id);
      if (ivSelectOperator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      TashieLoader progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabViewpager;
      ViewPager2 tabViewpager = rootView.findViewById(id);
      if (tabViewpager == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOprator;
      TextView tvOprator = rootView.findViewById(id);
      if (tvOprator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only here, after all id checks have passed.
      return new ActivitySelectRechargePlanBinding((LinearLayout) rootView, ivBackBtn, ivImage, ivSelectOperator, progressBar, searchView, tabLayout, tabViewpager, tvName, tvNumber, tvOprator, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as ivImage rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
