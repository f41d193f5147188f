/*
 * Binds the activity_aeps_ekyc layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up the send button and the back image by id and returns them with the root
 * LinearLayout. If either id is absent, bind throws at once and names the missing id, so callers
 * can use the fields without null checks.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import com.calderia.mfplPay.R;

public final class ActivityAepsEkycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSendMoneyAeps;

  @NonNull
  public final ImageView ivBackBtn;

  private ActivityAepsEkycBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSendMoneyAeps, @NonNull ImageView ivBackBtn) {
    this.rootView = rootView;
    this.btnSendMoneyAeps = btnSendMoneyAeps;
    this.ivBackBtn = ivBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAepsEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps root as the layout's own root view;
    // attaching during inflate would return the parent instead. The parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_aeps_ekyc, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAepsEkycBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // missing.
    missingId: {
      id = R.id.btnSendMoneyAeps;
      MaterialButton btnSendMoneyAeps = rootView.findViewById(id);
      if (btnSendMoneyAeps == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAepsEkycBinding((LinearLayout) rootView, btnSendMoneyAeps, ivBackBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
