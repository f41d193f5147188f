/*
 * Wraps the persistent bottom sheet layout, giving typed, non-null references to its divider,
 * icons, three row containers, the tile layouts and a text label. Either inflate overload turns
 * the layout resource into a view tree and hands its root to bind. bind looks up every required
 * child by ID, fails fast on the first missing one, and passes all of them to the private
 * constructor. Callers then reach the tree through getRoot and the public fields, which are final
 * and set once.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class PersistentBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; set once in the constructor and never reassigned.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by ID: bind casts the root view itself to RelativeLayout and stores it here.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivBillPay;

  @NonNull
  public final ImageView ivDataCard;

  @NonNull
  public final ImageView ivDmt;

  @NonNull
  public final ImageView ivDth;

  @NonNull
  public final ImageView ivFasTag;

  @NonNull
  public final ImageView ivFlight;

  @NonNull
  public final ImageView ivGas;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final ImageView ivLandline;

  @NonNull
  public final ImageView ivManagerUsers;

  @NonNull
  public final ImageView ivMicreoAtm;

  @NonNull
  public final ImageView ivMobilePrepaid;

  @NonNull
  public final ImageView ivPayout;

  @NonNull
  public final ImageView ivWater;

  /**
   * bind looks these three up in the order one, three, two, which only decides which ID is
   * reported when more than one is missing.
   */
  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RelativeLayout rlAeps;

  @NonNull
  public final RelativeLayout rlBillPay;

  @NonNull
  public final RelativeLayout rlDatacard;

  @NonNull
  public final RelativeLayout rlDmt;

  @NonNull
  public final RelativeLayout rlDthRecharge;

  @NonNull
  public final RelativeLayout rlFasttag;

  @NonNull
  public final RelativeLayout rlGas;

  @NonNull
  public final RelativeLayout rlInsurance;

  @NonNull
  public final RelativeLayout rlLandlineRecharge;

  @NonNull
  public final RelativeLayout rlManageusers;

  @NonNull
  public final RelativeLayout rlMicroatm;

  @NonNull
  public final RelativeLayout rlMobileRecharge;

  @NonNull
  public final RelativeLayout rlPayments;

  @NonNull
  public final RelativeLayout rlPayout;

  @NonNull
  public final RelativeLayout rlWater;

  @NonNull
  public final TextView tvRechargeTag;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the constructor itself checks nothing and just keeps the references.
   */
  private PersistentBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull View divider4, @NonNull ImageView ivBillPay,
      @NonNull ImageView ivDataCard, @NonNull ImageView ivDmt, @NonNull ImageView ivDth,
      @NonNull ImageView ivFasTag, @NonNull ImageView ivFlight, @NonNull ImageView ivGas,
      @NonNull ImageView ivInsurance, @NonNull ImageView ivLandline,
      @NonNull ImageView ivManagerUsers, @NonNull ImageView ivMicreoAtm,
      @NonNull ImageView ivMobilePrepaid, @NonNull ImageView ivPayout, @NonNull ImageView ivWater,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull RelativeLayout rlAeps, @NonNull RelativeLayout rlBillPay,
      @NonNull RelativeLayout rlDatacard, @NonNull RelativeLayout rlDmt,
      @NonNull RelativeLayout rlDthRecharge, @NonNull RelativeLayout rlFasttag,
      @NonNull RelativeLayout rlGas, @NonNull RelativeLayout rlInsurance,
      @NonNull RelativeLayout rlLandlineRecharge, @NonNull RelativeLayout rlManageusers,
      @NonNull RelativeLayout rlMicroatm, @NonNull RelativeLayout rlMobileRecharge,
      @NonNull RelativeLayout rlPayments, @NonNull RelativeLayout rlPayout,
      @NonNull RelativeLayout rlWater, @NonNull TextView tvRechargeTag) {
    this.rootView = rootView;
    // Receives the same object as rootView, since bind passes the root for both parameters.
    this.bottomSheet = bottomSheet;
    this.divider4 = divider4;
    this.ivBillPay = ivBillPay;
    this.ivDataCard = ivDataCard;
    this.ivDmt = ivDmt;
    this.ivDth = ivDth;
    this.ivFasTag = ivFasTag;
    this.ivFlight = ivFlight;
    this.ivGas = ivGas;
    this.ivInsurance = ivInsurance;
    this.ivLandline = ivLandline;
    this.ivManagerUsers = ivManagerUsers;
    this.ivMicreoAtm = ivMicreoAtm;
    this.ivMobilePrepaid = ivMobilePrepaid;
    this.ivPayout = ivPayout;
    this.ivWater = ivWater;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.rlAeps = rlAeps;
    this.rlBillPay = rlBillPay;
    this.rlDatacard = rlDatacard;
    this.rlDmt = rlDmt;
    this.rlDthRecharge = rlDthRecharge;
    this.rlFasttag = rlFasttag;
    this.rlGas = rlGas;
    this.rlInsurance = rlInsurance;
    this.rlLandlineRecharge = rlLandlineRecharge;
    this.rlManageusers = rlManageusers;
    this.rlMicroatm = rlMicroatm;
    this.rlMobileRecharge = rlMobileRecharge;
    this.rlPayments = rlPayments;
    this.rlPayout = rlPayout;
    this.rlWater = rlWater;
    this.tvRechargeTag = tvRechargeTag;
  }

  /**
   * Typed RelativeLayout because bind casts the root to that class before building the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached; the caller must add getRoot() to a view itself.
   */
  @NonNull
  public static PersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static PersistentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets the inflater use parent to build the root's
    // layout params while still returning the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.persistent_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing ID throws only after the view has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and builds the binding only when all are found;
   * for example, if ivGas is absent, the lookups for divider4 through ivFlight succeed, the ivGas
   * check breaks out with id holding R.id.ivGas, and the exception names that ID while later IDs
   * go unchecked.
   */
  @NonNull
  public static PersistentBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup so the code after the block can name the view that
    // was missing.
    int id;
    // Any break leaves this block and skips the constructor call; the success path returns from
    // inside, so code after the block runs only for a missing view.
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of producing the missing-view error.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.divider4;
      // findViewById searches the root and its descendants and returns the first view with the ID,
      // or null when none has it.
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.ivBillPay;
      // A view with this ID of an unrelated class fails the cast to ImageView with
      // ClassCastException rather than taking the null break.
      ImageView ivBillPay = rootView.findViewById(id);
      if (ivBillPay == null) {
        break missingId;
      }

      id = R.id.ivDataCard;
      ImageView ivDataCard = rootView.findViewById(id);
      if (ivDataCard == null) {
        break missingId;
      }

      id = R.id.ivDmt;
      ImageView ivDmt = rootView.findViewById(id);
      if (ivDmt == null) {
        break missingId;
      }

      id = R.id.ivDth;
      ImageView ivDth = rootView.findViewById(id);
      if (ivDth == null) {
        break missingId;
      }

      id = R.id.ivFasTag;
      ImageView ivFasTag = rootView.findViewById(id);
      if (ivFasTag == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      ImageView ivFlight = rootView.findViewById(id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.ivGas;
      ImageView ivGas = rootView.findViewById(id);
      if (ivGas == null) {
        break missingId;
      }

      id = R.id.ivInsurance;
      ImageView ivInsurance = rootView.findViewById(id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.ivLandline;
      ImageView ivLandline = rootView.findViewById(id);
      if (ivLandline == null) {
        break missingId;
      }

      id = R.id.ivManagerUsers;
      ImageView ivManagerUsers = rootView.findViewById(id);
      if (ivManagerUsers == null) {
        break missingId;
      }

      id = R.id.ivMicreoAtm;
      ImageView ivMicreoAtm = rootView.findViewById(id);
      if (ivMicreoAtm == null) {
        break missingId;
      }

      id = R.id.ivMobilePrepaid;
      ImageView ivMobilePrepaid = rootView.findViewById(id);
      if (ivMobilePrepaid == null) {
        break missingId;
      }

      id = R.id.ivPayout;
      ImageView ivPayout = rootView.findViewById(id);
      if (ivPayout == null) {
        break missingId;
      }

      id = R.id.ivWater;
      ImageView ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = rootView.findViewById(id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.rl_aeps;
      RelativeLayout rlAeps = rootView.findViewById(id);
      if (rlAeps == null) {
        break missingId;
      }

      id = R.id.rl_bill_pay;
      RelativeLayout rlBillPay = rootView.findViewById(id);
      if (rlBillPay == null) {
        break missingId;
      }

      id = R.id.rl_datacard;
      RelativeLayout rlDatacard = rootView.findViewById(id);
      if (rlDatacard == null) {
        break missingId;
      }

      id = R.id.rl_dmt;
      RelativeLayout rlDmt = rootView.findViewById(id);
      if (rlDmt == null) {
        break missingId;
      }

      id = R.id.rl_dth_recharge;
      RelativeLayout rlDthRecharge = rootView.findViewById(id);
      if (rlDthRecharge == null) {
        break missingId;
      }

      id = R.id.rl_fasttag;
      RelativeLayout rlFasttag = rootView.findViewById(id);
      if (rlFasttag == null) {
        break missingId;
      }

      id = R.id.rl_gas;
      RelativeLayout rlGas = rootView.findViewById(id);
      if (rlGas == null) {
        break missingId;
      }

      id = R.id.rl_insurance;
      RelativeLayout rlInsurance = rootView.findViewById(id);
      if (rlInsurance == null) {
        break missingId;
      }

      id = R.id.rl_landline_recharge;
      RelativeLayout rlLandlineRecharge = rootView.findViewById(id);
      if (rlLandlineRecharge == null) {
        break missingId;
      }

      id = R.id.rl_manageusers;
      RelativeLayout rlManageusers = rootView.findViewById(id);
      if (rlManageusers == null) {
        break missingId;
      }

      id = R.id.rl_microatm;
      RelativeLayout rlMicroatm = rootView.findViewById(id);
      if (rlMicroatm == null) {
        break missingId;
      }

      id = R.id.rl_mobile_recharge;
      RelativeLayout rlMobileRecharge = rootView.findViewById(id);
      if (rlMobileRecharge == null) {
        break missingId;
      }

      id = R.id.rl_payments;
      RelativeLayout rlPayments = rootView.findViewById(id);
      if (rlPayments == null) {
        break missingId;
      }

      id = R.id.rl_payout;
      RelativeLayout rlPayout = rootView.findViewById(id);
      if (rlPayout == null) {
        break missingId;
      }

      id = R.id.rl_water;
      RelativeLayout rlWater = rootView.findViewById(id);
      if (rlWater == null) {
        break missingId;
      }

      id = R.id.tvRechargeTag;
      TextView tvRechargeTag = rootView.findViewById(id);
      if (tvRechargeTag == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as bottomSheet, because the sheet is
      // the root itself.
      return new PersistentBottomSheetBinding((RelativeLayout) rootView, bottomSheet, divider4,
          ivBillPay, ivDataCard, ivDmt, ivDth, ivFasTag, ivFlight, ivGas, ivInsurance, ivLandline,
          ivManagerUsers, ivMicreoAtm, ivMobilePrepaid, ivPayout, ivWater, llOne, llThree, llTwo,
          rlAeps, rlBillPay, rlDatacard, rlDmt, rlDthRecharge, rlFasttag, rlGas, rlInsurance,
          rlLandlineRecharge, rlManageusers, rlMicroatm, rlMobileRecharge, rlPayments, rlPayout,
          rlWater, tvRechargeTag);
    }
    // Reached only through a break; getResourceName turns the saved numeric ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding with unfilled non-null fields is never created; callers see the
    // error at inflate or bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
