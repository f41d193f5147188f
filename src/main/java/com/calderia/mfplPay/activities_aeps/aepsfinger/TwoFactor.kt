package com.calderia.mfplPay.activities_aeps.aepsfinger

/**
 * Aadhaar Pay: the same capture and transaction as MantraDeviceActivity, with the extras AadharPayNewFragment
 * gives (its device as "selected_device", servicetype "AP", which the server takes as an Aadhaar Pay purchase).
 */
class TwoFactor : MantraDeviceActivity()
