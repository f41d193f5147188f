package com.calderia.mfplPay.bottom_sheet

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class AboutUsActivity : PlainScreenActivity("About Us")
