// Stand-in for androidx.viewbinding.ViewBinding (the androidx.databinding:viewbinding artifact is not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that binds the views of one layout; its root is the layout's top view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
