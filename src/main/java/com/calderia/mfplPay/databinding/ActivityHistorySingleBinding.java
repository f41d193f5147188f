/*
 * Binds the activity_history_single layout by looking up nine required children: a back ImageView,
 * an android ProgressBar and seven TextViews. inflate creates the tree and delegates to bind. bind
 * searches the ids in a fixed order and stops at the first one absent, reporting its resource name
 * in a NullPointerException. On success it returns a holder whose public final fields and getRoot
 * give callers direct, cast-free access to those views.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityHistorySingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  /**
   * A plain android.widget.ProgressBar; the layout must declare this id with that class or a
   * subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTransIdVal;

  @NonNull
  public final TextView tvWellBornTransIdVal;

  /**
   * Parameter order must match the argument order in bind's constructor call, since every
   * parameter shares a type with several of its neighbours and a swap would still compile.
   */
  private ActivityHistorySingleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackBtn, @NonNull ProgressBar progressBar, @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvHeading, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvTransIdVal, @NonNull TextView tvWellBornTransIdVal) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvHeading = tvHeading;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTransIdVal = tvTransIdVal;
    this.tvWellBornTransIdVal = tvWellBornTransIdVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistorySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistorySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root even when parent is given.
    // attachToParent then adds it manually, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistorySingleBinding bind(@NonNull View rootView) {
    int id;
    // The search runs ivBackBtn, progressBar, then the TextViews in declared order. If everything
    // up to tvNumber exists but tvTransIdVal does not, the message names tvTransIdVal and
    // tvWellBornTransIdVal is never looked up.
    missingId: {
      id = R.id.ivBackBtn;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than taking the null branch.
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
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

      id = R.id.tvTransIdVal;
      TextView tvTransIdVal = rootView.findViewById(id);
      if (tvTransIdVal == null) {
        break missingId;
      }

      id = R.id.tvWellBornTransIdVal;
      TextView tvWellBornTransIdVal = rootView.findViewById(id);
      if (tvWellBornTransIdVal == null) {
        break missingId;
      }

      // Also requires the root to be a ConstraintLayout, or the cast throws.
      return new ActivityHistorySingleBinding((ConstraintLayout) rootView, ivBackBtn, progressBar, tvAmount, tvDate, tvHeading, tvName, tvNumber, tvTransIdVal, tvWellBornTransIdVal);
    }
    // id here is always the one whose lookup returned null, set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
