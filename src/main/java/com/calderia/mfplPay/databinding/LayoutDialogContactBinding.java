/*
 * Binds the layout_dialog_contact layout, a RelativeLayout root holding six TextViews and no input
 * views, to typed public fields. The inflate overloads create the tree and pass its root to bind;
 * bind can also be applied to an existing tree. bind looks up each of the six IDs in a fixed order
 * and constructs the binding only when all are found. Otherwise it throws with the resource name
 * of the first absent ID.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class LayoutDialogContactBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view from which all six TextViews were located,
   * and it must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContactEmaiTag;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvContactNumberTag;

  @NonNull
  public final TextView tvWhatsAppNumber;

  @NonNull
  public final TextView tvWhatsappNumberTag;

  /**
   * Six TextView parameters share one type, so the order here must match the argument order in
   * bind; swapping two would still compile but point fields at the wrong views.
   */
  private LayoutDialogContactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContactEmaiTag, @NonNull TextView tvContactEmail,
      @NonNull TextView tvContactNumber, @NonNull TextView tvContactNumberTag,
      @NonNull TextView tvWhatsAppNumber, @NonNull TextView tvWhatsappNumberTag) {
    this.rootView = rootView;
    this.tvContactEmaiTag = tvContactEmaiTag;
    this.tvContactEmail = tvContactEmail;
    this.tvContactNumber = tvContactNumber;
    this.tvContactNumberTag = tvContactNumberTag;
    this.tvWhatsAppNumber = tvWhatsAppNumber;
    this.tvWhatsappNumberTag = tvWhatsappNumberTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, giving a detached root whose
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // only lends layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_dialog_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogContactBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Six lookups run in the order written below; the first null result exits this block with id
    // still set to the failing ID. For example, if only tvWhatsappNumberTag is absent, five
    // lookups succeed and the message names tvWhatsappNumberTag.
    missingId: {
      id = R.id.tvContactEmaiTag;
      TextView tvContactEmaiTag = rootView.findViewById(id);
      if (tvContactEmaiTag == null) {
        break missingId;
      }

      id = R.id.tvContactEmail;
      TextView tvContactEmail = rootView.findViewById(id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvContactNumberTag;
      TextView tvContactNumberTag = rootView.findViewById(id);
      if (tvContactNumberTag == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNumber;
      TextView tvWhatsAppNumber = rootView.findViewById(id);
      if (tvWhatsAppNumber == null) {
        break missingId;
      }

      id = R.id.tvWhatsappNumberTag;
      TextView tvWhatsappNumberTag = rootView.findViewById(id);
      if (tvWhatsappNumberTag == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been found.
      return new LayoutDialogContactBinding((RelativeLayout) rootView, tvContactEmaiTag,
          tvContactEmail, tvContactNumber, tvContactNumberTag, tvWhatsAppNumber,
          tvWhatsappNumberTag);
    }
    // getResourceName gives a string of the form package:id/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
