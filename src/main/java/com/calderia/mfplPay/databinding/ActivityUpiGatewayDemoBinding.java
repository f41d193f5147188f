/*
 * Gives typed access to the single WebView of the UPI gateway layout, through inflate for a fresh
 * layout or bind for a root that already exists.
 */
package com.calderia.mfplPay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderia.mfplPay.R;

public final class ActivityUpiGatewayDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView paymentWebview;

  private ActivityUpiGatewayDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView paymentWebview) {
    this.rootView = rootView;
    this.paymentWebview = paymentWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiGatewayDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiGatewayDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; attaching, when asked, is done by addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_upi_gateway_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiGatewayDemoBinding bind(@NonNull View rootView) {
    // With only one required view, a single check is enough; a missing payment_webview skips the
    // return and falls through to the exception naming that id.
    int id = R.id.payment_webview;
    WebView paymentWebview = rootView.findViewById(id);
    if (paymentWebview != null) {
      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityUpiGatewayDemoBinding((ConstraintLayout) rootView, paymentWebview);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
