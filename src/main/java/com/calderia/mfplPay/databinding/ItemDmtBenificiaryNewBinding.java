/*
 * Holds the views of the item_dmt_benificiary_new layout, whose root is a CardView holding two
 * ImageViews and four TextViews. Either inflate overload passes the new view to bind, which
 * searches for the six children in declaration order. bind returns a holder only when every child
 * is found, and otherwise throws a NullPointerException built from the resource name of the first
 * ID not found.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ItemDmtBenificiaryNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvFirstLatter;

  @NonNull
  public final TextView tvIfscCode;

  /**
   * The constructor is private, so every instance comes from bind and its six fields are never
   * null.
   */
  private ItemDmtBenificiaryNewBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull TextView tvAccountNumber, @NonNull TextView tvBankName,
      @NonNull TextView tvFirstLatter, @NonNull TextView tvIfscCode) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvFirstLatter = tvFirstLatter;
    this.tvIfscCode = tvIfscCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmtBenificiaryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root produce no layout params. A later
    // plain addView by the caller gives the root the container's default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmtBenificiaryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dmt_benificiary_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmtBenificiaryNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // If tvFirstLatter is the only absent view, the four lookups before it succeed, id holds
      // R.id.tvFirstLatter when the break happens, and tvIfscCode is not searched.
      id = R.id.tvFirstLatter;
      TextView tvFirstLatter = rootView.findViewById(id);
      if (tvFirstLatter == null) {
        break missingId;
      }

      id = R.id.tvIfscCode;
      TextView tvIfscCode = rootView.findViewById(id);
      if (tvIfscCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a CardView.
      return new ItemDmtBenificiaryNewBinding((CardView) rootView, ivDelete, ivImage,
          tvAccountNumber, tvBankName, tvFirstLatter, tvIfscCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
