/*
 * Wraps the dialog_recharge_success_new layout, exposing an image, a RelativeLayout and two
 * TextViews under a ConstraintLayout root. bind searches for each view in a fixed order and throws
 * on the first one absent. The inflate overloads delegate to bind, so no holder is built with a
 * missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class DialogRechargeSuccessNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccessImage;

  /**
   * relativeLayout is named after its resource ID, relativeLayout, not after its role.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvRechargeStatus;

  @NonNull
  public final TextView tvSuccessTag;

  private DialogRechargeSuccessNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccessImage, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvRechargeStatus, @NonNull TextView tvSuccessTag) {
    this.rootView = rootView;
    this.ivSuccessImage = ivSuccessImage;
    this.relativeLayout = relativeLayout;
    this.tvRechargeStatus = tvRechargeStatus;
    this.tvSuccessTag = tvSuccessTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params keeps the returned root as the dialog's own
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_recharge_success_new, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSuccessNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label makes every null result jump past the constructor to the error path, carrying the
    // current id.
    missingId: {
      id = R.id.ivSuccessImage;
      ImageView ivSuccessImage = rootView.findViewById(id);
      if (ivSuccessImage == null) {
        break missingId;
      }

      // For example, if ivSuccessImage is found but relativeLayout is not, id is
      // R.id.relativeLayout at the break. The two TextView lookups never run.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvRechargeStatus;
      TextView tvRechargeStatus = rootView.findViewById(id);
      if (tvRechargeStatus == null) {
        break missingId;
      }

      id = R.id.tvSuccessTag;
      TextView tvSuccessTag = rootView.findViewById(id);
      if (tvSuccessTag == null) {
        break missingId;
      }

      // All four views were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogRechargeSuccessNewBinding((ConstraintLayout) rootView, ivSuccessImage,
          relativeLayout, tvRechargeStatus, tvSuccessTag);
    }
    // The exception message gives the resource name of the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
