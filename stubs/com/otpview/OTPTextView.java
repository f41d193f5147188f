// Stand-in for com.otpview.OTPTextView (the OTP view library is not served here): a digit-entry view of
// one number field that reports each change to its listener and the code once all digits are in.
package com.otpview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OTPTextView extends FrameLayout {
  private static final int LENGTH = 4;
  private final EditText otpEditText;
  private OTPListener otpListener;

  public OTPTextView(Context context) {
    this(context, null);
  }

  public OTPTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // the number of digits comes from the layout's android:maxLength
    int length = attrs == null ? LENGTH
        : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", LENGTH);
    otpEditText = new EditText(context);
    otpEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    otpEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
    otpEditText.setHint(new String(new char[length]).replace('\0', '-'));
    otpEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        if (otpListener == null) return;
        otpListener.onInteractionListener();
        if (s.length() == length) otpListener.onOTPComplete(s.toString());
      }
    });
    addView(otpEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public EditText getOtpEditText() {
    return otpEditText;
  }

  public String getOtp() {
    return otpEditText.getText().toString();
  }

  public OTPListener getOtpListener() {
    return otpListener;
  }

  public void setOtpListener(OTPListener listener) {
    otpListener = listener;
  }

  public void requestFocusOTP() {
    otpEditText.requestFocus();
  }
}
