/*
 * Wraps the fragment_bal_enquire_new layout, whose root is a SwipeRefreshLayout, in an object with
 * one final field per required view. Both inflate overloads end in bind. bind looks up nineteen
 * child views by id, in alphabetical order of field name, and takes the root itself as the
 * swipeRefreshLayout field before handing everything to the private constructor. The first absent
 * id stops bind with an exception naming that id, so a binding that is returned has every field
 * non-null. FragmentMiniStatementNewBinding holds the same field set for another layout.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.calderia.mfplPay.R;

public final class FragmentBalEnquireNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as swipeRefreshLayout below.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnScanFing;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clAxis;

  /**
   * Found under the id cl_bank_list. The other nine ConstraintLayout fields use ids spelled like
   * their field names.
   */
  @NonNull
  public final ConstraintLayout clBankList;

  @NonNull
  public final ConstraintLayout clBob;

  @NonNull
  public final ConstraintLayout clBoi;

  @NonNull
  public final ConstraintLayout clHdfc;

  @NonNull
  public final ConstraintLayout clIcici;

  @NonNull
  public final ConstraintLayout clInb;

  @NonNull
  public final ConstraintLayout clPnb;

  @NonNull
  public final ConstraintLayout clSbi;

  @NonNull
  public final ConstraintLayout clSelectBank;

  @NonNull
  public final TextInputEditText etAadhaarNo;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final ImageView ivBankList;

  @NonNull
  public final ImageView ivBankSelct;

  /**
   * Found under the id progress_bar rather than an id spelled like the field.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child view: bind fills it with the root itself, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvViewAllBank;

  /**
   * Receives the root twice, as rootView and as swipeRefreshLayout. It is private, so only bind
   * supplies the arguments, and only after all lookups succeed.
   */
  private FragmentBalEnquireNewBinding(@NonNull SwipeRefreshLayout rootView, @NonNull MaterialButton btnScanFing, @NonNull CheckBox checkBox, @NonNull ConstraintLayout clAxis, @NonNull ConstraintLayout clBankList, @NonNull ConstraintLayout clBob, @NonNull ConstraintLayout clBoi, @NonNull ConstraintLayout clHdfc, @NonNull ConstraintLayout clIcici, @NonNull ConstraintLayout clInb, @NonNull ConstraintLayout clPnb, @NonNull ConstraintLayout clSbi, @NonNull ConstraintLayout clSelectBank, @NonNull TextInputEditText etAadhaarNo, @NonNull TextInputEditText etMobileNo, @NonNull ImageView ivBankList, @NonNull ImageView ivBankSelct, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBankName, @NonNull TextView tvViewAllBank) {
    this.rootView = rootView;
    this.btnScanFing = btnScanFing;
    this.checkBox = checkBox;
    this.clAxis = clAxis;
    this.clBankList = clBankList;
    this.clBob = clBob;
    this.clBoi = clBoi;
    this.clHdfc = clHdfc;
    this.clIcici = clIcici;
    this.clInb = clInb;
    this.clPnb = clPnb;
    this.clSbi = clSbi;
    this.clSelectBank = clSelectBank;
    this.etAadhaarNo = etAadhaarNo;
    this.etMobileNo = etMobileNo;
    this.ivBankList = ivBankList;
    this.ivBankSelct = ivBankSelct;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBankName = tvBankName;
    this.tvViewAllBank = tvViewAllBank;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalEnquireNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and nothing attached, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalEnquireNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The manual addView below keeps root pointing at the layout's
    // own root for bind, while parent still supplies layout params. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bal_enquire_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalEnquireNewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the block can name the view that was
    // missing.
    int id;
    // A null from any lookup breaks out and skips the return. With all views present except
    // clHdfc, the first six lookups succeed and id is left at R.id.clHdfc when the block is left.
    missingId: {
      id = R.id.btnScanFing;
      MaterialButton btnScanFing = rootView.findViewById(id);
      if (btnScanFing == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clAxis;
      ConstraintLayout clAxis = rootView.findViewById(id);
      if (clAxis == null) {
        break missingId;
      }

      id = R.id.cl_bank_list;
      ConstraintLayout clBankList = rootView.findViewById(id);
      if (clBankList == null) {
        break missingId;
      }

      id = R.id.clBob;
      ConstraintLayout clBob = rootView.findViewById(id);
      if (clBob == null) {
        break missingId;
      }

      id = R.id.clBoi;
      ConstraintLayout clBoi = rootView.findViewById(id);
      if (clBoi == null) {
        break missingId;
      }

      id = R.id.clHdfc;
      ConstraintLayout clHdfc = rootView.findViewById(id);
      if (clHdfc == null) {
        break missingId;
      }

      id = R.id.clIcici;
      ConstraintLayout clIcici = rootView.findViewById(id);
      if (clIcici == null) {
        break missingId;
      }

      id = R.id.clInb;
      ConstraintLayout clInb = rootView.findViewById(id);
      if (clInb == null) {
        break missingId;
      }

      id = R.id.clPnb;
      ConstraintLayout clPnb = rootView.findViewById(id);
      if (clPnb == null) {
        break missingId;
      }

      id = R.id.clSbi;
      ConstraintLayout clSbi = rootView.findViewById(id);
      if (clSbi == null) {
        break missingId;
      }

      id = R.id.clSelectBank;
      ConstraintLayout clSelectBank = rootView.findViewById(id);
      if (clSelectBank == null) {
        break missingId;
      }

      id = R.id.etAadhaarNo;
      TextInputEditText etAadhaarNo = rootView.findViewById(id);
      if (etAadhaarNo == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.ivBankList;
      ImageView ivBankList = rootView.findViewById(id);
      if (ivBankList == null) {
        break missingId;
      }

      id = R.id.ivBankSelct;
      ImageView ivBankSelct = rootView.findViewById(id);
      if (ivBankSelct == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and id is not updated. A root of another type
      // throws ClassCastException here, before tvBankName and tvViewAllBank are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvViewAllBank;
      TextView tvViewAllBank = rootView.findViewById(id);
      if (tvViewAllBank == null) {
        break missingId;
      }

      // Reached only with all nineteen lookups non-null. The root cast repeats the one above and
      // cannot fail by now.
      return new FragmentBalEnquireNewBinding((SwipeRefreshLayout) rootView, btnScanFing, checkBox, clAxis, clBankList, clBob, clBoi, clHdfc, clIcici, clInb, clPnb, clSbi, clSelectBank, etAadhaarNo, etMobileNo, ivBankList, ivBankSelct, progressBar, swipeRefreshLayout, tvBankName, tvViewAllBank);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a readable
    // name such as clHdfc.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a null return, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
