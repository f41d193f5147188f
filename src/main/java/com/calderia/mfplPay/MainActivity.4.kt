package com.calderia.mfplPay

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.main_adapter.MainAdapter
import com.calderia.mfplPay.main_adapter.MainRecentTransAdapter
import com.calderia.mfplPay.model.HomeResp
import com.calderia.mfplPay.model.HomeRespChild
import com.calderia.mfplPay.model.HomeViewPager2Resp
import com.calderia.mfplPay.model.MainRecentTranModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.toast
import kotlin.math.abs

/**
 * Home screen. It fills the wallet pager, the service grid and the recent transactions list,
 * handles pager item clicks, and receives API call results.
 */
class MainActivity : BaseActivity(),
    AppApiCalls.OnAPICallCompleteListener,
    HomeViewPager2Adapter.OnItemClickListener
{
    lateinit var dialog: Dialog

    private val recentTransArray = ArrayList<MainRecentTranModel>()
    private lateinit var recentTransAdapter: MainRecentTransAdapter
    private lateinit var alertDialog : AlertDialog

    private fun setWalletViewPager() {
        val viewPagerArray = ArrayList<HomeViewPager2Resp>()
        viewPagerArray.apply {
            add(HomeViewPager2Resp(getString(R.string.main_wallet), "290.34"))
            add(HomeViewPager2Resp(getString(R.string.today_earning), "340.12"))
            add(HomeViewPager2Resp(getString(R.string.aeps_wallet), "870.47"))
        }

        val viewPagerAdapter = HomeViewPager2Adapter(
            applicationContext,
            viewPagerArray,
            findViewById<View>(R.id.includeHome).findViewById(R.id.viewpagerTansc),
            this
        )
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).adapter =
            viewPagerAdapter
        viewPagerTrans()
    }

    override fun onItemClick(position: Int) {
        Toast.makeText(this, "Clicked item at position $position", Toast.LENGTH_SHORT).show()
    }

    private fun viewPagerTrans() {
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).currentItem = 3
        // Keeping three pages attached on each side, together with turning off clipping, lets the
        // neighbouring pages show beside the centred one.
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).offscreenPageLimit = 3
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).clipChildren = false
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).clipToPadding = false
        // Child 0 of a ViewPager2 is its internal RecyclerView. Overscroll is turned off there so
        // no edge glow appears when the first or last page is dragged.
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).getChildAt(0)
            .overScrollMode = View.OVER_SCROLL_NEVER

        val transformer = CompositePageTransformer()
        // Leaves a 20 px gap between adjacent pages, applied before the scaling step.
        transformer.addTransformer(MarginPageTransformer(20))
        // Shrinks pages vertically as they move away from the centre
        transformer.addTransformer { page, position ->
            val r = 1 - abs(position)
            // Height scale is 0.14 * (1 - |position|) + 0.85. The centred page (position 0) gets
            // 0.99, a page half off-centre gets 0.92, and a neighbour at position ±1 gets 0.85.
            page.scaleY = 0.14f * r + 0.85f
        }
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc)
            .setPageTransformer(transformer)
    }

