package com.calderia.mfplPay.navigation_activities

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class TermsAndConditionActivity : PlainScreenActivity("Terms and Conditions")
