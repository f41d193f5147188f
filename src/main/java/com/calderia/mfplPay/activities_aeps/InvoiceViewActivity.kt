package com.calderia.mfplPay.activities_aeps

import com.calderia.mfplPay.MainWebViewActivity

/** Shows the invoice page at the "url" extra. */
class InvoiceViewActivity : MainWebViewActivity()
