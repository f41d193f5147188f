/*
 * Binds the activity_pay_recharge layout, which needs two children: the view with id include and
 * the TextView tvPlanDesc. The include view is wrapped by DialogConfirmPinRechargeBinding.bind
 * into a nested binding. The result, tvPlanDesc and the LinearLayout root go into the returned
 * holder.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityPayRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogConfirmPinRechargeBinding include;

  @NonNull
  public final TextView tvPlanDesc;

  private ActivityPayRechargeBinding(@NonNull LinearLayout rootView, @NonNull DialogConfirmPinRechargeBinding include, @NonNull TextView tvPlanDesc) {
    this.rootView = rootView;
    this.include = include;
    this.tvPlanDesc = tvPlanDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attaching to parent is done manually
    // and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_pay_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Passed on only as a plain View to the nested binding's bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before tvPlanDesc is looked up. Whatever it does on its own runs even
      // when tvPlanDesc turns out to be missing.
      DialogConfirmPinRechargeBinding binding_include = DialogConfirmPinRechargeBinding.bind(include);

      id = R.id.tvPlanDesc;
      TextView tvPlanDesc = rootView.findViewById(id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityPayRechargeBinding((LinearLayout) rootView, binding_include, tvPlanDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
