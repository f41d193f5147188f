/*
 * Holds typed references to the views of the fragment_aadhar_pay_new layout, whose root is a
 * SwipeRefreshLayout, so fragment code reaches its text inputs, buttons, labels, containers and
 * scroll views through fields instead of lookups. Control runs from either inflate overload into
 * bind, which resolves every id under the root in field order and then calls the private
 * constructor once with all of them. All fields are final and set only there, so one instance
 * stays tied to one inflated tree. If any id is absent, bind throws and names the first missing
 * view, and no object is built.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing the
 * concrete layout.
 */
public final class FragmentAadharPayNewBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshLayout; keeping it private leaves getRoot as the typed accessor for
   * the root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton btnScanFing;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout clAxis;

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
  public final CardView cvEarnUpTo;

  @NonNull
  public final TextInputEditText etAadhaarNo;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final HorizontalScrollView hsvAmount;

  @NonNull
  public final HorizontalScrollView hsvBank;

  @NonNull
  public final ImageView ivBankList;

  @NonNull
  public final ImageView ivBankSelct;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot return one
   * instance.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextInputLayout tilAadhaarNo;

  @NonNull
  public final TextInputLayout tilAmount;

  @NonNull
  public final TextInputLayout tilMobileNo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvRs1000;

  @NonNull
  public final TextView tvRs2000;

  @NonNull
  public final TextView tvRs3000;

  @NonNull
  public final TextView tvRs500;

  @NonNull
  public final TextView tvRs5000;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvViewAllBank;

  /**
   * Typed as plain View, so any widget carrying this id in the layout satisfies the lookup;
   * viewBank below works the same way.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewBank;

  private FragmentAadharPayNewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton btnScanFing, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout clAxis, @NonNull ConstraintLayout clBankList,
      @NonNull ConstraintLayout clBob, @NonNull ConstraintLayout clBoi,
      @NonNull ConstraintLayout clHdfc, @NonNull ConstraintLayout clIcici,
      @NonNull ConstraintLayout clInb, @NonNull ConstraintLayout clPnb,
      @NonNull ConstraintLayout clSbi, @NonNull ConstraintLayout clSelectBank,
      @NonNull CardView cvEarnUpTo, @NonNull TextInputEditText etAadhaarNo,
      @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etMobileNo,
      @NonNull HorizontalScrollView hsvAmount, @NonNull HorizontalScrollView hsvBank,
      @NonNull ImageView ivBankList, @NonNull ImageView ivBankSelct, @NonNull ImageView ivEye,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextInputLayout tilAadhaarNo, @NonNull TextInputLayout tilAmount,
      @NonNull TextInputLayout tilMobileNo, @NonNull TextView tvBankName,
      @NonNull TextView tvRs1000, @NonNull TextView tvRs2000, @NonNull TextView tvRs3000,
      @NonNull TextView tvRs500, @NonNull TextView tvRs5000, @NonNull TextView tvStep1,
      @NonNull TextView tvViewAllBank, @NonNull View view1, @NonNull View viewBank) {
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
    this.cvEarnUpTo = cvEarnUpTo;
    this.etAadhaarNo = etAadhaarNo;
    this.etAmount = etAmount;
    this.etMobileNo = etMobileNo;
    this.hsvAmount = hsvAmount;
    this.hsvBank = hsvBank;
    this.ivBankList = ivBankList;
    this.ivBankSelct = ivBankSelct;
    this.ivEye = ivEye;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tilAadhaarNo = tilAadhaarNo;
    this.tilAmount = tilAmount;
    this.tilMobileNo = tilMobileNo;
    this.tvBankName = tvBankName;
    this.tvRs1000 = tvRs1000;
    this.tvRs2000 = tvRs2000;
    this.tvRs3000 = tvRs3000;
    this.tvRs500 = tvRs500;
    this.tvRs5000 = tvRs5000;
    this.tvStep1 = tvStep1;
    this.tvViewAllBank = tvViewAllBank;
    this.view1 = view1;
    this.viewBank = viewBank;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAadharPayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent: no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAadharPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout's root instead of the parent, which
    // bind needs. The parent is still given so the root gets layout params fitted to it.
    View root = inflater.inflate(R.layout.fragment_aadhar_pay_new, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so with true the caller must pass a non-null
      // parent.
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as a view handed to bind directly.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, such as one inflated elsewhere, and
   * findViewById also matches the root itself. id is assigned before each lookup so it records the
   * one that failed when a break leaves the block.
   */
  @NonNull
  public static FragmentAadharPayNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the search.
    int id;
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

      // The XML id is cl_bank_list while the field is clBankList, so searching the layout file for
      // the field name will not find the id.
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

      id = R.id.cvEarnUpTo;
      CardView cvEarnUpTo = rootView.findViewById(id);
      if (cvEarnUpTo == null) {
        break missingId;
      }

      id = R.id.etAadhaarNo;
      TextInputEditText etAadhaarNo = rootView.findViewById(id);
      if (etAadhaarNo == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputEditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      TextInputEditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.hsvAmount;
      HorizontalScrollView hsvAmount = rootView.findViewById(id);
      if (hsvAmount == null) {
        break missingId;
      }

      id = R.id.hsvBank;
      HorizontalScrollView hsvBank = rootView.findViewById(id);
      if (hsvBank == null) {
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

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      // Same mapping as above: the layout id progress_bar becomes the progressBar field.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast happens mid-sequence with no null check. A root of another type throws
      // ClassCastException here, after the earlier lookups have run and before the later ones are
      // tried.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast. The three TextInputLayout fields are found
      // independently of the TextInputEditText fields above, so their nesting in the layout is not
      // checked here.
      id = R.id.tilAadhaarNo;
      TextInputLayout tilAadhaarNo = rootView.findViewById(id);
      if (tilAadhaarNo == null) {
        break missingId;
      }

      id = R.id.tilAmount;
      TextInputLayout tilAmount = rootView.findViewById(id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.tilMobileNo;
      TextInputLayout tilMobileNo = rootView.findViewById(id);
      if (tilMobileNo == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null) {
        break missingId;
      }

      // The five tvRs TextViews are looked up by their own ids, and this class makes no link
      // between them and etAmount.
      id = R.id.tvRs1000;
      TextView tvRs1000 = rootView.findViewById(id);
      if (tvRs1000 == null) {
        break missingId;
      }

      id = R.id.tvRs2000;
      TextView tvRs2000 = rootView.findViewById(id);
      if (tvRs2000 == null) {
        break missingId;
      }

      id = R.id.tvRs3000;
      TextView tvRs3000 = rootView.findViewById(id);
      if (tvRs3000 == null) {
        break missingId;
      }

      id = R.id.tvRs500;
      TextView tvRs500 = rootView.findViewById(id);
      if (tvRs500 == null) {
        break missingId;
      }

      id = R.id.tvRs5000;
      TextView tvRs5000 = rootView.findViewById(id);
      if (tvRs5000 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvViewAllBank;
      TextView tvViewAllBank = rootView.findViewById(id);
      if (tvViewAllBank == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.viewBank;
      View viewBank = rootView.findViewById(id);
      if (viewBank == null) {
        break missingId;
      }

      // Reaching this return means all lookups succeeded. The root cast repeats the one above and
      // yields the same object for rootView and swipeRefreshLayout.
      return new FragmentAadharPayNewBinding((SwipeRefreshLayout) rootView, btnScanFing, checkBox,
          clAxis, clBankList, clBob, clBoi, clHdfc, clIcici, clInb, clPnb, clSbi, clSelectBank,
          cvEarnUpTo, etAadhaarNo, etAmount, etMobileNo, hsvAmount, hsvBank, ivBankList,
          ivBankSelct, ivEye, progressBar, swipeRefreshLayout, tilAadhaarNo, tilAmount, tilMobileNo,
          tvBankName, tvRs1000, tvRs2000, tvRs3000, tvRs500, tvRs5000, tvStep1, tvViewAllBank,
          view1, viewBank);
    }
    // Only the first missing id is reported. If both tvRs500 and viewBank were absent, the break
    // at tvRs500 fires first and the message names only that one, so fixing a layout can take
    // several runs.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers need not null-check the
    // result but must supply a layout carrying every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
