// Stand-in for com.otpview.OTPListener (the OTP view library is not served here).
package com.otpview;

/** Told of every change to an OTPTextView and of the whole code once every box is filled. */
public interface OTPListener {
  void onInteractionListener();

  void onOTPComplete(String otp);
}
