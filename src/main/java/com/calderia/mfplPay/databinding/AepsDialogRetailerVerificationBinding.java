/*
 * Binds the views of the aeps_dialog_retailer_verification layout to typed final fields. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind checks each
 * required id in turn and stops at the first absent one with a NullPointerException that names it.
 * Only a fully found set of views reaches the private constructor, the same pattern the
 * confirm-details binding follows with a shorter list of views.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class AepsDialogRetailerVerificationBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final CheckBox cbConfirmAadhaarConstent;

  /**
   * Same object as rootView. bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout cvMantra;

  @NonNull
  public final HorizontalScrollView cvMorpho;

  @NonNull
  public final ConstraintLayout cvMorpho2;

  /**
   * Typed as TextView, so the element under etAadharNo may be a TextView or any subclass of it,
   * such as EditText.
   */
  @NonNull
  public final TextView etAadharNo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivcheck;

  @NonNull
  public final ImageView ivcheckMant;

  @NonNull
  public final TextView tvConfirmDetails;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvScanMant;

  @NonNull
  public final TextView tvScanMantVal;

  @NonNull
  public final TextView tvScanMor;

  @NonNull
  public final TextView tvScanMorVal;

  @NonNull
  public final TextView tvScanWith;

  @NonNull
  public final View view;

  /**
   * Private, and reached only from bind after every lookup has passed. It only stores its
   * arguments.
   */
  private AepsDialogRetailerVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnScan, @NonNull CheckBox cbConfirmAadhaarConstent,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout cvMantra,
      @NonNull HorizontalScrollView cvMorpho, @NonNull ConstraintLayout cvMorpho2,
      @NonNull TextView etAadharNo, @NonNull ImageView ivClose, @NonNull ImageView ivcheck,
      @NonNull ImageView ivcheckMant, @NonNull TextView tvConfirmDetails, @NonNull TextView tvDesc,
      @NonNull TextView tvScanMant, @NonNull TextView tvScanMantVal, @NonNull TextView tvScanMor,
      @NonNull TextView tvScanMorVal, @NonNull TextView tvScanWith, @NonNull View view) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.cbConfirmAadhaarConstent = cbConfirmAadhaarConstent;
    this.constraintLayout = constraintLayout;
    this.cvMantra = cvMantra;
    this.cvMorpho = cvMorpho;
    this.cvMorpho2 = cvMorpho2;
    this.etAadharNo = etAadharNo;
    this.ivClose = ivClose;
    this.ivcheck = ivcheck;
    this.ivcheckMant = ivcheckMant;
    this.tvConfirmDetails = tvConfirmDetails;
    this.tvDesc = tvDesc;
    this.tvScanMant = tvScanMant;
    this.tvScanMantVal = tvScanMantVal;
    this.tvScanMor = tvScanMor;
    this.tvScanMorVal = tvScanMorVal;
    this.tvScanWith = tvScanWith;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsDialogRetailerVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsDialogRetailerVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that LayoutInflater returns the inflated root rather than parent.
    // Attaching happens on the next lines and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.aeps_dialog_retailer_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static AepsDialogRetailerVerificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Checks run in field order, so when several ids are absent, the first one in this order is
      // the one reported.
      id = R.id.btnScan;
      Button btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cbConfirmAadhaarConstent;
      CheckBox cbConfirmAadhaarConstent = rootView.findViewById(id);
      if (cbConfirmAadhaarConstent == null) {
        break missingId;
      }

      // Cast with no null check. A root of another type throws a ClassCastException here, after
      // btnScan and the checkbox have already been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cvMantra;
      ConstraintLayout cvMantra = rootView.findViewById(id);
      if (cvMantra == null) {
        break missingId;
      }

      id = R.id.cvMorpho;
      HorizontalScrollView cvMorpho = rootView.findViewById(id);
      if (cvMorpho == null) {
        break missingId;
      }

      id = R.id.cvMorpho2;
      ConstraintLayout cvMorpho2 = rootView.findViewById(id);
      if (cvMorpho2 == null) {
        break missingId;
      }

      id = R.id.etAadharNo;
      TextView etAadharNo = rootView.findViewById(id);
      if (etAadharNo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivcheck;
      ImageView ivcheck = rootView.findViewById(id);
      if (ivcheck == null) {
        break missingId;
      }

      id = R.id.ivcheckMant;
      ImageView ivcheckMant = rootView.findViewById(id);
      if (ivcheckMant == null) {
        break missingId;
      }

      id = R.id.tvConfirmDetails;
      TextView tvConfirmDetails = rootView.findViewById(id);
      if (tvConfirmDetails == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvScanMant;
      TextView tvScanMant = rootView.findViewById(id);
      if (tvScanMant == null) {
        break missingId;
      }

      id = R.id.tvScanMantVal;
      TextView tvScanMantVal = rootView.findViewById(id);
      if (tvScanMantVal == null) {
        break missingId;
      }

      id = R.id.tvScanMor;
      TextView tvScanMor = rootView.findViewById(id);
      if (tvScanMor == null) {
        break missingId;
      }

      id = R.id.tvScanMorVal;
      TextView tvScanMorVal = rootView.findViewById(id);
      if (tvScanMorVal == null) {
        break missingId;
      }

      id = R.id.tvScanWith;
      TextView tvScanWith = rootView.findViewById(id);
      if (tvScanWith == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the constructor arguments is
      // null.
      return new AepsDialogRetailerVerificationBinding((ConstraintLayout) rootView, btnScan,
          cbConfirmAadhaarConstent, constraintLayout, cvMantra, cvMorpho, cvMorpho2, etAadharNo,
          ivClose, ivcheck, ivcheckMant, tvConfirmDetails, tvDesc, tvScanMant, tvScanMantVal,
          tvScanMor, tvScanMorVal, tvScanWith, view);
    }
    // id holds the last value written before the break, which is the first id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
