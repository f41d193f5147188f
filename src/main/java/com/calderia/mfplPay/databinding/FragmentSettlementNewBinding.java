/*
 * Wraps the fragment_settlement_new layout, whose root is a ScrollView, in an object with one
 * final field per required child view. inflate passes the inflated root to bind. bind looks up
 * twelve views by id, in alphabetical order of field name, and constructs the binding only when
 * all twelve are found. Otherwise bind throws an exception naming the first id it could not find.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import com.calderia.mfplPay.R;

public final class FragmentSettlementNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ScrollView only after every lookup succeeds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actvMode;

  @NonNull
  public final AutoCompleteTextView actvWallet;

  @NonNull
  public final MaterialButton btnSendMoneyAeps;

  @NonNull
  public final TextInputEditText etAepsAccntNo;

  @NonNull
  public final TextInputEditText etAepsBankIfsc;

  @NonNull
  public final TextInputEditText etAepsUserBank;

  @NonNull
  public final TextInputEditText etAepsUserName;

  @NonNull
  public final TextInputEditText etAmountPay;

  @NonNull
  public final LinearLayout llPayOutToBAnk;

  /**
   * Bound from the id progress_bar, the only id here spelled differently from its field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbPayoutToBank;

  @NonNull
  public final RadioButton rbPayoutToWallet;

  /**
   * Private; bind is the only caller and has already found every view by the time it calls.
   */
  private FragmentSettlementNewBinding(@NonNull ScrollView rootView, @NonNull AutoCompleteTextView actvMode, @NonNull AutoCompleteTextView actvWallet, @NonNull MaterialButton btnSendMoneyAeps, @NonNull TextInputEditText etAepsAccntNo, @NonNull TextInputEditText etAepsBankIfsc, @NonNull TextInputEditText etAepsUserBank, @NonNull TextInputEditText etAepsUserName, @NonNull TextInputEditText etAmountPay, @NonNull LinearLayout llPayOutToBAnk, @NonNull ProgressBar progressBar, @NonNull RadioButton rbPayoutToBank, @NonNull RadioButton rbPayoutToWallet) {
    this.rootView = rootView;
    this.actvMode = actvMode;
    this.actvWallet = actvWallet;
    this.btnSendMoneyAeps = btnSendMoneyAeps;
    this.etAepsAccntNo = etAepsAccntNo;
    this.etAepsBankIfsc = etAepsBankIfsc;
    this.etAepsUserBank = etAepsUserBank;
    this.etAepsUserName = etAepsUserName;
    this.etAmountPay = etAmountPay;
    this.llPayOutToBAnk = llPayOutToBAnk;
    this.progressBar = progressBar;
    this.rbPayoutToBank = rbPayoutToBank;
    this.rbPayoutToWallet = rbPayoutToWallet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettlementNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing attaches and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettlementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false; addView below attaches when asked, so root stays the layout's own
    // root for bind. Passing a parent still lets the inflater derive layout params. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settlement_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettlementNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it names the view that was not found.
    int id;
    // A null lookup breaks out and skips the constructor. If only rbPayoutToWallet is absent, the
    // eleven lookups before it succeed and id is R.id.rbPayoutToWallet when the block ends.
    missingId: {
      id = R.id.actvMode;
      AutoCompleteTextView actvMode = rootView.findViewById(id);
      if (actvMode == null) {
        break missingId;
      }

      id = R.id.actvWallet;
      AutoCompleteTextView actvWallet = rootView.findViewById(id);
      if (actvWallet == null) {
        break missingId;
      }

      id = R.id.btnSendMoneyAeps;
      MaterialButton btnSendMoneyAeps = rootView.findViewById(id);
      if (btnSendMoneyAeps == null) {
        break missingId;
      }

      id = R.id.etAepsAccntNo;
      TextInputEditText etAepsAccntNo = rootView.findViewById(id);
      if (etAepsAccntNo == null) {
        break missingId;
      }

      id = R.id.etAepsBankIfsc;
      TextInputEditText etAepsBankIfsc = rootView.findViewById(id);
      if (etAepsBankIfsc == null) {
        break missingId;
      }

      id = R.id.etAepsUserBank;
      TextInputEditText etAepsUserBank = rootView.findViewById(id);
      if (etAepsUserBank == null) {
        break missingId;
      }

      id = R.id.etAepsUserName;
      TextInputEditText etAepsUserName = rootView.findViewById(id);
      if (etAepsUserName == null) {
        break missingId;
      }

      id = R.id.etAmountPay;
      TextInputEditText etAmountPay = rootView.findViewById(id);
      if (etAmountPay == null) {
        break missingId;
      }

      id = R.id.llPayOutToBAnk;
      LinearLayout llPayOutToBAnk = rootView.findViewById(id);
      if (llPayOutToBAnk == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbPayoutToBank;
      RadioButton rbPayoutToBank = rootView.findViewById(id);
      if (rbPayoutToBank == null) {
        break missingId;
      }

      id = R.id.rbPayoutToWallet;
      RadioButton rbPayoutToWallet = rootView.findViewById(id);
      if (rbPayoutToWallet == null) {
        break missingId;
      }

      // The ScrollView cast runs here, after all twelve lookups. Another root type throws
      // ClassCastException at this point.
      return new FragmentSettlementNewBinding((ScrollView) rootView, actvMode, actvWallet, btnSendMoneyAeps, etAepsAccntNo, etAepsBankIfsc, etAepsUserBank, etAepsUserName, etAmountPay, llPayOutToBAnk, progressBar, rbPayoutToBank, rbPayoutToWallet);
    }
    // getResourceName gives the package:type/entry form of the id, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
