package com.calderia.mfplPay.user_profile

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to: a plain screen showing its title. */
class KycVerificationActivity : PlainScreenActivity("KYC Verification")
