package com.calderia.mfplPay.user_profile

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class ProfileActivity : PlainScreenActivity("Profile")