private fun steRecentTransAdapter() {
    // The recent transactions section is shown first, then hidden again below if the list turns
    // out to be empty.
    findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans)
        .visibility = View.VISIBLE
    findViewById<View>(R.id.includeHome).findViewById<TextView>(R.id.tvRecentTrans).visibility =
        View.VISIBLE
    findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranEnd).visibility =
        View.VISIBLE
    findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranStart).visibility =
        View.VISIBLE


    // The list is emptied before refilling, so calling this again does not duplicate rows.
    recentTransArray.clear()

    recentTransArray.add(MainRecentTranModel("Demo User 1"))
    recentTransArray.add(MainRecentTranModel("Demo User 2"))
    recentTransArray.add(MainRecentTranModel("Demo User 3"))
    recentTransArray.add(MainRecentTranModel("Demo User 4"))
    recentTransArray.add(MainRecentTranModel("Demo User 5"))
    recentTransArray.add(MainRecentTranModel("Demo User 6"))
    recentTransArray.add(MainRecentTranModel("Demo User 7"))
    recentTransArray.add(MainRecentTranModel("Demo User 8"))
    recentTransArray.add(MainRecentTranModel("Demo User 9"))
    recentTransArray.add(MainRecentTranModel("Demo User 10"))
    recentTransArray.add(MainRecentTranModel("Demo User 11"))
    recentTransArray.add(MainRecentTranModel("Demo User 12"))


    recentTransAdapter = MainRecentTransAdapter(recentTransArray, this)
    findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans).adapter =
        recentTransAdapter
    recentTransAdapter.notifyDataSetChanged()

    // When the list is empty, the list, its title and both divider views are hidden together so no
    // empty frame is left on screen.
    if (recentTransArray.size == 0) {

        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans)
            .visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<TextView>(R.id.tvRecentTrans).visibility =
            View.GONE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranEnd).visibility =
            View.GONE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranStart).visibility =
            View.GONE

    } else {

        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<TextView>(R.id.tvRecentTrans).visibility =
            View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranEnd).visibility =
            View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranStart).visibility =
            View.VISIBLE

        // The row click listener is registered only when the list has rows.
        recentTransAdapter.setOnClickListener(object : MainRecentTransAdapter.OnClickListener {

            override fun onClick(position: Int, model: MainRecentTranModel) {
                Toast.makeText(this@MainActivity, model.name, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

    private fun setAdapter() {

        val orderHomeRespArray = ArrayList<HomeResp>()
        orderHomeRespArray.clear()

        orderHomeRespArray.add(
            HomeResp(
                getString(R.string.financial_service),
                financialServiveArray()
            )
        )


        val mainAdapter = MainAdapter(orderHomeRespArray, this@MainActivity)
        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.recycleView1).adapter =
            mainAdapter
        mainAdapter.notifyDataSetChanged()

        mainAdapter.setOnClickListener(object : MainAdapter.OnClickListener {

            override fun onClick(position: Int, model: HomeRespChild) {
                Log.e("djhdd", "onClick: $model")

                // Clicked items are routed by comparing their display label with string resources,
                // both lower-cased and trimmed. Renaming a resource, or translating it differently
                // from the item label, changes which branch runs. A label that matches nothing
                // does nothing.
                val name = model.name.lowercase().trim()

                // Branches are checked in order, so if two resources share a label, only the first
                // one's action runs.
                if (name == getString(R.string.dmt).lowercase().trim()) {
                    dmtPayment(getString(R.string.dmt))
                } else if (name == getString(R.string.payout).lowercase().trim()) {
                    alertDialog.show()
                } else if (name == getString(R.string.upi).lowercase().trim()) {
                    alertDialog.show()
                } else if (name == getString(R.string.scan_and_pay_history).lowercase().trim()) {
                    alertDialog.show()
                } else if (name == getString(R.string.upi_history).lowercase().trim()) {
                    alertDialog.show()
                } else if (name == getString(R.string.dmt_history).lowercase().trim()) {
                    dmtHistory()
                } else if (name == getString(R.string.cms).lowercase().trim()) {
                    cms(cus_id, latitudeLabel, longitudeLabel)
                }else if (name == getString(R.string.add_member).lowercase().trim()) {
                    addMember()
                }


            }
        })

    }

    private fun cms(cus_id: String, latitude_label: String, longitude_label: String) {
        // The progress bar is shown before the connectivity check, so it becomes visible on both
        // paths.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        // The API call is made only when a network is available. Otherwise the user gets the
        // no-internet message.
        if (AppCommonMethods(this@MainActivity).isNetworkAvailable()) {
            val obj = AppApiCalls(this@MainActivity, "EKO_CMS", this@MainActivity)
            obj.ekoCms(cus_id.toString(), latitude_label.toString(), longitude_label.toString())
        } else {
            this@MainActivity.toast(getString(R.string.error_internet))
        }
    }
}
