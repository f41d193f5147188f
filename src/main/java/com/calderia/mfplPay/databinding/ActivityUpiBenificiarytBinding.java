/*
 * Binds the views of the UPI beneficiary screen layout into typed, non-null fields, so a screen
 * can reach its add button, toolbar, search row, progress bar, list and text field without
 * repeated lookups. Callers either call inflate, which builds the layout and hands the new root to
 * bind, or call bind on a root they already hold. bind looks up each required view by id in a
 * fixed order and throws as soon as one is absent, so a returned instance has every field set.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityUpiBenificiarytBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object is also exposed as rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddBenif;

  @NonNull
  public final Toolbar custToolbar;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvRecipeintList;

  @NonNull
  public final EditText tvBenifTag;

  private ActivityUpiBenificiarytBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddBenif, @NonNull Toolbar custToolbar,
      @NonNull ImageView ivBackBtn, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvRecipeintList, @NonNull EditText tvBenifTag) {
    this.rootView = rootView;
    this.btnAddBenif = btnAddBenif;
    this.custToolbar = custToolbar;
    this.ivBackBtn = ivBackBtn;
    this.llSearch = llSearch;
    this.progressBar = progressBar;
    this.rlMain = rlMain;
    this.rvRecipeintList = rvRecipeintList;
    this.tvBenifTag = tvBenifTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiBenificiarytBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiBenificiarytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed so the root's layout params can
    // be created against it, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_upi_benificiaryt, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiBenificiarytBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a check breaks out of this
    // labelled block, id still holds the first missing view's id in the order btnAddBenif,
    // cust_toolbar, ivBackBtn, llSearch, progressBar, rvRecipeintList, tvBenifTag.
    missingId: {
      id = R.id.btnAddBenif;
      FloatingActionButton btnAddBenif = rootView.findViewById(id);
      if (btnAddBenif == null) {
        break missingId;
      }

      id = R.id.cust_toolbar;
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it cannot be missing; a root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view error.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvRecipeintList;
      RecyclerView rvRecipeintList = rootView.findViewById(id);
      if (rvRecipeintList == null) {
        break missingId;
      }

      id = R.id.tvBenifTag;
      EditText tvBenifTag = rootView.findViewById(id);
      if (tvBenifTag == null) {
        break missingId;
      }

      return new ActivityUpiBenificiarytBinding((RelativeLayout) rootView, btnAddBenif, custToolbar,
          ivBackBtn, llSearch, progressBar, rlMain, rvRecipeintList, tvBenifTag);
    }
    // Reached only after a break; the numeric id is turned into its resource name so the message
    // identifies the absent view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
