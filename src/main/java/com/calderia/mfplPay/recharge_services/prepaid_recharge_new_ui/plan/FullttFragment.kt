package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan

import com.calderia.mfplPay.model.OfferSModel

/** The full talktime plans tab: the plan list of RommingFragment over its own list. */
class FullttFragment(items: ArrayList<OfferSModel> = ArrayList()) : RommingFragment(items)
