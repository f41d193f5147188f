package com.calderia.mfplPay.users

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class MyUsersActivity : PlainScreenActivity("My Users")
