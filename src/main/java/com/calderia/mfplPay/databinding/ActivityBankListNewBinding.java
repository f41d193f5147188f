/*
 * Binds activity_bank_list_new. The search field, back image, progress bar and bank RecyclerView
 * are looked up by id and exposed as non-null final fields along with the root LinearLayout.
 * inflate always builds the tree detached, adds it to parent only when asked, then runs bind; bind
 * can also be used on an already inflated view. A missing view stops binding with a
 * NullPointerException that names its id.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityBankListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchMobName;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBankList;

  private ActivityBankListNewBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchMobName, @NonNull ImageView ivBackBtn, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBankList) {
    this.rootView = rootView;
    this.etSearchMobName = etSearchMobName;
    this.ivBackBtn = ivBackBtn;
    this.progressBar = progressBar;
    this.rvBankList = rvBankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built with no parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_list_new, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSearchMobName;
      EditText etSearchMobName = rootView.findViewById(id);
      if (etSearchMobName == null) {
        break missingId;
      }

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

      // Each lookup searches the whole tree under rootView, and the first matching view found is
      // the one bound.
      id = R.id.rvBankList;
      RecyclerView rvBankList = rootView.findViewById(id);
      if (rvBankList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new ActivityBankListNewBinding((LinearLayout) rootView, etSearchMobName, ivBackBtn, progressBar, rvBankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
