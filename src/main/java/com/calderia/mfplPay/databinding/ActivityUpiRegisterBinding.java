/*
 * Collects the views of the UPI registration form: a verify button, toolbar, seven EditText fields
 * for area, city, mobile, office address, pincode, state and username, two images, two
 * LinearLayouts, a progress bar, a top RelativeLayout and a text view. inflate builds the layout
 * and hands its root to bind, and bind may also be called on a root obtained elsewhere. bind
 * searches for all sixteen non-root views in a fixed order and stops at the first that is absent,
 * throwing a NullPointerException with that view's resource name; otherwise every field is filled.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityUpiRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKycverify;

  @NonNull
  public final Toolbar custToolbar;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etOfficeAddress;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llFromDate;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFromDateRecHistory;

  /**
   * Takes all seventeen views by position; since many share the type EditText, swapping two
   * arguments would still compile, so the argument order in bind must match this parameter order.
   */
  private ActivityUpiRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnKycverify, @NonNull Toolbar custToolbar, @NonNull EditText etArea,
      @NonNull EditText etCity, @NonNull EditText etMobile, @NonNull EditText etOfficeAddress,
      @NonNull EditText etPincode, @NonNull EditText etState, @NonNull EditText etUsername,
      @NonNull ImageView ivBackBtn, @NonNull ImageView ivImage, @NonNull LinearLayout llFromDate,
      @NonNull LinearLayout llImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvFromDateRecHistory) {
    this.rootView = rootView;
    this.btnKycverify = btnKycverify;
    this.custToolbar = custToolbar;
    this.etArea = etArea;
    this.etCity = etCity;
    this.etMobile = etMobile;
    this.etOfficeAddress = etOfficeAddress;
    this.etPincode = etPincode;
    this.etState = etState;
    this.etUsername = etUsername;
    this.ivBackBtn = ivBackBtn;
    this.ivImage = ivImage;
    this.llFromDate = llFromDate;
    this.llImage = llImage;
    this.progressBar = progressBar;
    this.rlTop = rlTop;
    this.tvFromDateRecHistory = tvFromDateRecHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and the addView
    // below attaches when asked, which fails with a null parent.
    View root = inflater.inflate(R.layout.activity_upi_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break leaves it on the failing view. For example, if
    // the first six views exist but etPincode does not, id is R.id.etPincode and the nine later
    // views are never searched.
    missingId: {
      id = R.id.btnKycverify;
      Button btnKycverify = rootView.findViewById(id);
      if (btnKycverify == null) {
        break missingId;
      }

      id = R.id.cust_toolbar;
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.etArea;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etOfficeAddress;
      EditText etOfficeAddress = rootView.findViewById(id);
      if (etOfficeAddress == null) {
        break missingId;
      }

      id = R.id.etPincode;
      EditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llFromDate;
      LinearLayout llFromDate = rootView.findViewById(id);
      if (llFromDate == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvFromDateRecHistory;
      TextView tvFromDateRecHistory = rootView.findViewById(id);
      if (tvFromDateRecHistory == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a RelativeLayout.
      return new ActivityUpiRegisterBinding((RelativeLayout) rootView, btnKycverify, custToolbar,
          etArea, etCity, etMobile, etOfficeAddress, etPincode, etState, etUsername, ivBackBtn,
          ivImage, llFromDate, llImage, progressBar, rlTop, tvFromDateRecHistory);
    }
    // Converts the stored integer id to its resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
