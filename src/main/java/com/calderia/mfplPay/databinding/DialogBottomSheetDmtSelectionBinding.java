/*
 * Wraps the dialog_bottom_sheet_dmt_selection layout, exposing ten required child views: two check
 * images, two inner ConstraintLayouts, two icons and four TextViews. bind resolves them in a fixed
 * order and fails on the first one absent. Both inflate overloads go through bind, so callers
 * always get a fully populated holder or an exception.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class DialogBottomSheetDmtSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkImps and the other IMPS views are paired with a matching set of NEFT views (checkNeft,
   * clNeft, ivNeft, tvNeft), each looked up by its own ID.
   */
  @NonNull
  public final ImageView checkImps;

  @NonNull
  public final ImageView checkNeft;

  @NonNull
  public final ConstraintLayout clImps;

  @NonNull
  public final ConstraintLayout clNeft;

  @NonNull
  public final ImageView ivImps;

  @NonNull
  public final ImageView ivNeft;

  @NonNull
  public final TextView tvChooseAcc;

  @NonNull
  public final TextView tvImps;

  @NonNull
  public final TextView tvNeft;

  @NonNull
  public final TextView tvPay;

  private DialogBottomSheetDmtSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImps, @NonNull ImageView checkNeft,
      @NonNull ConstraintLayout clImps, @NonNull ConstraintLayout clNeft,
      @NonNull ImageView ivImps, @NonNull ImageView ivNeft, @NonNull TextView tvChooseAcc,
      @NonNull TextView tvImps, @NonNull TextView tvNeft, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.checkImps = checkImps;
    this.checkNeft = checkNeft;
    this.clImps = clImps;
    this.clNeft = clNeft;
    this.ivImps = ivImps;
    this.ivNeft = ivNeft;
    this.tvChooseAcc = tvChooseAcc;
    this.tvImps = tvImps;
    this.tvNeft = tvNeft;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDmtSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDmtSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned binding wraps the inflated root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_dmt_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDmtSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips every remaining lookup and the constructor call, going
    // straight to the exception.
    missingId: {
      id = R.id.checkImps;
      ImageView checkImps = rootView.findViewById(id);
      if (checkImps == null) {
        break missingId;
      }

      id = R.id.checkNeft;
      ImageView checkNeft = rootView.findViewById(id);
      if (checkNeft == null) {
        break missingId;
      }

      // The resource IDs use underscores (cl_imps, cl_neft) while the fields are camelCase.
      // Renaming one side does not rename the other.
      id = R.id.cl_imps;
      ConstraintLayout clImps = rootView.findViewById(id);
      if (clImps == null) {
        break missingId;
      }

      id = R.id.cl_neft;
      ConstraintLayout clNeft = rootView.findViewById(id);
      if (clNeft == null) {
        break missingId;
      }

      // For example, if the two check images and both inner layouts are found but ivImps is not,
      // id equals R.id.ivImps at the break. The remaining five lookups are then skipped.
      id = R.id.ivImps;
      ImageView ivImps = rootView.findViewById(id);
      if (ivImps == null) {
        break missingId;
      }

      id = R.id.ivNeft;
      ImageView ivNeft = rootView.findViewById(id);
      if (ivNeft == null) {
        break missingId;
      }

      id = R.id.tvChooseAcc;
      TextView tvChooseAcc = rootView.findViewById(id);
      if (tvChooseAcc == null) {
        break missingId;
      }

      id = R.id.tvImps;
      TextView tvImps = rootView.findViewById(id);
      if (tvImps == null) {
        break missingId;
      }

      id = R.id.tvNeft;
      TextView tvNeft = rootView.findViewById(id);
      if (tvNeft == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires a ConstraintLayout
      // root.
      return new DialogBottomSheetDmtSelectionBinding((ConstraintLayout) rootView, checkImps,
          checkNeft, clImps, clNeft, ivImps, ivNeft, tvChooseAcc, tvImps, tvNeft, tvPay);
    }
    // The thrown NullPointerException carries the failed view's resource name rather than a bare
    // integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
