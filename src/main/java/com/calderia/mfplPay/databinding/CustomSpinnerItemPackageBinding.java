/*
 * Wraps the custom_spinner_item_package layout, exposing its root and one required TextView.
 * Inflating and binding an existing view share the same bind step, which checks that the view is
 * present before building the holder.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class CustomSpinnerItemPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPackageName;

  private CustomSpinnerItemPackageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPackageName) {
    this.rootView = rootView;
    this.tvPackageName = tvPackageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand afterwards, so inflate
    // always returns the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.custom_spinner_item_package, parent, false);
    if (attachToParent) {
      // parent is nullable, but it must be non-null when attachToParent is true, or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before the lookup so that, if the view is missing, the error path below can
      // report which ID failed.
      id = R.id.tv_packageName;
      TextView tvPackageName = rootView.findViewById(id);
      if (tvPackageName == null) {
        break missingId;
      }

      // The constructor runs only after every lookup has succeeded, so the @NonNull fields are
      // never null.
      return new CustomSpinnerItemPackageBinding((LinearLayout) rootView, tvPackageName);
    }
    // The resource name of the failed ID, for example tv_packageName, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
