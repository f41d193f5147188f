package com.calderia.mfplPay

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.calderia.mfplPay.activities_aeps.AxisBankActivity
import com.calderia.mfplPay.activities_aeps.aepshistory.AepsLedgerActivity
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.reports.ReportsActivity
import com.calderia.mfplPay.reports.recharge_reports.DayBookActivity
import com.calderia.mfplPay.reports.recharge_reports.LedgerReportActivity
import com.calderia.mfplPay.user_profile.ProfileActivity
import com.calderia.mfplPay.users.MyUsersActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.ImageUtil
import com.calderia.mfplPay.utils.toast
import com.google.android.material.navigation.NavigationView
import java.io.IOException

class MainActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener,
    HomeViewPager2Adapter.OnItemClickListener {


    companion object {
    }


    private var user_type: String? = null
    private var eko_user_code: String? = null
    private lateinit var GET_ACCOUNT_DETAILS: String

    private lateinit var alertDialog: AlertDialog

    private val GALLERY = 0
    private var CAMERA = 0
    private var encoded_img: String? = null
    private lateinit var USER_LOGOUT: String

    private val PERMISSION_REQUEST_CODE = 0
    /**
     * Shows the three AEPS progress bars and hides the balance row and card before the request
     * goes out. Without a network only a toast is shown, and these views keep that state.
     */
    private fun getAepsBalanceApi(cus_id: String) {
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<ProgressBar>(R.id.viewProgressBar).visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<ProgressBar>(R.id.progress_bar_aeps).visibility =
            View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ProgressBar>(R.id.progress_bar_aeps_balance).visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<RelativeLayout>(R.id.rl_aeps_balance).visibility =
            View.GONE
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewAepsBalance).visibility =
            View.GONE

        if (AppCommonMethods(this).isNetworkAvailable()) {

            val mAPIcall = AppApiCalls(this, "AEPS_BALANCE_API", this)
            mAPIcall.getAepsBalance(cus_id)

        } else {
            this.toast(getString(R.string.error_internet))

        }

    }

    private fun userLogout(
        cusid: String, deviceId: String, deviceNameDet: String, pin: String,
        pass: String, cus_mobile: String, cus_type: String,
    ) {

        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        if (AppCommonMethods(this).isNetworkAvailable()) {
            // USER_LOGOUT is lateinit, so it must be assigned before this runs or Kotlin throws
            // UninitializedPropertyAccessException.
            val mAPIcall = AppApiCalls(this, USER_LOGOUT, this)

            mAPIcall.userLogout(
                cusid, deviceId, deviceNameDet, pin, pass, cus_mobile, cus_type
            )

        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()

        }

    }


    fun activityIntents() {
        findViewById<RelativeLayout>(R.id.rl_mobileRecharge).setOnClickListener {
            mobileRecharge()
        }
        findViewById<RelativeLayout>(R.id.rl_dthRecharge).setOnClickListener {
            dthReharge()
        }

        findViewById<RelativeLayout>(R.id.nsdlpan).setOnClickListener {
            panApplication()

        }

        findViewById<RelativeLayout>(R.id.nsdlreport).setOnClickListener {
            panReport()

        }

        // A null user_type is not equal to "retailer", so it is also sent to MyUsersActivity. Only
        // "retailer" gets the dialog.
        findViewById<RelativeLayout>(R.id.rl_manageusers).setOnClickListener {
            if (user_type != "retailer") {
                val intent = Intent(this, MyUsersActivity::class.java)
                startActivity(intent)
            } else {
                AppCommonMethods.logoutdDialog(this)

            }
        }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<ImageView>(R.id.ivRedeemN).setOnClickListener {
                redeem()

            }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.clRedeem).setOnClickListener {
                redeem()

            }
        findViewById<RelativeLayout>(R.id.rl_billPay).setOnClickListener {
            billPayment()
        }

        findViewById<RelativeLayout>(R.id.rl_aeps).setOnClickListener {

            aepsPayment()
        }
        findViewById<RelativeLayout>(R.id.rl_aadharPay).setOnClickListener {
            aadharPay()
        }



        findViewById<RelativeLayout>(R.id.rl_dmtt).setOnClickListener {
            expressDmt()
        }
        findViewById<RelativeLayout>(R.id.rl_dmt).setOnClickListener {

        }
        findViewById<RelativeLayout>(R.id.rl_microatm).setOnClickListener {

        }





        findViewById<RelativeLayout>(R.id.rl_requestmoney).setOnClickListener {
            requestPay()
        }
        findViewById<RelativeLayout>(R.id.rl_addmoneytowallet).setOnClickListener {
            addMoney()
        }
        findViewById<RelativeLayout>(R.id.rl_transferMoney).setOnClickListener {
            transferFund()
        }


        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewReport).setOnClickListener {
            report()
        }
        // Both wallet includes contain a clLedger view, so the lookup goes through each include's
        // own parent. That way the main wallet opens LedgerReportActivity and the AEPS wallet
        // opens AepsLedgerActivity.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
            .findViewById<ConstraintLayout>(R.id.clLedger).setOnClickListener {
                val intent = Intent(this, LedgerReportActivity::class.java)
                startActivity(intent)
            }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.clLedger).setOnClickListener {
                val intent = Intent(this, AepsLedgerActivity::class.java)
                startActivity(intent)
            }

        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewDayBook).setOnClickListener {
            dayBook()
        }
        // tvAccountDetails exists in both wallet cards, and each opens the day book. initView
        // hides the AEPS one.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
            .findViewById<ConstraintLayout>(R.id.tvAccountDetails).setOnClickListener {
                dayBook()
            }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.tvAccountDetails).setOnClickListener {
                dayBook()
            }

        findViewById<RelativeLayout>(R.id.rlEditProfile).setOnClickListener {
            if (checkPermission()) {
                showPictureDialog()
            } else {
                requestPermission()

            }
        }

        findViewById<ImageView>(R.id.ivProfileBtn).setOnClickListener {
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivScan).setOnClickListener {
            // alertDialog is lateinit and has to be built before the scan icon is tapped.
            alertDialog.show()
        }


    }

    /**
     * Handles the results from the gallery and camera pickers. The chosen picture is shown in
     * ivProfile and its encoded form is kept in encoded_img.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick returns here, before either branch reads the result intent.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                val contentURI = data.data
                try {
                    val bitmap: Bitmap =
                        MediaStore.Images.Media.getBitmap(this.contentResolver, contentURI)
                    findViewById<ImageView>(R.id.ivProfile).setImageBitmap(bitmap)
                    // encoded_img stays null until a picture has been picked, because this line
                    // and the camera branch are the only places that set it.
                    encoded_img = ImageUtil.convert(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

        } else if (requestCode == CAMERA) {
            val thumbnail = data!!.extras!!["data"] as Bitmap?
            findViewById<ImageView>(R.id.ivProfile).setImageBitmap(thumbnail)
            encoded_img = ImageUtil.convert(thumbnail!!)
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), PERMISSION_REQUEST_CODE
        )
    }

    // Scrolls the headband back to the start once it has reached its end
    private fun checkAndResetScrollPosition() {
        // The furthest a HorizontalScrollView can scroll is its content width minus its own width.
        // With llHeadband 1200px wide and nsv 400px wide, the headband jumps back to 0 once
        // scrollX reaches 800.
        if (findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).scrollX >=
            findViewById<View>(R.id.includeHome).findViewById<LinearLayout>(R.id.llHeadband).width -
            findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).width
        ) {
            findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).scrollTo(0, 0)
        }
    }

    private fun dayBook() {
        val intent = Intent(this, DayBookActivity::class.java)
        startActivity(intent)
    }

    private fun report() {
        val intent = Intent(this, ReportsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Returns true only when CAMERA has been granted.
     */
    private fun checkPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showPictureDialog()
            return false
        }
        return true


    }

    fun choosePhotoFromGallary() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        startActivityForResult(galleryIntent, GALLERY)
    }

    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, CAMERA)
    }

    private fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf(
            "Select photo from Gallery",
            "Capture photo from Camera"
        )
        // `which` is the index into pictureDialogItems, so 0 must stay the gallery entry and 1 the
        // camera entry.
        pictureDialog.setItems(pictureDialogItems)
        { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallary()
                1 -> takePhotoFromCamera()
            }
        }
        pictureDialog.show()
    }


    /**
     * A retailer whose eko_user_code is not empty, or any other user type, goes to the "PAYOUT"
     * service status check. A retailer with an empty code opens AxisBankActivity. A null code is
     * not equal to "", so it follows the PAYOUT path.
     */
    private fun redeem() {
        if (user_type == "retailer") {
            if (eko_user_code != "") {
                getservicestatus("PAYOUT")

            } else {
                val intent = Intent(this, AxisBankActivity::class.java)
                startActivity(intent)
            }
        } else {
            getservicestatus("PAYOUT")
        }
    }

    fun openDrawer() {
        findViewById<DrawerLayout>(R.id.mDrawerLayout).openDrawer(Gravity.START)
    }

    /**
     * On the AEPS wallet card the divider and the account-details row are hidden, so only the main
     * wallet card shows them.
     */
    private fun initView() {
        commingSoon()
        setWalletViewPager()
        getAccountDetails(getUserModel().cus_id)
        bottomNav()
        setUpDrawerLayout()
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<View>(R.id.viewLine2).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.tvAccountDetails).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewBalance)
            .setBackgroundResource(R.drawable.bg_kyc_verified)
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewAepsBalance)
            .setBackgroundResource(R.drawable.bg_kyc_verified)
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewDayBook)
            .setBackgroundResource(R.drawable.bg_buttons)
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewReport)
            .setBackgroundResource(R.drawable.bg_buttons)
        // A TextView only runs a marquee while it is selected, so this starts the news ticker
        // moving.
        findViewById<TextView>(R.id.tvNews).isSelected = true


        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener { menuItem ->
            // set item as selected to persist highlight
            menuItem.isChecked = true
            // close drawer when item is tapped
            findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()

            // Returning true marks the item as handled, which keeps it displayed as selected.
            true
        }
        setAdapter()
        setAdapter1()
    }


    /**
     * Same rule as rl_manageusers: any user_type except "retailer", null included, opens
     * MyUsersActivity.
     */
    private fun addMember() {
        if (user_type != "retailer") {

            val intent = Intent(this, MyUsersActivity::class.java)
            startActivity(intent)

        } else {
            AppCommonMethods.logoutdDialog(this)
        }
    }


    private fun getAccountDetails(cusId: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            // GET_ACCOUNT_DETAILS is lateinit, and initView reads it through this call, so it must
            // be assigned before initView runs.
            val mAPIcall = AppApiCalls(this, GET_ACCOUNT_DETAILS, this)
            mAPIcall.aepsPayountAccountDetails(cusId)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }
}
