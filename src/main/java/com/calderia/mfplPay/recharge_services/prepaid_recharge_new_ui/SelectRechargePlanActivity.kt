/*
 * Lets the user choose a prepaid recharge plan for a contact's mobile number. On creation it
 * requests the mobile operator list, looks up the operator for the number passed in the intent,
 * and builds empty plan tabs and a banner strip. Every network reply comes back through
 * onAPICallCompleteListner, routed by the flag string given to AppApiCalls. An operator that is
 * either detected or picked by the user sets operator_code and triggers offerApiN, which requests
 * both plan offers and R-offers. Plan offers are sorted into per-category lists on the main
 * thread, where the tabs read them, then setViewPager rebuilds the tabs over those same lists.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SearchView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.bumptech.glide.Glide
import com.calderia.mfplPay.R
import com.calderia.mfplPay.WalletBannerAdapter
import com.calderia.mfplPay.adapters_recyclerview.OfferDetailsAdapter
import com.calderia.mfplPay.adapters_recyclerview.OperatorListAdapter
import com.calderia.mfplPay.databinding.ActivitySelectRechargePlanBinding
import com.calderia.mfplPay.model.BannerModel
import com.calderia.mfplPay.model.OfferSModel
import com.calderia.mfplPay.model.OperatorsModel
import com.calderia.mfplPay.model.ROfferSModel
import com.calderia.mfplPay.model.SearchViewModel
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.network_calls.AppApiUrl
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan.ComboFragment
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan.FullttFragment
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan.ROffersFragment
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan.RommingFragment
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan.ThreeFourGFragment
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan.TopUpFragment
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan.TwogFragment
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements three listener interfaces so that operator picks from the bottom sheet, network
 * replies and offer taps all arrive at this activity.
 */
