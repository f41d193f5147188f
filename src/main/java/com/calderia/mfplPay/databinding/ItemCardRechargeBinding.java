/*
 * Holds the views of the item_card_recharge layout: a ConstraintLayout root with a CardView, a
 * RecyclerView and a heading TextView beneath it. Either inflate overload finishes in bind, which
 * looks up the three children in field order. bind either returns a holder with all of them
 * non-null or throws a NullPointerException naming the first one that is absent.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ItemCardRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvPaymentHeading;

  private ItemCardRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull RecyclerView recycleView,
      @NonNull TextView tvPaymentHeading) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recycleView = recycleView;
    this.tvPaymentHeading = tvPaymentHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from. The layout_
    // attributes on the XML root are not turned into params, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Each lookup first stores its ID in id, so on a break id names the view that failed. If
      // cardView is found but recycleView is not, the message carries the resource name of
      // R.id.recycleView and tvPaymentHeading is never searched.
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvPaymentHeading;
      TextView tvPaymentHeading = rootView.findViewById(id);
      if (tvPaymentHeading == null) {
        break missingId;
      }

      return new ItemCardRechargeBinding((ConstraintLayout) rootView, cardView, recycleView,
          tvPaymentHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
