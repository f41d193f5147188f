/*
 * Binds the activity_dth_confirm_pin layout, whose single required child is the view with id
 * include. That view is passed to DialogConfirmPinRechargeBinding.bind, and the result is kept as
 * a nested binding, so callers reach the included views through the include field.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityDthConfirmPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogConfirmPinRechargeBinding include;

  private ActivityDthConfirmPinBinding(@NonNull LinearLayout rootView, @NonNull DialogConfirmPinRechargeBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDthConfirmPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthConfirmPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself comes back. It is added to parent only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_dth_confirm_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDthConfirmPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Kept as a plain View because it is only handed on to the nested binding's bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      DialogConfirmPinRechargeBinding binding_include = DialogConfirmPinRechargeBinding.bind(include);

      // Requires the layout root to be a LinearLayout; another type fails this cast.
      return new ActivityDthConfirmPinBinding((LinearLayout) rootView, binding_include);
    }
    // Reached only by the break above, with id still holding R.id.include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
