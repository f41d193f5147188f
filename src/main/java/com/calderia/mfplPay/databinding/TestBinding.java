/*
 * Binds the layout named test, a RelativeLayout holding image, text, container and divider views.
 * inflate creates the tree and calls bind, which fetches eleven children by ID in a fixed order,
 * stops at the first null, and otherwise passes them to the private constructor. The fields are
 * final and set once, and getRoot returns the root passed to bind.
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

public final class TestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so the divider lookup accepts any view class.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivOffers;

  @NonNull
  public final ImageView ivUserPic;

  @NonNull
  public final LinearLayout llNavDetails;

  @NonNull
  public final RelativeLayout rlInviteFriend;

  @NonNull
  public final RelativeLayout rlLogOut;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final TextView tvCustMobile;

  @NonNull
  public final TextView tvCustName;

  /**
   * Private, so callers obtain an instance only through bind or inflate; no null checks here since
   * bind has already made them.
   */
  private TestBinding(@NonNull RelativeLayout rootView, @NonNull View divider3,
      @NonNull ImageView ivInviteFriend, @NonNull ImageView ivLogout, @NonNull ImageView ivOffers,
      @NonNull ImageView ivUserPic, @NonNull LinearLayout llNavDetails,
      @NonNull RelativeLayout rlInviteFriend, @NonNull RelativeLayout rlLogOut,
      @NonNull RelativeLayout rlSupport, @NonNull TextView tvCustMobile,
      @NonNull TextView tvCustName) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.ivInviteFriend = ivInviteFriend;
    this.ivLogout = ivLogout;
    this.ivOffers = ivOffers;
    this.ivUserPic = ivUserPic;
    this.llNavDetails = llNavDetails;
    this.rlInviteFriend = rlInviteFriend;
    this.rlLogOut = rlLogOut;
    this.rlSupport = rlSupport;
    this.tvCustMobile = tvCustMobile;
    this.tvCustName = tvCustName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params; attaching happens below, and attachToParent
   * true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves IDs in field order; e.g. if rl_LogOut is absent, the seven earlier lookups succeed,
   * id holds R.id.rl_LogOut, and the exception names it while the later IDs are not checked.
   */
  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    int id;
    // The block exits either by returning a complete binding or by a break, so the code after it
    // runs only for a missing view.
    missingId: {
      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivInviteFriend;
      ImageView ivInviteFriend = rootView.findViewById(id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.ivOffers;
      ImageView ivOffers = rootView.findViewById(id);
      if (ivOffers == null) {
        break missingId;
      }

      id = R.id.ivUserPic;
      ImageView ivUserPic = rootView.findViewById(id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.ll_navDetails;
      LinearLayout llNavDetails = rootView.findViewById(id);
      if (llNavDetails == null) {
        break missingId;
      }

      id = R.id.rl_InviteFriend;
      RelativeLayout rlInviteFriend = rootView.findViewById(id);
      if (rlInviteFriend == null) {
        break missingId;
      }

      id = R.id.rl_LogOut;
      RelativeLayout rlLogOut = rootView.findViewById(id);
      if (rlLogOut == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout rlSupport = rootView.findViewById(id);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.tvCustMobile;
      TextView tvCustMobile = rootView.findViewById(id);
      if (tvCustMobile == null) {
        break missingId;
      }

      id = R.id.tvCustName;
      TextView tvCustName = rootView.findViewById(id);
      if (tvCustName == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every lookup, so a root of another class throws
      // ClassCastException only once all children were found.
      return new TestBinding((RelativeLayout) rootView, divider3, ivInviteFriend, ivLogout,
          ivOffers, ivUserPic, llNavDetails, rlInviteFriend, rlLogOut, rlSupport, tvCustMobile,
          tvCustName);
    }
    // Converts the saved numeric ID into its resource name so the message points at the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
