/*
 * Binds one history row layout whose root is a ConstraintLayout, exposing its card, image and text
 * views as non-null fields. inflate builds the row and delegates to bind, which resolves each
 * child by ID in declaration order and throws on the first absent one before the private
 * constructor stores them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class RvItemHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final CardView cvUser;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Holds a TextView. The type in bind must match the view class the layout uses for this ID.
   */
  @NonNull
  public final TextView ivFirstLatter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private RvItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRecharge,
      @NonNull CardView cvUser, @NonNull ImageView ivAdd, @NonNull TextView ivFirstLatter,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.cvUser = cvUser;
    this.ivAdd = ivAdd;
    this.ivFirstLatter = ivFirstLatter;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a container will add the row itself, pass it as parent with attachToParent false so the
   * row gets that container's layout params without being added; true requires a non-null parent,
   * else parent.addView throws.
   */
  @NonNull
  public static RvItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root to ConstraintLayout happens only after all seven lookups succeed, so a
   * missing child is reported before a wrong root type would raise ClassCastException.
   */
  @NonNull
  public static RvItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRecharge;
      TextView btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.cvUser;
      CardView cvUser = rootView.findViewById(id);
      if (cvUser == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivFirstLatter;
      TextView ivFirstLatter = rootView.findViewById(id);
      if (ivFirstLatter == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new RvItemHistoryBinding((ConstraintLayout) rootView, btnRecharge, cvUser, ivAdd,
          ivFirstLatter, tvDate, tvName, tvStatus);
    }
    // id still holds the ID whose lookup returned null, so the message names that view, e.g.
    // tvDate if it was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
