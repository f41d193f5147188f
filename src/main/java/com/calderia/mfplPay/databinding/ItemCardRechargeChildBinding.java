/*
 * Holds the views of the item_card_recharge_child layout: a ConstraintLayout root with three
 * ImageViews, a TextView and one plain View. bind is reached from both inflate overloads or called
 * on an existing view. It resolves the five children in the order they are declared and stops at
 * the first absent one with a NullPointerException carrying its resource name.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ItemCardRechargeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final View view;

  private ItemCardRechargeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLess, @NonNull ImageView ivMore, @NonNull ImageView ivRecharge,
      @NonNull TextView tvRecharge, @NonNull View view) {
    this.rootView = rootView;
    this.ivLess = ivLess;
    this.ivMore = ivMore;
    this.ivRecharge = ivRecharge;
    this.tvRecharge = tvRecharge;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardRechargeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardRechargeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while the parent still supplies layout params. The
    // manual addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_recharge_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardRechargeChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // Order matters only for the message. If both ivLess and ivMore are missing, the break
      // happens at ivLess and ivMore is never searched, so only ivLess is reported.
      id = R.id.ivLess;
      ImageView ivLess = rootView.findViewById(id);
      if (ivLess == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRecharge;
      ImageView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as View, so any widget with this ID is accepted. The typed lookups above instead
      // throw ClassCastException when the matched widget is of another class.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemCardRechargeChildBinding((ConstraintLayout) rootView, ivLess, ivMore,
          ivRecharge, tvRecharge, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
