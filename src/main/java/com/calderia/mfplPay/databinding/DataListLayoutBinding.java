/*
 * Wraps the data_list_layout card, exposing a Button and two TextViews under a CardView root. The
 * two inflate overloads and the direct bind entry all construct the holder through bind, which
 * requires each view to be present.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class DataListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOfferDesc;

  private DataListLayoutBinding(@NonNull CardView rootView, @NonNull Button btnAmount,
      @NonNull TextView tvName, @NonNull TextView tvOfferDesc) {
    this.rootView = rootView;
    this.btnAmount = btnAmount;
    this.tvName = tvName;
    this.tvOfferDesc = tvOfferDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the card's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the card itself, not the parent, is
    // what gets bound.
    View root = inflater.inflate(R.layout.data_list_layout, parent, false);
    if (attachToParent) {
      // Attachment is manual and requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnAmount, tvName, tvOfferDesc. The first one missing ends the
    // block, so later views are never searched.
    missingId: {
      id = R.id.btnAmount;
      Button btnAmount = rootView.findViewById(id);
      if (btnAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOfferDesc;
      TextView tvOfferDesc = rootView.findViewById(id);
      if (tvOfferDesc == null) {
        break missingId;
      }

      // The cast requires that the root passed to bind be a CardView.
      return new DataListLayoutBinding((CardView) rootView, btnAmount, tvName, tvOfferDesc);
    }
    // id still holds the failed lookup's ID here, so the message names that view, for example
    // tvOfferDesc if only it is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
