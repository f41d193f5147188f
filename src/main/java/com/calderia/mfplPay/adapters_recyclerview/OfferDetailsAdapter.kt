package com.calderia.mfplPay.adapters_recyclerview

import com.calderia.mfplPay.model.OfferSModel

/** Only its listener is used: SelectRechargePlanActivity implements it (the plan tabs use plan.OfferDetailsAdapter). */
class OfferDetailsAdapter {
    interface ListAdapterListener {
        fun onClickAtOKButton(item: OfferSModel?)
    }
}
