/*
 * Holds the views of the item_dth_select_provider_new layout: a ConstraintLayout root with two
 * ImageViews, three TextViews and one plain View. Both inflate overloads hand off to bind, which
 * looks up the six children in declaration order. bind returns a holder only if all six are found;
 * otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ItemDthSelectProviderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelectOperator;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View view;

  private ItemDthSelectProviderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelectOperator,
      @NonNull TextView tvLastDate, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelectOperator = ivSelectOperator;
    this.tvLastDate = tvLastDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDthSelectProviderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDthSelectProviderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound. The
    // parent still supplies layout params, and a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_dth_select_provider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDthSelectProviderNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    // The block is left either by the return below or by a break. Falling through to the lines
    // after it therefore always means id holds an ID whose lookup returned null.
    missingId: {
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

      id = R.id.tvLastDate;
      TextView tvLastDate = rootView.findViewById(id);
      if (tvLastDate == null) {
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

      id = R.id.view;
      // Typed only as View, so whatever widget carries this ID passes, and a null result is the
      // only way this lookup fails.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ItemDthSelectProviderNewBinding((ConstraintLayout) rootView, ivImage,
          ivSelectOperator, tvLastDate, tvName, tvNumber, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
