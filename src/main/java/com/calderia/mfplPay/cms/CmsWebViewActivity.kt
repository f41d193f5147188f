package com.calderia.mfplPay.cms

import com.calderia.mfplPay.MainWebViewActivity

/** The cash management page whose link the server gives (extra "LINK"). */
class CmsWebViewActivity : MainWebViewActivity()
