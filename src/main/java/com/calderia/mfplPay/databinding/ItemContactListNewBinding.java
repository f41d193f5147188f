/*
 * Holds the views of the item_contact_list_new layout: a ConstraintLayout root with an androidx
 * Toolbar, a back ImageView, a framework SearchView and a TextView. Both inflate overloads hand
 * the new view to bind, which finds the four children in declaration order. The holder is built
 * only when all four are present; otherwise a NullPointerException names the first missing ID.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ItemContactListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar custToolbar;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvAllContacts;

  private ItemContactListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar custToolbar, @NonNull ImageView ivBackBtn, @NonNull SearchView searchView,
      @NonNull TextView tvAllContacts) {
    this.rootView = rootView;
    this.custToolbar = custToolbar;
    this.ivBackBtn = ivBackBtn;
    this.searchView = searchView;
    this.tvAllContacts = tvAllContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards keeps the parent's layout params
    // while leaving attachment to the flag. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_contact_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.custToolbar;
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The result is cast to android.widget.SearchView, so a widget with this ID from another
      // SearchView class throws ClassCastException instead of taking the missing-view path.
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvAllContacts;
      TextView tvAllContacts = rootView.findViewById(id);
      if (tvAllContacts == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed, and the cast needs the bound
      // root to be a ConstraintLayout.
      return new ItemContactListNewBinding((ConstraintLayout) rootView, custToolbar, ivBackBtn,
          searchView, tvAllContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
