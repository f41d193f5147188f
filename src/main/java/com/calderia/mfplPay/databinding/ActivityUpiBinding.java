/*
 * Holds typed references to the views of the UPI payment form: the pay button, toolbar, card, four
 * text inputs for amount, message, name and UPI id, a details text view and a back icon. inflate
 * creates the layout from its resource and passes the root to bind; bind can also be used on a
 * root that already exists. Every required view is resolved once, in a fixed order, and the first
 * one not found aborts construction with a NullPointerException naming its resource.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityUpiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final Toolbar custToolbar;

  @NonNull
  public final CardView cvPay;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etUpiId;

  @NonNull
  public final TextView idTransactionDetails;

  @NonNull
  public final ImageView ivBackBtn;

  /**
   * Private so instances only come from bind, after every argument has been found non-null.
   */
  private ActivityUpiBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPay,
      @NonNull Toolbar custToolbar, @NonNull CardView cvPay, @NonNull TextInputEditText etAmount,
      @NonNull TextInputEditText etMessage, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etUpiId, @NonNull TextView idTransactionDetails,
      @NonNull ImageView ivBackBtn) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.custToolbar = custToolbar;
    this.cvPay = cvPay;
    this.etAmount = etAmount;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etUpiId = etUpiId;
    this.idTransactionDetails = idTransactionDetails;
    this.ivBackBtn = ivBackBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only informs the root's layout params, and the manual
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_upi, parent, false);
    if (attachToParent) {
      // Calls addView directly, so passing attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup and a break leaves it on the view that failed. Example:
    // if btnPay and cust_toolbar are found but cvPay is not, id equals R.id.cvPay, the message
    // names that entry, and the later views are never searched.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cust_toolbar;
      Toolbar custToolbar = rootView.findViewById(id);
      if (custToolbar == null) {
        break missingId;
      }

      id = R.id.cvPay;
      CardView cvPay = rootView.findViewById(id);
      if (cvPay == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etUpiId;
      TextInputEditText etUpiId = rootView.findViewById(id);
      if (etUpiId == null) {
        break missingId;
      }

      id = R.id.idTransactionDetails;
      TextView idTransactionDetails = rootView.findViewById(id);
      if (idTransactionDetails == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself needs no lookup.
      return new ActivityUpiBinding((ConstraintLayout) rootView, btnPay, custToolbar, cvPay,
          etAmount, etMessage, etName, etUpiId, idTransactionDetails, ivBackBtn);
    }
    // getResourceName gives the package-qualified name of the id, which makes the error readable
    // compared with the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
