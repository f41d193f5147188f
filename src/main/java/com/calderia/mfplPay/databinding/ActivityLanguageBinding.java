/*
 * Binds the activity_language layout, which holds six rows, each made of a ConstraintLayout, an
 * ImageView and a TextView. The rows share the name suffixes English, Hindi, Odia, Bhojpuri,
 * Bangla and Malayalam, and the layout also has a back ImageView and a continue view. inflate
 * creates the tree and delegates to bind. bind requires all twenty children and fails on the first
 * id it does not find. The returned holder exposes each child as a public final field, and nothing
 * here links a row's three views together: callers pair them by suffix.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ivBackBtn, an id also used by several other layouts; findViewById searches
   * only this root's subtree, so there is no clash.
   */
  @NonNull
  public final ImageView ivBackBtn;

  /**
   * The six cl fields are the row containers. Each one is looked up separately from its icon and
   * label, so a row can be missing one part and still fail bind.
   */
  @NonNull
  public final ConstraintLayout clEnglish;

  @NonNull
  public final ConstraintLayout clHindi;

  @NonNull
  public final ConstraintLayout clOdia;

  @NonNull
  public final ConstraintLayout clBhojpuri;

  @NonNull
  public final ConstraintLayout clBangla;

  @NonNull
  public final ConstraintLayout clMalayalam;

  /**
   * The six iv fields share a suffix with their row container, but this class does not check that
   * an icon sits inside its row.
   */
  @NonNull
  public final ImageView ivEnglish;

  @NonNull
  public final ImageView ivHindi;

  @NonNull
  public final ImageView ivOdia;

  @NonNull
  public final ImageView ivBhojpuri;

  @NonNull
  public final ImageView ivBangla;

  @NonNull
  public final ImageView ivMalayalam;

  /**
   * Label fields for the six rows, kept as the TextView type.
   */
  @NonNull
  public final TextView tvEnglish;

  @NonNull
  public final TextView tvHindi;

  @NonNull
  public final TextView tvOdia;

  @NonNull
  public final TextView tvBhojpuri;

  @NonNull
  public final TextView tvBangla;

  @NonNull
  public final TextView tvMalayalam;

  /**
   * Typed as plain View, so any view class under viewBtnContinue satisfies the lookup; callers
   * wanting a Button API must cast themselves.
   */
  @NonNull
  public final View viewBtnContinue;

  /**
   * Twenty-one parameters in a fixed order that bind's call must match exactly. Neighbouring
   * parameters share types, so a reordering would compile and silently bind the wrong views.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackBtn, @NonNull ConstraintLayout clEnglish, @NonNull ConstraintLayout clHindi, @NonNull ConstraintLayout clOdia, @NonNull ConstraintLayout clBhojpuri, @NonNull ConstraintLayout clBangla, @NonNull ConstraintLayout clMalayalam, @NonNull ImageView ivEnglish, @NonNull ImageView ivHindi, @NonNull ImageView ivOdia, @NonNull ImageView ivBhojpuri, @NonNull ImageView ivBangla, @NonNull ImageView ivMalayalam, @NonNull TextView tvEnglish, @NonNull TextView tvHindi, @NonNull TextView tvOdia, @NonNull TextView tvBhojpuri, @NonNull TextView tvBangla, @NonNull TextView tvMalayalam, @NonNull View viewBtnContinue) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.clEnglish = clEnglish;
    this.clHindi = clHindi;
    this.clOdia = clOdia;
    this.clBhojpuri = clBhojpuri;
    this.clBangla = clBangla;
    this.clMalayalam = clMalayalam;
    this.ivEnglish = ivEnglish;
    this.ivHindi = ivHindi;
    this.ivOdia = ivOdia;
    this.ivBhojpuri = ivBhojpuri;
    this.ivBangla = ivBangla;
    this.ivMalayalam = ivMalayalam;
    this.tvEnglish = tvEnglish;
    this.tvHindi = tvHindi;
    this.tvOdia = tvOdia;
    this.tvBhojpuri = tvBhojpuri;
    this.tvBangla = tvBangla;
    this.tvMalayalam = tvMalayalam;
    this.viewBtnContinue = viewBtnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root; adding it to parent is done
    // by hand below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go grouped by kind: back button, all six containers, all six icons, all six labels,
    // then the continue view. So if clOdia and tvEnglish are both missing, the message names
    // clOdia, because the containers are checked first.
    missingId: {
      id = R.id.ivBackBtn;
      // A view of the wrong class under any of these ids throws ClassCastException at assignment,
      // since findViewById is generic, rather than reaching the break.
      ImageView ivBackBtn = rootView.findViewById(id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.clEnglish;
      ConstraintLayout clEnglish = rootView.findViewById(id);
      if (clEnglish == null) {
        break missingId;
      }

      id = R.id.clHindi;
      ConstraintLayout clHindi = rootView.findViewById(id);
      if (clHindi == null) {
        break missingId;
      }

      id = R.id.clOdia;
      ConstraintLayout clOdia = rootView.findViewById(id);
      if (clOdia == null) {
        break missingId;
      }

      id = R.id.clBhojpuri;
      ConstraintLayout clBhojpuri = rootView.findViewById(id);
      if (clBhojpuri == null) {
        break missingId;
      }

      id = R.id.clBangla;
      ConstraintLayout clBangla = rootView.findViewById(id);
      if (clBangla == null) {
        break missingId;
      }

      id = R.id.clMalayalam;
      ConstraintLayout clMalayalam = rootView.findViewById(id);
      if (clMalayalam == null) {
        break missingId;
      }

      id = R.id.ivEnglish;
      ImageView ivEnglish = rootView.findViewById(id);
      if (ivEnglish == null) {
        break missingId;
      }

      id = R.id.ivHindi;
      ImageView ivHindi = rootView.findViewById(id);
      if (ivHindi == null) {
        break missingId;
      }

      id = R.id.ivOdia;
      ImageView ivOdia = rootView.findViewById(id);
      if (ivOdia == null) {
        break missingId;
      }

      id = R.id.ivBhojpuri;
      ImageView ivBhojpuri = rootView.findViewById(id);
      if (ivBhojpuri == null) {
        break missingId;
      }

      id = R.id.ivBangla;
      ImageView ivBangla = rootView.findViewById(id);
      if (ivBangla == null) {
        break missingId;
      }

      id = R.id.ivMalayalam;
      ImageView ivMalayalam = rootView.findViewById(id);
      if (ivMalayalam == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = rootView.findViewById(id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvHindi;
      TextView tvHindi = rootView.findViewById(id);
      if (tvHindi == null) {
        break missingId;
      }

      id = R.id.tvOdia;
      TextView tvOdia = rootView.findViewById(id);
      if (tvOdia == null) {
        break missingId;
      }

      id = R.id.tvBhojpuri;
      TextView tvBhojpuri = rootView.findViewById(id);
      if (tvBhojpuri == null) {
        break missingId;
      }

      id = R.id.tvBangla;
      TextView tvBangla = rootView.findViewById(id);
      if (tvBangla == null) {
        break missingId;
      }

      id = R.id.tvMalayalam;
      TextView tvMalayalam = rootView.findViewById(id);
      if (tvMalayalam == null) {
        break missingId;
      }

      id = R.id.viewBtnContinue;
      // The last lookup; reaching the return means all twenty ids were found.
      View viewBtnContinue = rootView.findViewById(id);
      if (viewBtnContinue == null) {
        break missingId;
      }

      // Casting the root needs the layout root to be a ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, ivBackBtn, clEnglish, clHindi, clOdia, clBhojpuri, clBangla, clMalayalam, ivEnglish, ivHindi, ivOdia, ivBhojpuri, ivBangla, ivMalayalam, tvEnglish, tvHindi, tvOdia, tvBhojpuri, tvBangla, tvMalayalam, viewBtnContinue);
    }
    // Turns the saved id into its package:type/entry resource name, so the exception names the
    // layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
