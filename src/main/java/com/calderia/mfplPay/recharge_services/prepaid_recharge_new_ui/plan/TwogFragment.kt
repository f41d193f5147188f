package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan

import com.calderia.mfplPay.model.OfferSModel

/** The FRC / special / combo plans tab: the plan list of RommingFragment over its own list. */
class TwogFragment(items: ArrayList<OfferSModel> = ArrayList()) : RommingFragment(items)