class SelectRechargePlanActivity : AppCompatActivity(), OperatorListAdapter.ListAdapterListener,
    AppApiCalls.OnAPICallCompleteListener, OfferDetailsAdapter.ListAdapterListener {

    /**
     * Inflated in onCreate before any view is touched; every other method reaches its views
     * through it.
     */
    lateinit var binding: ActivitySelectRechargePlanBinding

    //Browse plans results
    private val MOBILEOFFERS_API = "MOBILEOFFERS_API"
    /**
     * Per-tab plan lists. setViewPager hands these same instances to the tab fragments, and the
     * MOBILEOFFERS_API branch clears and refills them before rebuilding the pager, so they are the
     * single shared source of plan data.
     */
    var topUpArrayList = ArrayList<OfferSModel>()
    var rommingArrayList = ArrayList<OfferSModel>()
    var jioPhoneArrayList = ArrayList<OfferSModel>()
    var comboArrayList = ArrayList<OfferSModel>()
    var fullttArrayList = ArrayList<OfferSModel>()
    var frcArrayList = ArrayList<OfferSModel>()
    var dataArrayList = ArrayList<OfferSModel>()
    var smsArrayList = ArrayList<OfferSModel>()
    /**
     * Banner adapter and its backing list, both created in setBanner.
     */
    private var adapter: WalletBannerAdapter? = null
    /** The tab mediator of the current pager adapter, detached when setViewPager replaces it. */
    private var tabMediator: TabLayoutMediator? = null
    var bannerModelArrayList: ArrayList<BannerModel>? = null

    //R-offers results
    private val R_MOBILEOFFERS_API = "R_MOBILEOFFERS_API"
    /**
     * R-offer entries refilled by the R_MOBILEOFFERS_API branch and passed to ROffersFragment.
     */
    var rOffersArrayList = ArrayList<ROfferSModel>()
    /**
     * A new dialog is created each time the operator sheet opens; onClickAtOKButton dismisses it,
     * and only that sheet's adapter delivers that callback.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    lateinit var operatorAdapter: OperatorListAdapter
    /**
     * Activity-scoped, so ViewModelProvider(this) returns the same instance on every setViewPager
     * call; the search box writes each query into it.
     */
    private lateinit var searchViewModel: SearchViewModel

    //operator
    var operatorsModelArrayList = ArrayList<OperatorsModel>()
    /**
     * Read from preferences in initView; its pin, password, mobile and type fields are sent with
     * both offer requests.
     */
    lateinit var userModel: UserModel

    /**
     * Companion fields are static, so they outlive this activity instance and any class can read
     * them through SelectRechargePlanActivity. operator_code selects the parsing branch for plan
     * offers, so it must be set before the MOBILEOFFERS_API reply is handled.
     */
    companion object {
        var operator_code: String = ""
        var OPERATOR_IMAGE_URL: String? = null
        var oprator: String = ""
        var number: String = ""
        var name: String = ""
        var rOfferMessage: String = ""
    }

    /**
     * The progress bar is shown up front and is hidden only when an offer reply is handled.
     * getOperatorApi runs before initView, so the operator-list request goes out before the
     * operator lookup for the number.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectRechargePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBar.visibility = View.VISIBLE
        getOperatorApi("mobile")
        initView()
    }

    /**
     * Order matters here: userModel must be set before setData, because its lookup can lead to
     * offerApiN, which reads userModel's fields. The pager is built first over the still-empty
     * lists, so the tabs exist before any offers arrive.
     */
    private fun initView() {
        userModel = Gson().fromJson(
            AppPrefs.getStringPref("userModel", this),
            UserModel::class.java
        )
        setViewPager(
            topUpArrayList,
            jioPhoneArrayList,
            rommingArrayList,
            fullttArrayList,
            frcArrayList,
            dataArrayList,
            rOffersArrayList
        )
        setData()
        setBanner()
        setListener()
    }

    /**
     * Fires the R-offer and plan-offer requests for the current number and operator_code. Their
     * replies feed separate lists, so they may be handled in either order. The device id and name
     * are wrapped in string templates, so a null preference is sent as the text null. This is
     * reached from getopr after automatic detection and from onClickAtOKButton after a manual
     * pick.
     */
    private fun offerApiN() {
        rOffersApi(
            number,
            operator_code,
            "${AppPrefs.getStringPref("deviceId", this)}",
            "${AppPrefs.getStringPref("deviceName", this)}",
            userModel.cus_pin,
            userModel.cus_pass,
            userModel.cus_mobile,
            userModel.cus_type
        )
        offersApi(
            number,
            operator_code,
            "${AppPrefs.getStringPref("deviceId", this)}",
            "${AppPrefs.getStringPref("deviceName", this)}",
            userModel.cus_pin,
            userModel.cus_pass,
            userModel.cus_mobile,
            userModel.cus_type
        )
        Log.e(
            "OFFER_API_N", "offerApiN: "+number+" operatorCode: "+operator_code+" opr:"+binding.tvOprator.text
                    +" dId:"+AppPrefs.getStringPref("deviceId", this)+" dName:"+AppPrefs.getStringPref("deviceName", this)
                    +" uCm:"+userModel.cus_mobile+" uCt:"+userModel.cus_type
        )
    }

    /**
     * Kotlin's toString on a nullable String turns a missing extra into the text null. That text
     * would then be displayed and sent to the operator lookup.
     */
    private fun setData() {
        name = intent.getStringExtra("CONTACT_NAME").toString()
        number = intent.getStringExtra("CONTACT_NUMBER").toString()
        binding.tvName.text = name
        binding.tvNumber.text = number
        // The lookup uses the text just placed in tvNumber, which equals number.
        checkOperator(binding.tvNumber.text.toString())
    }

    /**
     * Asks the server which operator serves rec_mobile, and the reply is handled under the
     * RECHARGE_OPER flag. With no network only a toast appears and no operator is set, so the user
     * has to pick one from the sheet.
     */
    private fun checkOperator(rec_mobile: String) {
        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall =
                AppApiCalls(this, "RECHARGE_OPER", this)
            mAPIcall.checkOperatorApi(rec_mobile)
        } else {
            toast(getString(R.string.error_internet))
        }
    }

    /**
     * Requests R-offers for the given number and operator, and the reply arrives under
     * R_MOBILEOFFERS_API. With no network a short toast is shown instead and no reply follows.
     */
    private fun rOffersApi(
        mobile: String,
        operator: String,
        deviceId: String,
        deviceName: String,
        pin: String,
        pass: String,
        cus_mobile: String,
        cus_type: String
    ) {
        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall =
                AppApiCalls(this, R_MOBILEOFFERS_API, this)
            mAPIcall.rMobileOffers(
                mobile,
                operator,
                deviceId,
                deviceName,
                pin,
                pass,
                cus_mobile,
                cus_type
            )
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests browse-plan offers, and the reply arrives under MOBILEOFFERS_API, whose handler
     * parses by operator_code. With no network a short toast is shown instead and no reply
     * follows.
     */
    private fun offersApi(
        mobile: String,
        operator: String,
        deviceId: String,
        deviceName: String,
        pin: String,
        pass: String,
        cus_mobile: String,
        cus_type: String
    ) {
        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall =
                AppApiCalls(this, MOBILEOFFERS_API, this)
            mAPIcall.mobileOffers(
                mobile,
                operator,
                deviceId,
                deviceName,
                pin,
                pass,
                cus_mobile,
                cus_type
            )
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The adapter is attached while the list is still empty. Entries are then added to that same
     * list instance, so notifyDataSetChanged is needed for the pager to show them. Each
     * BannerModel pairs an id with an image source string.
     */
    private fun setBanner() {
        bannerModelArrayList = ArrayList()
        adapter = WalletBannerAdapter(bannerModelArrayList as ArrayList<BannerModel>, this@SelectRechargePlanActivity)
        binding.viewPager.adapter = adapter
        bannerModelArrayList!!.add(BannerModel("1","data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2wCEAAkGBwgHBgkIBwgKCgkLDRYPDQwMDRsUFRAWIB0iIiAdHx8kKDQsJCYxJx8fLT0tMTU3Ojo6Iys/RD84QzQ5OjcBCgoKDQwNGg8PGjclHyU3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N//AABEIAIUA8wMBIgACEQEDEQH/xAAcAAABBQEBAQAAAAAAAAAAAAAEAAIDBQYBBwj/xABDEAABAwMCBAIHBgQDBgcAAAABAAIDBAUREiEGEzFBUWEUIjJxgZGhBxUjQrHBUtHh8CRy8RZiksLS0xczNFNUc4L/xAAaAQABBQEAAAAAAAAAAAAAAAABAAIDBAUG/8QALhEAAgIBAwIDCAIDAQAAAAAAAAECAxEEEiETMQVBURQhcYGhwdHwIrGRkuFC/9oADAMBAAIRAxEAPwDzTQkWorlJGJbuDE3gmhLQijEuGNLAt4NpSDURy07lpYFvB9KcGKcRp4jRwNcwcMS0IoRrvKR2jeoCaFzQjOUmmNLaLqAZYmFqLdGoyxNaJFMGIHdanhPgG6cVUM1bbZqOOKGYwu9Ikc06g0O7NPZwWcLcdV6P9mXF9l4dsNZRXh8zJJ6p0rRHGXDSWNb29xUF7nGDdayyxTtlL+XYq5vstu0L3NfcbR6g1PPMkw0eJOjAUtJ9kt8roufS3KzyRu6OZNIR89GCtJcONuEqqhq7fJU1bqariMMhZAQ9oPcZBGfgqKrrOB3zF1JdLxSxOxinjHqsA0YALmOcRlmcZ6uOOpzl6TU6ycc3xcXl8bcrHx8y/ZVp0/4P6i/8GeJP/nWr4Syf9tcP2NcSNBJrbWQOv4sn/Qo45+CIW6YLteY2YDdAedIwcjYx4IznYgjfIAKfTXPhqjq6eopeIruBDK2SdkkJkdUaXMcG5wzTkxjchx67hXFbY35/6siddWO/1POW7sBHskZC7hOa0hrQ7GpowV0NV0ptoZhIBSaU4MSG5IgF0NUuhO0JB3EOlINUwZuE98ek4SBuB9CRaptGUhGkLJBhJEcpJIOS25CRido0HpnKszCR7TC0eYXNDVY2mP12iq5CaYFbmnB3CYadLaHrFSYcJCJWjoNlEYcFLaOV2QIRJwiRYjThGjtA7QURJwiRQjXdCO0Z1AMxJjokfy00x7JbQqwrXRKJ8asXxqB8aY4k0bAB0ajLEa6NRmNNcSxGYGWLmhF8onokIHHtlNwO3gmhLQjDA4dsLnJPdLAd5Doj5Qxq5md89MJuhFCJPEKSiB2AgjThGjW0+U8U+EcDOqACNdEeUdycdifckYjjbB8ksC3gkcOqRo80VNS5afJT0UJdUNBGOv6K2NLlpHiMIPgcpGbbFkJ4gRogLTpHUbKQQuQwJSYByElY8hySA7JphpGNsrro43H1mAjzCgbJspGvUziZKsyI0cB35YHu2TTRQ9gR7iVM16eHZQ5HcMCdQMPs5z5oOpoeW0uV3tg5OMd/BV9RVCVxBGYRtqT4tsimtqyin0913SiJIwDlu7ex6KMsUgMkYC7hOxhczhEQsLjm7KeZzZJZJGRNhaXbRtJIb81EUAruQPaoXMRRCjcEGSKQI9iYIi44CLLUXQUnMkbtnxUcuOSaMiGitT5sYWpt/BNbVMD2UrsEdTgD6rZ8G8OwxwNq6mIOzvG136laS73GntNBLV1L9MUYz5+4LJu1bTeDa0uhdmPV9keW1vAtdDE57qZ2O+CHfosxWWaSF2zT4dF7jYL3Bd6SGaPQOazUGtk1aemx8Hb7jt4oXiWww1sLqmFgE7RkgfnCFOreeew7U+HuGUu68jwp1HIw7skPuanx0tQ4gMgePMhaWtpuVIW+e3uRNrpDJI0BurPbxWi7Uo5Mnp5eCnorBVzlv4Tt+2VpKfgWvkYHClwCPzED9d1u6Cjo7DbH11fIyPls1ySv6MCw9y+18NqC21WvmQA4bLUPIc7z0gbD458gqatuub6aNOvRwiszYLW8FVkAzJBpb4np9FQ1XD80Tjl7RjzK3fDP2n0N2qmUV0pRQzSnTG/XricegBOBpz57Kw4usrBGKiFv4Z2c0dGnxCMbrK5bbER36RKO6DPMKChkZUuyC/1cZxt1Cto6R5O0eFJA3lvfgYHTHiVbUDNbm5GQVPZPzKtcclJ9wzSVDiyPLXHICuqXg2tkYCKYgHu4gfqt7Z7ZHSxNlkYDKRnf8oVsOqoT1Mn2NKrRrGZHmZ4KqgceiE//AKH80l6ako/aJ+pN7LA8KttFUXCsjpqRnMkd2OcDzK13+wphY11Zd4onHs2En5HUP0QfBtXT2Ggq71WMe4Pe2mia3GScaj1+HyRtbx1b6jrbZy8ZGrmNbt4Hqr+rs1bbWnj2/WYmjp0cYKWpfL8ufsH0fA1FJDqNwllD92vY0NHy3UruA6NsLgK2p142c7TgfDCw81fw892scMxgNGGtFUQ1vbLWhuGn3fqrazTUUdtul0preaR8cYhY4VD3anvGNwTjIGD0yPio2tWuZN/T8lyL8PfEV/ZSaXzExA+oDhz29x4BS8lgZoDQGDoOybG9rWAN2HbZSB+Vo5wY21MrZqb0Z+4zE/r5e9RzU5aMw7s8Fbuw9uHDIQU0LoTqaSWfxeCfGWSvZCUeUVg2GMYHxXOpH9ETIwSb7Z/VR8t7N3/uniUsjXD+9k3H9/2U8NdI7DGlx8sfyRDaCTGqZwYO52OEG0hyQHj3fFMI93wwiZXQM9WIAj+N2Mn3BQEnPcg9zn+iIUHMoIpomyRyPGoZxhWlntml7TrDvgqy1Sgaoj06t/daK2yAPbjqVVubSaLNKTaZ6lTRtip44mey1gaPkqHjazOvVrdSsL26nBwc0Z0uHl37ovS+6UNNJBWSwEbSGPqfEeW4G6HdZKtzmE3SUlvQkPONzsPX2BBx4+a5+azlNHaaWag42xnhrlcFXwHw3PZg7nEluS4lzdJLiMbDsMD4raFZ6GwzwgD7yn0udql0lzTIdRJ31bZGBnr6o8wiqGnltkc9RV18lSzQ329tOkb437oQW1KKQ7U2K2crZzy37sGA4kibFXzsZ0bI4fXA/RHcJU4fcoMjIDtXy3VJf63m1UkjjnLifmiuF7s2KpiJ6Ndk56kLXlCXROXjOPW59Qv7bqyZtJabbEHllVK972s6vLNIa35vz8FW8GcN0VXZLHXNpaZ9ZUVFQyZ1VCZo3MbzMDllwGxY3f3race2SqvdopquzShtzoZBU0jhj18dWjO2+xGdsgZ2XklbxpxP95xS1VbJFVUepojMDW6C7Y5aRuff8PNunUrKVCHDXc2JcSywyPgiGSmZTOuo++Zrf94Mo/RnaOV4a+x/T6r1LhqrkvP2f0dTVlz5ZKP1nO6uLcjJ8yW5XlNgufFV8hbw/a6p74CzlPcY24iiOxDn4yG+Wc46L2T0ensPDkNBA7DIIRAxx6uOMZ953KbqnLiMnl5Fxtb8jzif1ZHY7lXXDYElXAx2MF4znuoJ5g4565PVHWuobFLHIAMtIIynWZcDKrwphvEfGFRSXYWWwW91fcQAX6s6I877+PUZ3HXqrGzX+Z1tlmv9O2hqIKg08rWZczOAQ7IzgYPfwRNVbTV11PXUlR6ONJdKI24MxIAaXHO+kahg5GSDg4wn1dhoK2kipqmJzo43OcDqOSXAhxJ7k6jlZOJ5bydU7NK64w249X55/rHoS0t3opoQ+SWKJ2XAskkbkYJHb3ZXEOeHLcCfw5Nzn2x3XEf5ED6GeGzznib/AAdDarSMsdT0/Omb4SSbkH3fuqemoa2s/wDSUk848Y4nO/Ra6W92+suM9TauH5blVSOy6WoaXhpGwwwZAGO+ysDNx5U45NLT0jMbNaGf8xJW8rpQilhL4s5KWmhbNyTbXuWeFwuXwY7/AKavgGr7rqcf5N/krK+Ry2rh+1W2SNzJJS6qnBbjDjs0e8DIKt5Y/tBhGsSa8fwmE/TCDj4wr2yG38S21s8TjiSN0WiT346Hy2HvCHUsm0+JY9GO6NNaae6LfGWuDMMlRtsDKi40kEudEs7I3Y64c4A/QptbaHyXiopLNFJVwholj0DflkAjOfDOPFSUtFcLVc6GpuFBUxRsnY8ks7NIJGenQKZyi48PkqxrlGXK4T+RqXcOUY4hEDXSGhMJkc/VvqDtBbnHjhVklmfJW1rIXRspoJzFzKiUNB32G/Uo88SU4p3wPjl1en85p0gYiMgkI69duiY66UVa2qpp/SI45at1RC+NgJOdiCM+B+qpxd0e5ozjp5LC+P8AwCp+FJHRXRtTmOen5fJ1yANbknUSemMAJU/Dognnhqoua5tK6djmPAa4DGHZHUddle1dzpubX09dBNEyRkcYbgFzQ3Jy7fzBVZU8Q0dPK6OJszqdlvfSxSYBJe7G5GdhsnRsukQSp00ce78v7ENTaQG0EdCMPnpPSJNTtLWDuSewWbvdJXUs7G1TmGN7A6F0L9THt8QR1WgpuJ6SJ1JE6OZ0bbd6JM8Rtc5r9vWAJw4bdD/RVHEVyirnU0dPLNJFTsLQ6WJkWSTklrW4wPfn+c1TtU8NcENypcMxfPH2KIg99XyP9E3/AIfjj+qlO/h8cfyK4QO+fmrhSTORPMb2vbnLTnur6nqCC12+BuMZVA5rcbED3gfuUXSSHGgEHT4YUdkcolrnhm+sV7NI4DJMZ9phWrpr7b5xn0hrHd2v2wvK6Zzsj+ic1sxkeRnGo9MLNs00ZPOTUo1s4LHdHqlRerdTsLn1UZx2YdR+ixHFHFfpTTFB6kQ3xnc+9Uc7Z8dHH5qqnhqXvw2NxP8Afj/NGnSwTy2LUa+yccJYBKyV8z9TycHoD/VSUE5p3gg4wpBbJcFz5Gjybk/39UG9kjJdL24d+q0cJrBl7nk9L4a4pbBEIKnL4x7OPaatDUjhy8aX10NvqiOnpMbHEf8AEvIqBs5zjOPJXUBm0gDVhZtumSlmLwa2n101HDWT0Q3KzWmnMVG2BjG9I6eMNb9NlkL5fH1ry55wPytHQBU9S6cePxVXM92r1vHdKrTpPLeQ3auc1jsWnpGoBN+9OWeXC7b8zlTy1R9iPoh9bg3bqrXT9St1PQ9E4c4p9HAiqAXQ9h3HuWwp7xb6huplVGB4POF4tR8zqrmD0jSOuPJUrdPHOUX6dVNLB6mbtb2nBq48j/eSXl7hPn8y6ofZ16k/tUvQIrePK1g5Nrp6Wkhbs3QzPy6D6Kok4uv8oJdcps/7jWtH0CtbxwlbrE2I3S8vzKSGsipfWPifa8/qruL7NrfgGSvqnHtgNH7FX+ppILOO/uMro66x4cu3vX9IquHuI7sKC619XWumipYAGNeAQ6V5w09MqYXaLjG2y0Vxpo4LlGwvpZ2dHuAzpGemQOhyPoh+L6Wk4foKazUL3v5spqpjIQXbDS0bD3/JZmGoLJGvicS8HII7ORhVGxdSKx6AsusqfSm8rHPzNFwRTRRVFwfM97mm3ya9Gx05bnGe/wBFfGKmNopKei50lDVVTRLJLJl8RyBpxjb3/wA1i6OaogDjHKYtbCx2l2C5p6g/32RUNa+GB8LZn8t3tNDyGn4fJKyqUpbsgqvhGGzHqaW9Wy3TMkbyooHxVUcTJIYpG4YXAEPcRgnGTlCXUMp5a2GCzMjjpZowKlhLSwEj2s+1n6ZVNcLnVV1MaeeeSRmPVEjsgfDuqKqu9xqImQVNbUSxxkFrHyEhpHklXRLjLFZfBt4WP8e/9+R6BfJKaruHENPLSxB1HAJmTjOvWGt6nPhjsuPt1M21V1PU0lMyaC3mcBjHl4djILpCAN/4R5rzp9zrXSVEnpUxfO3TM4yE8xvgfFTHiC6OibE641JjDCwN5hxp8NvII+zTSSTC9TXJtuPfPp55NpNR2o3Oy2n7ugbHVwxTS1AJDj6rvVA7ai3HxUXoEFbbZpKu0RW1/wB5RU7XxsLPULwD1779RssfTXqVtZTVFWDUCDSAyR5xpHQDwx2VjfeK23G3yUdPTzxNmlEkj56p0x26NbkbAJrqsTSX7yPjbU0218se74F3xTQ22O3XEwU8cE1HMxsJgp5mnGQCJHOGlxI3ysOXDO37qStvFfXRMhq66pmhjOWNkkLgD8UGX+fy6KzTFwjhvJVvlGyWYrBOXY/v/VEUeTKMZ322/wBVX61c2OPmSNGM5TrJ4jkijXlmz4asElcQ45bG3q8/oFtqWy2+lZhlMxx7ukGo/VTWmlbRW6CBgxpaNXv7qn4tkqJoW0NI8s1DM0jT/wCUw7A+87492eywbbpSZ1Gl0kIpJ/Nssam32qSPEsEAa4hoc1oG59yzN/sJpWc2D1ojt5g+aXBkdVVvAmbUspaYAYnzrmkb0c7xA6jxO/YLaTxMnifC8Za8YKKlKtitorsTx8jx6Zxa/cAELraOKtwHNLT1DvNPvsPo9ZJGRjluLfkjuGIvSquGLOA92D7lpuzFe4w1UpT2lxw5woJI+dWEsiPsgdXD9lrorXQQtDG0kJA6amhx+qbXVMlKYIqdrA0td7QyBjGB18/ohTc5zjTJANZwz1D6x+a5jV+NaWq113Tw/g/sjoKNGoR/iiWtsNvq2EGBsZP5mDC8/wCJbDJb5dJw5j92vHdb019Uf/aA84z/ANSguTTdLPViZjdcBLmY8gD+6k0PjWlvt6dM8v4P7oZqtFmDeMHjUzCx+D4qaipXTO1EZGeh6lTXVgZK4AYyrPhqj9Jq4o+mpwGfDJwumnZiGTBhDMsGl4a4Y9JjE1TlkPYY3d7lsYLVQQtDGUkRx3c3UfqpmTU1PLFRtkYx+kBkffH9hEhY07JTfJv1UxggQ22hJyaSLP8AkXEakmZZJsj6Hj9dxjLcquGea0UU08GTEXa3BufcQCpKj7Qb0cx/4SMke0yEnHzJCy0MzIgAwfHxQddN/iCfILcVVL42nNyu1HL3dw+prZKuofPVSvlmfu57jnKYKkjbsqszrhnVjKRV6bbyy39Kwl6WqX0jCXpKax6g0XgqsboCsd+Lq7O6fugvSkyWp1tx5oJ4ZJ08kzpEwyoQyphlR3hVQbzU0yoEypGVN3DlUHGVc5qBMy5zUtw7pB4lwQtDw7PplafPCx/NVhba3lyNJOAo7HmOB0a8PJ9MU8rZ6eOZnsvYHD4hefUXHNTU2c3Zlrp43OMRmlkMjWxsdDrBcNOrTqwzWAW4OrcDCM4H4pgkpmUVXIGNG0b3bAeRPZXTODeH20DaNtCeQCC3FRJnAYWadWrOnSS3TnGD0WLKLi8M365qUcoq5uNZIKq4UooYg6mfKWfibSMa6NocNu5e8H/J5rag7KnqOGbPUFzpaMantkYXNke04e5rnDYgjJY0+WNlUcRXuks1tNvo5Hvl0lpLpXSlre+XOJJPxQjFyeEKc1BZZieKqxslwqXs6Okc75k4R/BFY1l0gLu7sfNYm5V/OkJO/wCyJs1fyXtySB5LXdeatpz6ni3ce33gZmgLRnDH/q1edT8MX6SfmRVkbOUM059KeCzLWNc0DTpa45n/ABPa9dvTGFtLHdKK+U8UdZj0qIY9stLs+BHuGQrf7qoiT+G/P/2v/muM1fheplqZ2VySUscNZ7LH5OlrthKKZg6GzX2K5W6aqr9VNSn8T/FyOMgLJMtI0gOw5zAHHfDAeq10cnJs1dUOBDZASwke16oAPuyjTbKJg1GM4G51SOI28clZPjLiGKSP0WmkBjB9Z47nwCk8M8Isr1HVskm8YWFheozU6iMa8GFujg6c46Eq+4PligrqeR2NnDOSsjVy635647o60VfKkbvjOy7GyvNeDnoSSnk9duFlmq7kKuOvlgYITHojzucHfOfMduyho7BPSwwsdXySaJS8gg6d8bAZ8vqu8NX6Kup44ZpGioaABk+0tAFz1mjrcnuX1Z08NZZKCSfHwRmTYJQcG4uz/lP811aZJVH4TpX/AOfq/wAkvtdv7g+XG1ajqajU8O8lVibIBGw8EjMusUjmnUH89c5yA5qRlR3jekGmZNMyDMi5zEt4VUFmZNMqEMiRehvHKsJMqYZEPrXNSG4eqyfmJcxDly5qQ3B2BJkXOYh9SWpLItgQJE5spacg4QupIOSyHYaC3XZ8PRy11r45raSMMiqntaPy5BHyK80Y8g7LvOcD1wmzhGUQrMXweo13H1wqonMfVvIPZuGj6LK116fOTv8ABZoTOPfKXNPdCFcY9hs90u5ZGoLtz4qaKoLCCDhVYkUjZFOpFeVZrbfepIC0tfuPBaml44roWBoqjpA6uIP6ry5sxHQ4Urah38SZKuEu6FFzh2Z6LX8YVdUPxql7256dvkqCpuTZ3HLiCexWc9IJ6nK62cZ3bnyzhPhCEOxHPdLuy1cH5y05UkM0jHtz4qqE8f5XPjd4dfqpqau0TxmUufG1wJGeo96lclgYoSRpbdc5Gvw04IC1NHxRXxMDWVLseDiDj5rzy43WnlrZJKGExQO9ljjnC5T3Hc6i0DI/Q+SrzqhLlliErIvg9LPFNcTvUv8A0/ZJebG4s29ZvQeHh7klF0KybqWfrMblLKSScSiyllJJIAiVzK6kgE4SuFJJIJxIpJJCOJJJIBEkkkkISSSSQhBdSSRAdCcCkkkBjgU8FJJOGseCnApJJyI2OBTg4rqSI0Wpd1kDZJJEQhI5OEjkkkAo7zHJJJJBP//Z"))
        bannerModelArrayList!!.add(BannerModel("2","data:image/jpeg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2wCEAAkGBxISEhUQEhAVFhUXFRcVFxgWFRYVGBoVGBcYFhgVFhcYHSggGBolGxUYITEiJSkrLi4uFx8zODMsNygtLisBCgoKDg0OGxAQGy0mICYtLTAvMC0tKy8tLS0tLS0tLS0tLS0tLS0tKy0tLS0tLS0tLS0tLS0tLS0tLy0tLS0tLf/AABEIAH0BkgMBEQACEQEDEQH/xAAcAAABBQEBAQAAAAAAAAAAAAACAQMEBQYABwj/xABAEAACAQIEAwUECAQGAQUAAAABAgMAEQQSITEFQVEGEyJhcTJCgZEUI1JiobHB0QczcvAVQ4KSstJTVGNzouH/xAAbAQABBQEBAAAAAAAAAAAAAAABAAIDBAUGB//EAEERAAEEAAQDBQcCBAYABQUAAAEAAgMRBBIhMQVBURNhcYGRIjKhscHR8BThBiNC8RUzNFJiciSSorLSJTVDc4L/2gAMAwEAAhEDEQA/AHq49d0upJLqSS6kkupJJnFYpI1zOwUefPyA5mpsPh5Z35Im2fzfooZ8RHA3PIaH5t1Wexfao7RR/F/+o/eukw/8OCrnf5N+5+y57EfxCbqFnm77D7qA3aLEH31Hoi/rWgOBYID3SfMrPPG8YT7wHkPqtd2TfvcPJicZOsUYcRRERlnkktdgEB1Auuo5k9KyeI8KwsJGRxHx/f4rX4Zj8biiWhgd8PU7K0xeFVQjpIXV81iUaNgVOVlZW1BH61hYiDsq1u+6tlsxyFxLXCiK5gjXYghMMpG4I9Raq5sbqQEHZKBTUEaaaigmlWGHnzaHf86CrvbSkgUFEiAoIIgKSCICgglAoIIgKCCUCghaK1BBLakgltQQS2pJJbUEEtqSVrrUkl1qSCiMljaoipQUmWhaVrrUbStJakja61K0rQkUbRtHANac06oO2Um1PTEhFFJCRRRSEUkbQkUUUhFFFCRRRQkUU5CRRRQkUUUJFFFVmJfM1/gKStMFBMmipEJFFFDaiihoorqSS6kkuo0autErF0ofFeIrAmZtSdFXmT+3U1cwGBfi5MjdANz0H36KljsczCR5nankOp+3VYfG4x5Wzu1zy6AdAOQrvcNhYsMzJGKHxPeVw+IxMmIfnkNn4DuC2+A7M4GHBwTY/vBLiWLLlcr3cNlsWGU30Iba/jA0teqOL4j2UmUeH3Wjw/hMmMY9zR7ov7BZ7trwRMHie5iZmjMayKXsWsbgglQBoysNqvwSmRmYrKkZldS0nYTtjHFEmGxXgSBjJFMkQdlvdmiawuMx1DDe1jpVXF4QyOD27q5g8Z2LXNI0I768/wCxVs9sqkqlfo9X/7PmrBQ9AeTRhQeBvYpXHYHjPhbNCnUWKsz3XjDcqVt4k0rcqTS8uvRWHFgurG5tnC3rnI6oIjDcAzHoBN+g3N9oveoebpzH21fAvT/8fGaWNLa2kyt5gk22A5Ht+9rJZtksjyiOJ1dY6nVd+vt5zCoWhwHMeyW4JMgDTV8fm81MnDsX/2P0dGRnqOQOP8fspJzoabGkz6q42w2MGcNhBKvXEmRDJ2m/Mj7cVpl/0xT8ntbPdCTG3NSm+iiueG0v2b9kHi2J8Q2NoC8hukG4ueJOt9t9uWrxJdhtmXY7jTdvSagCl9uWlAsoUo1D4+gpLF0xVjwDhoW+q9xt3A10+NoFcP3Pov3+SgniuJl8/uf+D4aAo7O92N9Q4lGzmeEgkiMWm4i3zI4k+dQ0ST1nAl3mPGCRcbPyqnLDvfnN0JHB0gMJbddb1Ltlof0Fye3cPj3LlaX8HwqN+uLZ8x8lVtt9Gz/AHZpsTKp/wCaOD+fQfVqdJxX6iESLqdO+eJFaTisrAcOvEzjNPbbexLDx3VpH4LKXPnpVjE8WymOdzzJy2ZsJMhaaBR6dXz6VjLE0aRO7Bkh1bZQ9d0gXSL+iq4qN/fcoQePx1IM0ROV/a3BBrdSL7dBuQ66HyVOHx5MrADhrbJ3bJrKKrYpykLrqTwAWHFW28bU+ojyHyi0ms0Fv2+p9sWu0pNs2ge8FVa9xdX4nO54OBi81TX8TMKcqZdbGzLj2gWm7UQoRyrjQ+cxdXz2UQRtIytxGhPhUsH2EVXP58YLNxWuo8dnz+ZfYq+0+nYK2XMCeP6qzBN4zt/8f7NaObMb3OBybuepG3hevQzgMY7GNQsgyZNE0KhnbiMv+LXBD5+JrnUoVbHr/wBiaybfw/NIn5fjnlB1ufH4gnNfluPTOl1WOvA4G4oklXc46rrw+AOdIO6e45YG/I3cjbdFnZDgtrkHQ2XiirnFfscPLOXNiXy7P1nxEeGa3Y5fn8hqeDLpaJ/icP1P5K62nrVa+iR3w3EQsbkpP4TsY7I/cSr3qzk2ZR1w9JzGXq8u+CZeQuhC2JDdYvnE2HAWmU34nd+SIrbLuf4RiykUpmn+fzJdz2PzX/H9qcxXF6uLUe2bO7YTizIbLUVAJhpwIhb23jbbdCrsKdNL2Hu1xPYHY72eS1iy6Rxn3m6HgHiK8qAtZyN+3L5Zi2FEsCkQ9IVCVDaHMzO13SBzRnM2SuVxJ+gzOeQNxsMh5CeTt/hyz+Nix5sPNprmYhN/1Bqq0C+yuoBeZB8kbSBw6Ab3XVi12urxvzRJWJGCzm5AZnpqVhtwgptoo72q1wAxstDaUO2ZsLZrmr80kjZnPdsQzcqNyfCO0aYqIn2R2t2SWhq42ojZjrtfVHF80Gbhc9RCxDS5IZmzXIsBkjvqdAK9xjU3tw6d5ImDqf1NzWp0VlaMX5ll5k3PxWqUOYwsfS4XB+LRd69zQLFtRXhp42KbKzN1ovTcbrTz5pG6Q4lrDVPuXv79AalUprwSyZMpOysxpPO0fiVyGx55/9dkDKZAxFl3bPXxHJQmgo/wz/lbeKv5pK0hTFYi8Ddw+pHPoLLNaaDRkIawt+OnBRPMTVqxZqsmxM4bu7mZJM0eU2vboeI/OFVTdqQw1W0sDNJKWwAGYO2gGhs1gJtfnUwEJFZwGEhiBgQ8IotGs/rb8T2BsEswjudlNFmNuOw/bxt1vQgWsx0S8a7JxBFVMUMCSNBE13tZ/IAFsua2gF/LjTG7RvlMnX3q7RgNlbfoXiqaj8h/q/qszB+yeTE7dtiIGNoRYBXtfVjbVaDcsfgYdjIMr2Au3/uFTj5bg9eL2W+kryOTGbjxbj4k3vGdSoXnqvMfZGaz9/oZVW9ysWePT6ssYlhQWkMZZHcXtu5N1aAoWOEoRE3R2Y0mGiCJ5JL3vsALX4yyMQ57yzSlrUMhGuqP3SVtHdHUQxP2juiR72eZOpmBsAhFtkpvGqaP2Vw6qcTUztkK0hmkAGVNMxsAt9OQGo5V3jGuBtZLJX6vLUlLY5k9DIYaR8yLgb2mPBxp5Bb9KUXPAOa2rSzBSrNM+4+fT4WztDTR3uoi9cOhXW9RUPfqNAbgBkdsm5N0SR17xgv/Z"))
        bannerModelArrayList!!.add(BannerModel("3","https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRJO0OfKhzy5PJu-sXLDIewgZHZ3qVNpIa6vw&s"))
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Builds a fresh BrowseVpAdapter on every call, so calling it again after offers are parsed
     * replaces every tab fragment with new ones built over the refilled lists. The parameters
     * shadow the fields of the same names, and both callers pass those fields.
     */
    fun setViewPager(
        topUpArrayList: ArrayList<OfferSModel>,
        jioPhoneArrayList: ArrayList<OfferSModel>,
        rommingArrayList: ArrayList<OfferSModel>,
        fullttArrayList: ArrayList<OfferSModel>,
        frcArrayList: ArrayList<OfferSModel>,
        dataArrayList: ArrayList<OfferSModel>,
        rOffersArrayList: ArrayList<ROfferSModel>
    ) {
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        // Each keystroke and each submit push the query into the shared SearchViewModel. Returning
        // true marks the event as handled, so SearchView takes no default action.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { searchViewModel.setQuery(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { searchViewModel.setQuery(it) }
                return true
            }
        })
        binding.tabViewpager.isUserInputEnabled = true
        // Keeps one page on each side of the visible tab alive.
        binding.tabViewpager.offscreenPageLimit = 1

        // Tab order is fixed by the order of addFragment calls, and getTabTitle returns the title
        // stored with each fragment, so titles stay paired with their pages. Note the mapping:
        // dataArrayList feeds ComboFragment, jioPhoneArrayList feeds ThreeFourGFragment and
        // frcArrayList feeds TwogFragment, following the tab titles rather than the fragment
        // names.
        val adapter = BrowseVpAdapter(this)
        adapter.addFragment(TopUpFragment(topUpArrayList), getString(R.string.topup))
        adapter.addFragment(ThreeFourGFragment(jioPhoneArrayList), getString(R.string.jio_phone))
        adapter.addFragment(RommingFragment(rommingArrayList), getString(R.string.romaing))
        adapter.addFragment(ComboFragment(dataArrayList), getString(R.string.data))
        adapter.addFragment(FullttFragment(fullttArrayList), getString(R.string.fulltt))
        adapter.addFragment(TwogFragment(frcArrayList), getString(R.string.frc))
        adapter.addFragment(ROffersFragment(rOffersArrayList), getString(R.string.r_offers))
        binding.tabViewpager.adapter = adapter
        // Each rebuild jumps back to the first tab, without animation.
        binding.tabViewpager.setCurrentItem(0, false)
        // Attaching links tab taps and swipes in both directions and sets each tab's text from the
        // adapter's stored title. The earlier adapter's mediator lets go of both views first.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.tabViewpager
        ) { tab, position -> tab.text = adapter.getTabTitle(position) }.apply { attach() }
    }

    /**
     * Back leaves through onBackPressed; the operator icon opens the operator sheet.
     */
    private fun setListener() {
        binding.ivBackBtn.setOnClickListener { onBackPressed() }
        binding.ivSelectOperator.setOnClickListener { showOperatorsBottomSheet() }

    }

    /**
     * Shows whatever operatorsModelArrayList holds at that moment, so the sheet is empty until the
     * OPERATOR_API reply has been handled. A new adapter and a new dialog are made on every open.
     * This activity is passed as the listener, so picks come back through
     * onClickAtOKButton(OperatorsModel).
     */
    private fun showOperatorsBottomSheet() {
        val view: View = layoutInflater.inflate(R.layout.layout_list_bottomsheet, null)
        val rvspinner = view.findViewById<RecyclerView>(R.id.rvspinner)
        rvspinner.layoutManager = LinearLayoutManager(this)
        operatorAdapter = OperatorListAdapter(rvspinner.context, operatorsModelArrayList, this)
        view.findViewById<RecyclerView>(R.id.rvspinner).adapter = operatorAdapter
        bottomSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)
        bottomSheetDialog!!.setContentView(view)
        // view.parent exists only after setContentView has placed the view inside the dialog's
        // sheet container, so this line must follow setContentView. BottomSheetBehavior.from reads
        // the behavior from that container.
        val parent = (view.parent as View)
        val bottomSheetBehavior =
            BottomSheetBehavior.from(parent)
        // The peek height is in pixels, so the visible height of the collapsed sheet depends on
        // screen density.
        bottomSheetBehavior.peekHeight = 600
        bottomSheetDialog!!.show()
    }

    /**
     * A null pick does nothing. Otherwise it sets the same static operator state that getopr sets,
     * closes the sheet and sends both offer requests.
     */
    override fun onClickAtOKButton(operatorsModel: OperatorsModel?) {
        operatorsModel?.let {
            oprator = operatorsModel.operatorname
            binding.tvOprator.text = operatorsModel.operatorname
            // Trimmed so that a code such as " 12 " becomes "12" and matches a branch in the
            // MOBILEOFFERS_API handler.
            operator_code = operatorsModel.opcodenew.trim()
            Log.e("operator_code", "onClickAtOKButton: $operator_code")
            OPERATOR_IMAGE_URL = AppApiUrl.IMAGE_URL + operatorsModel.operator_image
            Glide.with(this).load(AppApiUrl.IMAGE_URL + operatorsModel.operator_image)
                .into(binding.ivImage)
            bottomSheetDialog!!.dismiss()
            offerApiN()
        }
    }


    /**
     * Requests the operator list of the given type. The OPERATOR_API branch appends every returned
     * entry to operatorsModelArrayList without clearing it, so each call adds to what is already
     * there.
     */
    private fun getOperatorApi(operator_type: String) {
        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall = AppApiCalls(
                this, "OPERATOR_API",
                this
            )
            mAPIcall.getOperators(operator_type)
        } else {
            toast(getString(R.string.error_internet))
        }
    }

    /**
     * Branches on flag, one per request kind, and the flag strings must match those passed to
     * AppApiCalls. JSONObject parsing and getString or getJSONArray throw JSONException on
     * malformed text or missing keys, and only the plan-offer coroutine catches anything.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == "RECHARGE_OPER") {
            Log.e("RECHARGE_OPER", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            // The check uses contains, so a status of "true" passes. "True" fails, because
            // contains is case-sensitive.
            if (status.contains("true")) {
                // The six tab lists are emptied before the new operator is set, so offers from an
                // earlier operator do not mix in.
                topUpArrayList.clear()
                jioPhoneArrayList.clear()
                rommingArrayList.clear()
                fullttArrayList.clear()
                frcArrayList.clear()
                dataArrayList.clear()
                val resultValue = jsonObject.getString("result")
                val nameValue = jsonObject.getString("name")
                val imageValue = jsonObject.getString("image")
                // result carries the operator code, and getopr continues on to the offer requests.
                getopr(resultValue, nameValue, imageValue)
            }
        }
        if (flag == "OPERATOR_API") {
            Log.e("OPERATOR_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                val results = jsonObject.getJSONArray("result")
                Log.e("CAST ", results.toString())
                // Gson maps each entry into OperatorsModel by matching JSON field names to model
                // properties. operatorname is read first only to be logged.
                for (i in 0 until results.length()) {
                    val itemJson = results.getJSONObject(i)
                    val operatorname = itemJson.getString("operatorname")
                    Log.e("operator_name ", operatorname)
                    val operatorsModel =
                        Gson().fromJson(itemJson.toString(), OperatorsModel::class.java)
                    operatorsModelArrayList.add(operatorsModel)
                }
            }
        }
        if (flag == R_MOBILEOFFERS_API) {
            Log.e("R_MOBILEOFFERS_API", result)
            val jsonObject = JSONObject(result)
            // Unlike the other branches, status is read with getBoolean. It accepts a JSON boolean
            // or the strings true or false in any letter case, and throws on anything else.
            val status = jsonObject.getBoolean("status")
            Log.e("status", status.toString())
            if (status) {
                // Offers of an earlier operator go, so a new pick does not append to them.
                rOffersArrayList.clear()
                // result may be a plain message or an array of offers, so its runtime type chooses
                // the path. Any other type is ignored.
                val resultData = jsonObject.get("result")
                if (resultData is String) {
                    findViewById<TashieLoader>(R.id.progress_bar).visibility = View.INVISIBLE
                    // The message is kept in the static rOfferMessage, where readers outside this
                    // instance can reach it.
                    rOfferMessage = resultData
                } else if (resultData is JSONArray) {
                    for (i in 0 until resultData.length()) {
                        val itemJson = resultData.getJSONObject(i)
                        // An entry without price makes getString throw before that entry is added,
                        // and every entry after it is skipped too.
                        val rs = itemJson.getString("price")
                        Log.e("price", rs)
                        val offerSModel =
                            Gson().fromJson(itemJson.toString(), ROfferSModel::class.java)
                        rOffersArrayList.add(offerSModel)
                    }
                }
                // The tabs are rebuilt so the R-Offers tab shows this reply even when the plan
                // offers reply was handled first.
                setViewPager(
                    topUpArrayList,
                    jioPhoneArrayList,
                    rommingArrayList,
                    fullttArrayList,
                    frcArrayList,
                    dataArrayList,
                    rOffersArrayList
                )
            } else {
                findViewById<TashieLoader>(R.id.progress_bar).visibility = View.INVISIBLE
            }
        }
        // The progress bar stays visible until the coroutine finishes, or until the status check
        // fails.
        if (flag == MOBILEOFFERS_API) {
            binding.progressBar.visibility = View.VISIBLE
            Log.e("MOBILEOFFERS_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                // The lists are cleared on the main thread before the parse below refills them.
                clearAllOfferLists()
                val resultObject = jsonObject.getJSONObject("result")
                Log.e("OFFERS_", "resultObjectObj: $resultObject")
                // Offers are parsed on the main thread, where the shown tabs read these same lists:
                // Main.immediate runs this at once, so the lists are refilled and the tabs rebuilt
                // before this handler returns, and nothing of it outlives the screen.
                CoroutineScope(Dispatchers.Main.immediate).launch {
                    try {
                        // operator_code chooses which result keys feed which lists. For example,
                        // code "37" uses processOffersForOperator14And37, where the "FULLTT" array
                        // fills fullttArrayList. Any other code fills nothing, and the pager is
                        // then rebuilt over empty lists.
                        when (operator_code) {
                            "12" -> processOffersForOperator12(resultObject)
                            "14", "37" -> processOffersForOperator14And37(resultObject)
                            "18", "33" -> processOffersForOperator18And33(resultObject)
                            "116" -> processOffersForOperator116(resultObject)
                        }
                        // Views are touched only on the main dispatcher. The pager is rebuilt only
                        // after every key has been parsed, so fragments never see a half-filled
                        // set of lists.
                        withContext(Dispatchers.Main) {
                            binding.progressBar.visibility = View.INVISIBLE
                            setViewPager(
                                topUpArrayList,
                                jioPhoneArrayList,
                                rommingArrayList,
                                fullttArrayList,
                                frcArrayList,
                                dataArrayList,
                                rOffersArrayList
                            )
                        }
                    } catch (e: Exception) {
                        // On failure the lists may be partly filled, but the pager is not rebuilt,
                        // so the tabs keep their earlier fragments.
                        withContext(Dispatchers.Main) {
                            binding.progressBar.visibility = View.INVISIBLE
                            Log.e("OFFERS_", "Error processing offers: ${e.message}")
                        }
                    }
                }
            } else {
                binding.progressBar.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each per-operator helper maps that operator's result keys onto the tab lists, and
     * processOfferType skips any key absent from the reply.
     */
    private suspend fun processOffersForOperator12(resultObject: JSONObject) {
        processOfferType(resultObject, "FULLTT", fullttArrayList)
        processOfferType(resultObject, "TOPUP", topUpArrayList)
        processOfferType(resultObject, "2G/3G/4G Data", dataArrayList)
        processOfferType(resultObject, "Romaing", rommingArrayList)
        processOfferType(resultObject, "Special Recharge", frcArrayList)
        processOfferType(resultObject, "Full Talktime", jioPhoneArrayList)
    }

    /**
     * Uses the same keys and targets as operator 12; only the call order differs, and that has no
     * effect because each key fills a different list.
     */
    private suspend fun processOffersForOperator14And37(resultObject: JSONObject) {
        processOfferType(resultObject, "FULLTT", fullttArrayList)
        processOfferType(resultObject, "Special Recharge", frcArrayList)
        processOfferType(resultObject, "TOPUP", topUpArrayList)
        processOfferType(resultObject, "2G/3G/4G Data", dataArrayList)
        processOfferType(resultObject, "Full Talktime", jioPhoneArrayList)
        processOfferType(resultObject, "Romaing", rommingArrayList)
    }

    /**
     * Here "STV" and "PlanVoucher" entries go to jioPhoneArrayList, "DATA" entries to
     * dataArrayList and "COMBO" entries to frcArrayList.
     */
    private suspend fun processOffersForOperator18And33(resultObject: JSONObject) {
        processOfferType(resultObject, "PlanVoucher", jioPhoneArrayList)
        processOfferType(resultObject, "FULLTT", fullttArrayList)
        processOfferType(resultObject, "Romaing", rommingArrayList)
        processOfferType(resultObject, "DATA", dataArrayList)
        processOfferType(resultObject, "STV", jioPhoneArrayList)
        processOfferType(resultObject, "TOPUP", topUpArrayList)
        processOfferType(resultObject, "COMBO", frcArrayList)
    }

    /**
     * The keys "DATA", "FRC" and "JioPhone" map onto the lists with matching names.
     */
    private suspend fun processOffersForOperator116(resultObject: JSONObject) {
        processOfferType(resultObject, "FULLTT", fullttArrayList)
        processOfferType(resultObject, "TOPUP", topUpArrayList)
        processOfferType(resultObject, "DATA", dataArrayList)
        processOfferType(resultObject, "Romaing", rommingArrayList)
        processOfferType(resultObject, "FRC", frcArrayList)
        processOfferType(resultObject, "JioPhone", jioPhoneArrayList)
    }

    /**
     * Appends one Gson-mapped OfferSModel for each element of the array under key, and a missing
     * key leaves the list untouched. It never clears the list, so callers must clear it first. If
     * the key exists but does not hold an array, getJSONArray throws and the caller's catch
     * handles it.
     */
    private suspend fun processOfferType(
        resultObject: JSONObject,
        key: String,
        list: ArrayList<OfferSModel>
    ) {
        if (resultObject.has(key)) {
            val jsonArray = resultObject.getJSONArray(key)
            for (i in 0 until jsonArray.length()) {
                val itemJson = jsonArray.getJSONObject(i)
                val offerSModel = Gson().fromJson(itemJson.toString(), OfferSModel::class.java)
                list.add(offerSModel)
            }
        }
    }


    /**
     * Empties exactly the six lists that setViewPager shows in tabs; any other list keeps its
     * entries.
     */
    private fun clearAllOfferLists() {
        topUpArrayList.clear()
        jioPhoneArrayList.clear()
        rommingArrayList.clear()
        fullttArrayList.clear()
        frcArrayList.clear()
        dataArrayList.clear()
    }

    /**
     * Called only after a successful RECHARGE_OPER lookup. It sets the same static operator state
     * that a manual pick sets, shows the operator's name and image, then requests offers.
     */
    private fun getopr(opcode: String, opname: String, opimage: String) {
        operator_code = opcode
        oprator = opname
        binding.tvOprator.text = opname
        OPERATOR_IMAGE_URL = AppApiUrl.IMAGE_URL + opimage
        operator_code = opcode
        Glide.with(this).load(AppApiUrl.IMAGE_URL + opimage)
            .into(binding.ivImage)
        offerApiN()
    }

    override fun onClickAtOKButton(item: OfferSModel?) {

    }
}
