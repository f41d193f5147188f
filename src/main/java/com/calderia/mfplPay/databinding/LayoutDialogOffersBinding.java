/*
 * Binds the layout_dialog_offers layout, a RelativeLayout root holding an ImageView, a
 * RecyclerView and a TextView, to typed fields. The inflate overloads inflate that layout and pass
 * its root to bind. bind finds the three children by ID and throws, naming the first absent one,
 * if any lookup comes back empty.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class LayoutDialogOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseTab;

  /**
   * Only the view reference is stored; an adapter or layout manager for this RecyclerView is not
   * set by this binding.
   */
  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView tvHeader;

  private LayoutDialogOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseTab, @NonNull RecyclerView rvOffers, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivCloseTab = ivCloseTab;
    this.rvOffers = rvOffers;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a ViewGroup, so its layout_
    // attributes are not applied; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and passed to bind;
    // attaching is done below only when requested.
    View root = inflater.inflate(R.layout.layout_dialog_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOffersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Order is ivCloseTab, rvOffers, tvHeader. A tree lacking rvOffers exits after the second
    // lookup with id = R.id.rvOffers, so the message ends with a name of the form
    // package:id/rvOffers.
    missingId: {
      id = R.id.ivCloseTab;
      ImageView ivCloseTab = rootView.findViewById(id);
      if (ivCloseTab == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = rootView.findViewById(id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LayoutDialogOffersBinding((RelativeLayout) rootView, ivCloseTab, rvOffers,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
