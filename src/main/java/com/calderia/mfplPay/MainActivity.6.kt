package com.calderia.mfplPay

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.lanrinia.ldmoney.qrpay.QrPayReport
import com.lanrinia.typeone.upipay.UpiLoginActivity
import com.lanrinia.typeone.upipay.UpiTransactionReport
import com.calderia.mfplPay.activities_aeps.AxisBankActivity
import com.calderia.mfplPay.activities_bbps.BbpsMainActivity
import com.calderia.mfplPay.activities_bbps.bill_payment.BillPaymentActivity
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.dmt.DmtLoginActivity
import com.calderia.mfplPay.dmt.ViewDmtTransactionActivity
import com.calderia.mfplPay.dmt2.DmtLogintActivity
import com.calderia.mfplPay.fund_services.AddMoneyActivity
import com.calderia.mfplPay.fund_services.RequestFundsActivity
import com.calderia.mfplPay.fund_services.TransferFundsActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.main_adapter.MainAdapter
import com.calderia.mfplPay.model.GserviceModel
import com.calderia.mfplPay.model.HomeResp
import com.calderia.mfplPay.model.HomeRespChild
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.pancard.NsdlPanReport
import com.calderia.mfplPay.pancard.PanApplication
import com.calderia.mfplPay.recharge_services.MobileRechargeActivity
import com.calderia.mfplPay.recharge_services.dth.SelectProviderActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.toast
import java.util.Locale

/*
 * Home screen: navigation handlers for fund, recharge, bill, DMT, PAN and
 * report screens, and the lists of service tiles.
 */
class MainActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener, HomeViewPager2Adapter.OnItemClickListener {
    private lateinit var alertDialog: AlertDialog
    lateinit var dialog: Dialog
    private var serviceModelArrayList: ArrayList<GserviceModel>? = null
    private var dts: String? = null
    private var user_type: String? = null
    private var eko_user_code: String? = null
    private var latitudeLabel: String? = null
    private var longitudeLabel: String? = null
    private var walletBalRech: String? = null
    /**
     * Passes the operator code and screen name with the stored coordinates. latitudeLabel and
     * longitudeLabel go in as they are, null included.
     */
    private fun billPaymentScreen(operatorCode: String, screenName: String) {
        val b1 = Bundle()
        b1.putString("op_code", operatorCode)
        b1.putString("latitude", latitudeLabel)
        b1.putString("longitude", longitudeLabel)
        b1.putString("screen_name", screenName)
        val intent = Intent(this, BillPaymentActivity::class.java)
        intent.putExtras(b1)
        startActivity(intent)
    }



    /**
     * Builds one section, the fund requests group, from fundChildArray(). Clicks are routed by the
     * tile's display name, not by its position. A tile whose name matches no branch does nothing.
     */
    private fun setAdapter2() {
        val items = ArrayList<HomeResp>()
        items.clear()
        items.add(
            HomeResp(
                getString(R.string.fund_requests), fundChildArray()
            )
        )
        val adapter = MainAdapter(items, this,true)
        val recyclerviewHome: RecyclerView = findViewById<View>(R.id.includeHome).findViewById(R.id.recycleView2)
        recyclerviewHome.adapter = adapter
        adapter.notifyDataSetChanged()
        adapter.setOnClickListener(object : MainAdapter.OnClickListener {
            override fun onClick(position: Int, model: HomeRespChild) {
                Log.e("djhdd", "onClick: "+model )
                when {
                    // Both sides are lowercased with Locale.ROOT and trimmed, so matching ignores
                    // case, surrounding spaces and the device locale's own case rules. Both names
                    // come from the same string resource, so renaming a label keeps the match.
                    model.name.lowercase(Locale.ROOT).trim() == getString(R.string.request_funds).lowercase(
                        Locale.ROOT
                    ).trim() -> {
                        requestPay()
                    }
                    model.name.lowercase(Locale.ROOT).trim() == getString(R.string.add_money).lowercase(
                        Locale.ROOT
                    ).trim() -> {
                        // Add Money opens the prepared alertDialog rather than calling addMoney().
                        // alertDialog is lateinit, so it must be assigned before a tile can be
                        // tapped.
                        alertDialog.show()
                    }
                    model.name.lowercase(Locale.ROOT).trim() == getString(R.string.transfer_funds).lowercase(
                        Locale.ROOT
                    ).trim() -> {
                        transferFund()
                    }
                }
            }
        })
    }



