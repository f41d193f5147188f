/*
 * Binds the views of the aeps_dialog_confirm_details layout to typed final fields, so callers
 * reach each widget without doing their own lookups. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up every required id in a fixed
 * order and fails on the first one that is absent. Only after every lookup succeeds does it build
 * the holder through the private constructor. Callers then read widgets through the public fields
 * and the root through getRoot, and instances share no state with each other.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.agrawalsuneet.dotsloader.loaders.TashieLoader;
import com.calderia.mfplPay.R;

/**
 * Each instance holds exactly one inflated tree. Every field is set once in the constructor and
 * never reassigned, so a binding stays tied to the views it was built from.
 */
public final class AepsDialogConfirmDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root it is given to this type,
   * so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbConfirmAadhaarConstent;

  @NonNull
  public final LinearLayout cbMiniStatment;

  /**
   * Not looked up by id. bind fills it with the same root object, so this field and getRoot refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvAadhaar;

  @NonNull
  public final LinearLayout cvAmount;

  @NonNull
  public final CardView cvBank;

  @NonNull
  public final ConstraintLayout cvMantra;

  @NonNull
  public final HorizontalScrollView cvMorpho;

  @NonNull
  public final ConstraintLayout cvMorpho2;

  @NonNull
  public final CardView cvNumber;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSbi;

  @NonNull
  public final ImageView ivcheck;

  @NonNull
  public final ImageView ivcheckMant;

  /**
   * Typed as TashieLoader, so the element under this id must be that loader or a subclass of it.
   * Any other type makes bind fail with a ClassCastException.
   */
  @NonNull
  public final TashieLoader progressBar;

  @NonNull
  public final RadioButton rbBalanceEnq;

  @NonNull
  public final RadioButton rbMiniStatement;

  @NonNull
  public final TextView tvAdharNo;

  @NonNull
  public final TextView tvAdharNoVal;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountVal;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNameVal;

  @NonNull
  public final TextView tvConfirmDetails;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberVal;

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

  /**
   * Found by the id named view, not the root itself. Because it is typed as a plain View, any
   * widget type under that id fits.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   * The constructor only stores the arguments.
   */
  private AepsDialogConfirmDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull CheckBox cbConfirmAadhaarConstent,
      @NonNull LinearLayout cbMiniStatment, @NonNull ConstraintLayout constraintLayout,
      @NonNull CardView cvAadhaar, @NonNull LinearLayout cvAmount, @NonNull CardView cvBank,
      @NonNull ConstraintLayout cvMantra, @NonNull HorizontalScrollView cvMorpho,
      @NonNull ConstraintLayout cvMorpho2, @NonNull CardView cvNumber, @NonNull ImageView ivClose,
      @NonNull ImageView ivSbi, @NonNull ImageView ivcheck, @NonNull ImageView ivcheckMant,
      @NonNull TashieLoader progressBar, @NonNull RadioButton rbBalanceEnq,
      @NonNull RadioButton rbMiniStatement, @NonNull TextView tvAdharNo,
      @NonNull TextView tvAdharNoVal, @NonNull TextView tvAmount, @NonNull TextView tvAmountVal,
      @NonNull TextView tvBank, @NonNull TextView tvBankNameVal, @NonNull TextView tvConfirmDetails,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberVal, @NonNull TextView tvScanMant,
      @NonNull TextView tvScanMantVal, @NonNull TextView tvScanMor, @NonNull TextView tvScanMorVal,
      @NonNull TextView tvScanWith, @NonNull View view) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbConfirmAadhaarConstent = cbConfirmAadhaarConstent;
    this.cbMiniStatment = cbMiniStatment;
    this.constraintLayout = constraintLayout;
    this.cvAadhaar = cvAadhaar;
    this.cvAmount = cvAmount;
    this.cvBank = cvBank;
    this.cvMantra = cvMantra;
    this.cvMorpho = cvMorpho;
    this.cvMorpho2 = cvMorpho2;
    this.cvNumber = cvNumber;
    this.ivClose = ivClose;
    this.ivSbi = ivSbi;
    this.ivcheck = ivcheck;
    this.ivcheckMant = ivcheckMant;
    this.progressBar = progressBar;
    this.rbBalanceEnq = rbBalanceEnq;
    this.rbMiniStatement = rbMiniStatement;
    this.tvAdharNo = tvAdharNo;
    this.tvAdharNoVal = tvAdharNoVal;
    this.tvAmount = tvAmount;
    this.tvAmountVal = tvAmountVal;
    this.tvBank = tvBank;
    this.tvBankNameVal = tvBankNameVal;
    this.tvConfirmDetails = tvConfirmDetails;
    this.tvNumber = tvNumber;
    this.tvNumberVal = tvNumberVal;
    this.tvScanMant = tvScanMant;
    this.tvScanMantVal = tvScanMantVal;
    this.tvScanMor = tvScanMor;
    this.tvScanMorVal = tvScanMorVal;
    this.tvScanWith = tvScanWith;
    this.view = view;
  }

  /**
   * Returns the same root object that was passed to bind. This is the view a caller attaches or
   * shows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and takes no layout params from a
   * container. The result is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static AepsDialogConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsDialogConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root. A parent that is given still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.aeps_dialog_confirm_details, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after any attach, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids, not only on trees from inflate.
   * findViewById searches rootView and all its descendants and returns the first match. Each
   * result is assigned to a typed local, so a view of another type under a known id throws a
   * ClassCastException instead of being skipped.
   */
  @NonNull
  public static AepsDialogConfirmDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is written before each lookup so that, at any break, it names exactly the view that was
      // absent. The order decides which id is reported when several are missing. For example, if
      // both btnContinue and view are absent, btnContinue is reported.
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbConfirmAadhaarConstent;
      CheckBox cbConfirmAadhaarConstent = rootView.findViewById(id);
      if (cbConfirmAadhaarConstent == null) {
        break missingId;
      }

      id = R.id.cbMiniStatment;
      LinearLayout cbMiniStatment = rootView.findViewById(id);
      if (cbMiniStatment == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself becomes the constraintLayout
      // field. A root of another type throws a ClassCastException at this cast, before any of the
      // later ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cvAadhaar;
      CardView cvAadhaar = rootView.findViewById(id);
      if (cvAadhaar == null) {
        break missingId;
      }

      id = R.id.cvAmount;
      LinearLayout cvAmount = rootView.findViewById(id);
      if (cvAmount == null) {
        break missingId;
      }

      id = R.id.cvBank;
      CardView cvBank = rootView.findViewById(id);
      if (cvBank == null) {
        break missingId;
      }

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

      id = R.id.cvNumber;
      CardView cvNumber = rootView.findViewById(id);
      if (cvNumber == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSbi;
      ImageView ivSbi = rootView.findViewById(id);
      if (ivSbi == null) {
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

      id = R.id.progressBar;
      TashieLoader progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbBalanceEnq;
      RadioButton rbBalanceEnq = rootView.findViewById(id);
      if (rbBalanceEnq == null) {
        break missingId;
      }

      id = R.id.rbMiniStatement;
      RadioButton rbMiniStatement = rootView.findViewById(id);
      if (rbMiniStatement == null) {
        break missingId;
      }

      id = R.id.tvAdharNo;
      TextView tvAdharNo = rootView.findViewById(id);
      if (tvAdharNo == null) {
        break missingId;
      }

      id = R.id.tvAdharNoVal;
      TextView tvAdharNoVal = rootView.findViewById(id);
      if (tvAdharNoVal == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountVal;
      TextView tvAmountVal = rootView.findViewById(id);
      if (tvAmountVal == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = rootView.findViewById(id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBankNameVal;
      TextView tvBankNameVal = rootView.findViewById(id);
      if (tvBankNameVal == null) {
        break missingId;
      }

      id = R.id.tvConfirmDetails;
      TextView tvConfirmDetails = rootView.findViewById(id);
      if (tvConfirmDetails == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberVal;
      TextView tvNumberVal = rootView.findViewById(id);
      if (tvNumberVal == null) {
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

      // This is the last lookup, so reaching the return below means every id was found.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so the new object never carries a null field. The
      // root is cast again here to fill the private rootView field.
      return new AepsDialogConfirmDetailsBinding((ConstraintLayout) rootView, btnContinue,
          cbConfirmAadhaarConstent, cbMiniStatment, constraintLayout, cvAadhaar, cvAmount, cvBank,
          cvMantra, cvMorpho, cvMorpho2, cvNumber, ivClose, ivSbi, ivcheck, ivcheckMant,
          progressBar, rbBalanceEnq, rbMiniStatement, tvAdharNo, tvAdharNoVal, tvAmount,
          tvAmountVal, tvBank, tvBankNameVal, tvConfirmDetails, tvNumber, tvNumberVal, tvScanMant,
          tvScanMantVal, tvScanMor, tvScanMorVal, tvScanWith, view);
    }
    // id still holds the id that failed. getResourceName turns it into "package:type/entry" form,
    // e.g. com.calderia.mfplPay:id/btnContinue.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name from getResourceName, so whoever
    // catches the exception can tell which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
