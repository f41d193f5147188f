package com.calderia.mfplPay

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.main_adapter.MainAdapter
import com.calderia.mfplPay.model.HomeResp
import com.calderia.mfplPay.model.HomeRespChild
import com.calderia.mfplPay.network_calls.AppApiCalls
import java.util.Locale

/**
 * Home screen activity that builds the service sections and routes a tapped service to its screen.
 */
class MainActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener,
    HomeViewPager2Adapter.OnItemClickListener {

    private fun setAdapter1() {
        val list = ArrayList<HomeResp>()
        list.clear()

        val serviceName = getString(R.string.quick_service)

        // Sections go to MainAdapter in list order, with quick services before utilities.
        list.add(HomeResp(serviceName, rechargeServiveArray()))

        list.add(HomeResp(getString(R.string.utilities), utilitiesServiveArray()))
        val mainAdapter = MainAdapter(list, this)
        // The RecyclerView sits inside the included home layout. Each call replaces any adapter
        // set earlier.
        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.recycleViewTemp).adapter = mainAdapter
        mainAdapter.notifyDataSetChanged()

        // Every tap on a service item in either section comes through this listener.
        mainAdapter.setOnClickListener(object : MainAdapter.OnClickListener {
            override fun onClick(position: Int, model: HomeRespChild) {
                Log.e("djhdd", "onClick: $model")

                // Route the tapped service to its screen by matching its label
                when (model.name.lowercase(Locale.ROOT).trim()) {

                    getString(R.string.broadband).lowercase(Locale.ROOT).trim() -> {
                        // The first argument is the bill category id sent with the screen title.
                        // Each id must stay paired with its own label.
                        billPaymentScreen("1", getString(R.string.broadband))
                    }
                    getString(R.string.piped_gas).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("2", getString(R.string.piped_gas))
                    }
                    getString(R.string.tax).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("6", getString(R.string.tax))
                    }
                    getString(R.string.electricity).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("8", getString(R.string.electricity))
                    }
                    getString(R.string.landline_postpaid).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("9", getString(R.string.landline_postpaid))
                    }
                    getString(R.string.postpaid).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("10", getString(R.string.postpaid))
                    }
                    getString(R.string.water).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("11", getString(R.string.water))
                    }
                    getString(R.string.housing_society).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("12", getString(R.string.housing_society))
                    }
                    getString(R.string.subscription).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("13", getString(R.string.subscription))
                    }
                    getString(R.string.education_fees).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("14", getString(R.string.education_fees))
                    }
                    getString(R.string.municipal_taxes).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("15", getString(R.string.municipal_taxes))
                    }
                    getString(R.string.clubs_and_association).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("16", getString(R.string.clubs_and_association))
                    }
                    getString(R.string.cable_tv).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("17", getString(R.string.cable_tv))
                    }
                    getString(R.string.lpg_cylinder).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("18", getString(R.string.lpg_cylinder))
                    }
                    getString(R.string.hospital).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("19", getString(R.string.hospital))
                    }

                    getString(R.string.insurance_payment).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("20", getString(R.string.insurance_payment))
                    }
                    getString(R.string.loan_repay).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("21", getString(R.string.loan_repay))
                    }
                    getString(R.string.fasttag_recharge).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("22", getString(R.string.fasttag_recharge))
                    }
                    getString(R.string.municiple_service).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("23", getString(R.string.municiple_service))
                    }
                    getString(R.string.rent).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("24", getString(R.string.rent))
                    }
                    // The remaining services open their own screens instead of the generic bill
                    // payment screen.
                    getString(R.string.pan_application).lowercase(Locale.ROOT).trim() -> {
                        panApplication()
                    }
                    getString(R.string.pan_report).lowercase(Locale.ROOT).trim() -> {
                        panReport()
                    }
                    getString(R.string.mobile_recharge).lowercase(Locale.ROOT).trim() -> {
                        mobileRecharge()
                    }
                    getString(R.string.dth_recharge).lowercase(Locale.ROOT).trim() -> {
                        dthReharge()
                    }
                    getString(R.string.micro_natm).lowercase(Locale.ROOT).trim() -> {
                        microAtm()
                    }

                    getString(R.string.aeps_npayments).lowercase(Locale.ROOT).trim() -> {
                        aepsPayment()
                    }


                }
            }
        })
    }

}