    /**
     * Retailers need both the PAN service driver app and the assisted eKYC app. The driver is
     * checked first, and the Play Store page of the first missing app is opened. PanApplication
     * starts only when both are installed.
     */
    private fun panApplication() {
        // Here the role comes from userModel.cus_type, not from the user_type field used by the
        // recharge and bill handlers.
        if (userModel.cus_type == "retailer") {
            val TKisInstalled = isPackageInstalled("com.nsdl.panservicedriver", packageManager)
            val TKisInstalledt = isPackageInstalled("protean.assisted.ekyc", packageManager)
            if (TKisInstalled) {
                if (TKisInstalledt) {
                    val intent = Intent(this@MainActivity, PanApplication::class.java)
                    startActivity(intent)
                } else {
                    try {
                        startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=protean.assisted.ekyc")))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=protean.assisted.ekyc")
                            )
                        )
                    }
                }
            } else {
                try {
                    startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.nsdl.panservicedriver")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.nsdl.panservicedriver")
                        )
                    )
                }
            }
        } else {
            // Non-retailers are shown the logout dialog instead of the PAN flow.
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun panReport() {
        val intent = Intent(this, NsdlPanReport::class.java)
        startActivity(intent)
    }

    private fun mobileRecharge() {
        if (user_type == "retailer") {
            val intent = Intent(this@MainActivity, MobileRechargeActivity::class.java)
            // walletBalRech is forwarded as MAIN_WALLET even when it is still null.
            intent.putExtra("MAIN_WALLET", walletBalRech)
            Log.e("main_wallet", "getData: " + walletBalRech)
            startActivity(intent)
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun dthReharge() {
        if (user_type == "retailer") {
            val intent = Intent(this@MainActivity, SelectProviderActivity::class.java)
            startActivity(intent)
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun qrPayReport() {
        startActivity(Intent(this@MainActivity, QrPayReport::class.java))
    }

    private fun upiHistory() {
        startActivity(Intent(this@MainActivity, UpiTransactionReport::class.java))
    }

    private fun dmtHistory() {
        startActivity(Intent(this@MainActivity, ViewDmtTransactionActivity::class.java))
    }

    private fun upiTransfer() {
        Log.e("kjdhfjd", "upiTransfer: "+serviceModelArrayList )
        if (userModel.cus_type == "retailer") {
            val intent = Intent(this@MainActivity, UpiLoginActivity::class.java)
            startActivity(intent)
        } else {
            // Non-retailers only get a toast here, not the logout dialog used by other handlers.
            toast("This service is disable now")
        }
    }

    private fun dmtPayment(name: String) {
        if (userModel.cus_type == "retailer") {
            if (eko_user_code != "") {
                val intent = Intent(this, DmtLoginActivity::class.java)
                intent.putExtra("DMT_SCREEN",name)
                startActivity(intent)
            } else {
                val intent = Intent(this, DmtLoginActivity::class.java)
                intent.putExtra("DMT_SCREEN",name)
                startActivity(intent)
            }
        } else {
            // DMT is limited to retailers. Other customer types only see a toast.
            toast("Only for Retailer")
        }
    }

    private fun expressDmt() {
        if (userModel.cus_type == "retailer") {
            // A null eko_user_code compares unequal to "", so only an explicit empty string takes
            // the second branch. That branch also finishes the home screen after starting the
            // express DMT login.
            if (eko_user_code != "") {
                val intent = Intent(this@MainActivity, DmtLogintActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, DmtLogintActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            toast("Only for Retailer")
        }
    }

    private fun microAtm() {
        // Micro ATM does not touch dts. Only the AEPS entries set it.
        getservicestatus("MICROATM")
    }

    private fun aadharPay() {
        // Aadhaar Pay and AEPS both query the "AEPS" service status. Only dts, set before the
        // query, tells them apart ("2" here, "1" for AEPS).
        dts = "2"
        getservicestatus("AEPS")
    }

    private fun aepsPayment() {
        dts = "1"
        getservicestatus("AEPS")
    }

    private fun billPayment() {
        if (user_type == "retailer") {
            // A non-empty or null eko_user_code opens BBPS. Only an empty string routes to
            // AxisBankActivity.
            if (eko_user_code != "") {
                val intent = Intent(this@MainActivity, BbpsMainActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@MainActivity, AxisBankActivity::class.java)
                startActivity(intent)
            }
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun transferFund() {
        // This check is the reverse of the other handlers. Only non-retailers may transfer funds,
        // and retailers get the logout dialog.
        if (user_type != "retailer") {
            val intent = Intent(this@MainActivity, TransferFundsActivity::class.java)
            startActivity(intent)
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun addMoney() {
        val intent = Intent(this@MainActivity, AddMoneyActivity::class.java)
        startActivity(intent)
    }

    private fun requestPay() {
        val intent = Intent(this@MainActivity, RequestFundsActivity::class.java)
        startActivity(intent)
    }


    //******************Child Arrays*********************/////////////
    private fun fundChildArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        list.add(HomeRespChild(getString(R.string.request_funds), R.drawable.img_request_money_new))
        list.add(HomeRespChild(getString(R.string.add_money), R.drawable.img_add_moeny_new))
        list.add(HomeRespChild(getString(R.string.transfer_funds), R.drawable.img_transfer_new))
        return list
    }


    private fun financialServiveArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        // Non-retailers get an extra Add Member tile at the front. Both lists then share DMT, CMS
        // and DMT history in the same order.
        if (getUser_type() !="retailer"){
            list.add(HomeRespChild(getString(R.string.add_member), R.drawable.img_mf_add_member))
            list.add(HomeRespChild(getString(R.string.dmt), R.drawable.img_mf_dmt))
            list.add(HomeRespChild(getString(R.string.cms), R.drawable.img_mf_cms))
            list.add(HomeRespChild(getString(R.string.dmt_history), R.drawable.img_mf_history))
        }else {
            list.add(HomeRespChild(getString(R.string.dmt), R.drawable.img_mf_dmt))
            list.add(HomeRespChild(getString(R.string.cms), R.drawable.img_mf_cms))
            list.add(HomeRespChild(getString(R.string.dmt_history), R.drawable.img_mf_history))
        }
        return list
    }

    private fun rechargeServiveArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        // Despite the method name, this list holds the AEPS and micro ATM tiles.
        list.add(HomeRespChild(getString(R.string.aeps_npayments), R.drawable.icon_aeps))
        list.add(HomeRespChild(getString(R.string.micro_natm), R.drawable.img_mf_atm))
        return list
    }

    private fun utilitiesServiveArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        list.add(HomeRespChild(getString(R.string.rent), R.drawable.img_mf_rent))
        list.add(HomeRespChild(getString(R.string.broadband), R.drawable.img_mf_broad_band))
        list.add(HomeRespChild(getString(R.string.electricity), R.drawable.img_mf_electricity))
        list.add(HomeRespChild(getString(R.string.water), R.drawable.img_mf_water))
        list.add(HomeRespChild(getString(R.string.postpaid), R.drawable.img_mf_mobile_post_paid))
        list.add(HomeRespChild(getString(R.string.piped_gas), R.drawable.img_mf_piped_gas))
        list.add(HomeRespChild(getString(R.string.municiple_service), R.drawable.img_mf_municipal_service))
        list.add(HomeRespChild(getString(R.string.landline_postpaid), R.drawable.img_mf_land_line))
        list.add(HomeRespChild(getString(R.string.subscription), R.drawable.img_mf_subscriptions))
        list.add(HomeRespChild(getString(R.string.hospital), R.drawable.img_mf_hospital))
        list.add(HomeRespChild(getString(R.string.tax), R.drawable.img_mf_tax))
        list.add(HomeRespChild(getString(R.string.loan_repay), R.drawable.img_mf_loan_repay))
        list.add(HomeRespChild(getString(R.string.housing_society), R.drawable.img_mf_housing))
        list.add(HomeRespChild(getString(R.string.education_fees), R.drawable.img_mf_education))
        list.add(HomeRespChild(getString(R.string.municipal_taxes), R.drawable.img_mf_municipal_tax))
        list.add(HomeRespChild(getString(R.string.clubs_and_association), R.drawable.img_mf_club_and_assosiation))
        list.add(HomeRespChild(getString(R.string.cable_tv), R.drawable.img_mf_cable_tv))
        list.add(HomeRespChild(getString(R.string.lpg_cylinder), R.drawable.img_mf_lpg))
        list.add(HomeRespChild(getString(R.string.insurance_payment), R.drawable.img_mf_insurance))
        list.add(HomeRespChild(getString(R.string.fasttag_recharge), R.drawable.img_mf_toll))
        list.add(HomeRespChild(getString(R.string.fasttag_recharge), R.drawable.img_mf_toll))
        return list
    }

    /**
     * No toolbar is passed, so the toggle only follows the drawer's state. It draws no indicator
     * of its own.
     */
    private fun setUpDrawerLayout() {
        val mToggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.mDrawerLayout), null, R.string.drawerOpen, R.string.drawerClose
        )
        findViewById<DrawerLayout>(R.id.mDrawerLayout).addDrawerListener(mToggle)
        // Aligns the toggle with whether the drawer is already open. This runs after the listener
        // is added so later changes are tracked too.
        mToggle.syncState()
    }

}
