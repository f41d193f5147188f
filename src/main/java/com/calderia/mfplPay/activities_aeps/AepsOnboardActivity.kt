package com.calderia.mfplPay.activities_aeps

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to: a plain screen showing its title. */
class AepsOnboardActivity : PlainScreenActivity("AEPS Onboarding")
