/*
 * Holds the views of the item_dmt_new layout: a ConstraintLayout root with a MaterialButton, a
 * CardView, a TextInputLayout, a TextInputEditText, an ImageView, a LinearLayout and three
 * TextViews. bind is reached from both inflate overloads and walks the nine IDs in declaration
 * order. It builds the holder only when each lookup returns a view; the first null result ends the
 * walk and is reported by name in a NullPointerException.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemDmtNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  /**
   * Callers get instances only from bind, which passes nothing null here.
   */
  private ItemDmtNewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull CardView cv, @NonNull TextInputEditText etMobileNo, @NonNull ImageView ivImage,
      @NonNull LinearLayout llImage, @NonNull TextInputLayout tilMobileNo,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cv = cv;
    this.etMobileNo = etMobileNo;
    this.ivImage = ivImage;
    this.llImage = llImage;
    this.tilMobileNo = tilMobileNo;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDmtNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDmtNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself rather than the
    // parent, which is what bind needs. addView below then attaches the root when asked.
    View root = inflater.inflate(R.layout.item_dmt_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDmtNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      // etMobileNo and tilMobileNo are looked up independently under the root. bind checks only
      // that each ID exists with a compatible class, not how the two views are nested.
      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tilMobileNo;
      // If tilMobileNo is missing, the five views before it were found, id is R.id.tilMobileNo at
      // the break, and the three text views are not searched.
      TextInputLayout tilMobileNo = rootView.findViewById(id);
      if (tilMobileNo == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDmtNewBinding((ConstraintLayout) rootView, btnLogin, cv, etMobileNo, ivImage,
          llImage, tilMobileNo, tvText1, tvText2, tvText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
