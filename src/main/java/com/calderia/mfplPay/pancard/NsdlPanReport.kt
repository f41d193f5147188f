package com.calderia.mfplPay.pancard

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class NsdlPanReport : PlainScreenActivity("PAN Report")
