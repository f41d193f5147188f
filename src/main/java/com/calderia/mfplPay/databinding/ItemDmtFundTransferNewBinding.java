/*
 * Holds the views of the item_dmt_fund_transfer_new layout: a ConstraintLayout root with a
 * FloatingActionButton, three ImageViews, an EditText and six TextViews. Inflation always ends in
 * bind, which resolves the eleven children one after another in declaration order. The holder
 * exists only if all eleven are found. The first absent one stops the search and is reported by
 * resource name in a NullPointerException.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ItemDmtFundTransferNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbNext;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final EditText tvAmount;

  @NonNull
  public final TextView tvBankingName;

  @NonNull
  public final TextView tvFirstLatter;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPaying;

  @NonNull
  public final TextView tvRupayeeSym;

  /**
   * Only bind calls this, after every lookup has returned a view, so all eleven public fields are
   * non-null for the life of the holder.
   */
  private ItemDmtFundTransferNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbNext, @NonNull ImageView ivCross, @NonNull ImageView ivImage,
      @NonNull ImageView ivMenu, @NonNull EditText tvAmount, @NonNull TextView tvBankingName,
      @NonNull TextView tvFirstLatter, @NonNull TextView tvNotes, @NonNull TextView tvNumber,
      @NonNull TextView tvPaying, @NonNull TextView tvRupayeeSym) {
    this.rootView = rootView;
    this.fbNext = fbNext;
    this.ivCross = ivCross;
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.tvAmount = tvAmount;
    this.tvBankingName = tvBankingName;
    this.tvFirstLatter = tvFirstLatter;
    this.tvNotes = tvNotes;
    this.tvNumber = tvNumber;
    this.tvPaying = tvPaying;
    this.tvRupayeeSym = tvRupayeeSym;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmtFundTransferNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmtFundTransferNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the layout params, and addView does the attaching next. That
    // step requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dmt_fund_transfer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmtFundTransferNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.fbNext;
      // A view with this ID that is not a FloatingActionButton makes this assignment throw
      // ClassCastException; only a null result takes the break.
      FloatingActionButton fbNext = rootView.findViewById(id);
      if (fbNext == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = rootView.findViewById(id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      // tvAmount must be an EditText or a subclass in the layout, because a plain TextView with
      // this ID fails the cast here.
      EditText tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBankingName;
      TextView tvBankingName = rootView.findViewById(id);
      if (tvBankingName == null) {
        break missingId;
      }

      id = R.id.tvFirstLatter;
      TextView tvFirstLatter = rootView.findViewById(id);
      if (tvFirstLatter == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPaying;
      TextView tvPaying = rootView.findViewById(id);
      if (tvPaying == null) {
        break missingId;
      }

      // This is the last of eleven lookups, so reaching it means ten views were found and a break
      // here reports R.id.tvRupayeeSym.
      id = R.id.tvRupayeeSym;
      TextView tvRupayeeSym = rootView.findViewById(id);
      if (tvRupayeeSym == null) {
        break missingId;
      }

      return new ItemDmtFundTransferNewBinding((ConstraintLayout) rootView, fbNext, ivCross,
          ivImage, ivMenu, tvAmount, tvBankingName, tvFirstLatter, tvNotes, tvNumber, tvPaying,
          tvRupayeeSym);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvNotes yields a
    // message ending in id/tvNotes after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
