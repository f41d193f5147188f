/*
 * Shows the result of a mobile, DTH or AEPS transaction from intent extras, plays a sound and lets
 * the user share the receipt as an image. onCreate inflates the binding and calls initView, which
 * sets the starting visibility and then runs setData, setListener and playMusic in that order. The
 * click flag is shared by the view-more toggle and onResume, and status is read once in setData to
 * pick the animation. Sharing goes from the share listener through a permission check to
 * shareConstraintLayout, which renders clRecipt with getBitmapFromView, writes a PNG to the
 * external cache and hands a FileProvider URI to a chooser.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.ActivityRechargeSuceessNewBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class RechargeSuceessNewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRechargeSuceessNewBinding
    /**
     * True while the details panel is expanded. Each view-more tap flips it, and onResume sets it
     * back to false.
     */
    private var click = false
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Filled from the "transactionStatus" extra in setData. Stays empty when the intent has no
     * extras, so neither status animation is applied.
     */
    private var status = ""
    /**
     * Tag that onRequestPermissionsResult matches, so it ignores results from any other request.
     */
    private val REQUEST_CODE_PERMISSIONS = 101
    private val REQUIRED_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRechargeSuceessNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * The panel and logo start GONE, so they take no space until view-more or sharing shows them.
     */
    private fun initView() {
        binding.custToolbar.setVisibility(View.VISIBLE)
        binding.clViewMoreVal.setVisibility(View.GONE)
        binding.ivLogo.visibility = View.GONE
        setData()
        setListener()
        playMusic()
    }

    private fun setData() {
        val bundle = intent.extras
        if (bundle != null) {
            // Kotlin's toString on a null String returns "null", so a missing extra shows the text
            // "null" in the toast and in every label filled this way.
            status = bundle.getString("transactionStatus").toString()
            Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
            // TYPE picks which labels are renamed and filled. An unknown or missing TYPE leaves
            // the layout's default labels, and only the status animation below still applies.
            if (bundle.getString("TYPE").toString() == "MOBILE_RECHARGE") {
                binding.tvNumber.text = "Mobile number"
                binding.tvOperator.text = "Operator"
                // The number is read from "UPI_ID" and the operator from "SENDER_ID" for both
                // mobile and DTH recharges.
                binding.tvNumberVal.text = bundle.getString("UPI_ID").toString()
                binding.tvOperatorVal.text = bundle.getString("SENDER_ID").toString()

            } else if (bundle.getString("TYPE").toString() == "DTH_RECHARGE") {
                binding.tvNumber.text = "DTH number"
                binding.tvOperator.text = "Operator"
                binding.tvNumberVal.text = bundle.getString("UPI_ID").toString()
                binding.tvOperatorVal.text = bundle.getString("SENDER_ID").toString()
            } else if (bundle.getString("TYPE").toString() == "AEPS_BE") {
                var aepsmessage = bundle.getString("aepsmessage").toString()
                var terminalId = bundle.getString("terminalId").toString()
                var requestTransactionTime = bundle.getString("requestTransactionTime").toString()
                var transactionAmount = bundle.getString("transactionAmount").toString()
                var transactionStatus = bundle.getString("transactionStatus").toString()
                var balanceAmount = bundle.getString("balanceAmount").toString()
                var bankRRN = bundle.getString("bankRRN").toString()
                var transactionType = bundle.getString("transactionType").toString()
                var fpTransactionId = bundle.getString("fpTransactionId").toString()
                var merchantTransactionId = bundle.getString("merchantTransactionId").toString()
                var outletname = bundle.getString("outletname").toString()
                var outletmobile = bundle.getString("outletmobile").toString()
                var url = bundle.getString("url").toString()

                // A balance enquiry has no amount moved, so the amount row is relabelled to show
                // the balance, and the date row is shown at once instead of waiting for view-more.
                binding.tvDate.visibility = View.VISIBLE
                binding.tvDateVal.visibility = View.VISIBLE
                binding.tvNumber.text = "Terminal ID"
                binding.tvOperator.text = "Bank RRN No."
                binding.tvAmount.text = "Balance Amount"

                binding.tvNumberVal.text = terminalId
                binding.tvOperatorVal.text = bankRRN
                binding.tvForOperator.text = outletname
                binding.tvDateVal.text = requestTransactionTime
                binding.tvBankName.text = "status"
                binding.tvBankNameVal.text = transactionStatus
                // The rupee sign comes from a string resource and is joined directly to the raw
                // extra text. For example, "250.00" is shown as the symbol followed by 250.00.
                binding.tvAmountVal.text = resources.getString(R.string.Rupee) + balanceAmount
                binding.tvLogin.text = aepsmessage
                binding.tvName.text = "BALANCE ENQUIRY"

            } else if (bundle.getString("TYPE").toString() == "AEPS_WITHDRAW") {
                var aepsmessage = bundle.getString("aepsmessage").toString()
                var terminalId = bundle.getString("terminalId").toString()
                var requestTransactionTime = bundle.getString("requestTransactionTime").toString()
                var transactionAmount = bundle.getString("transactionAmount").toString()
                var transactionStatus = bundle.getString("transactionStatus").toString()
                var balanceAmount = bundle.getString("balanceAmount").toString()
                var bankRRN = bundle.getString("bankRRN").toString()
                var transactionType = bundle.getString("transactionType").toString()
                var fpTransactionId = bundle.getString("fpTransactionId").toString()
                var merchantTransactionId = bundle.getString("merchantTransactionId").toString()
                var outletname = bundle.getString("outletname").toString()
                var outletmobile = bundle.getString("outletmobile").toString()
                var url = bundle.getString("url").toString()
                var aadhar_no = bundle.getString("aadhar_no").toString()
                var bankName = bundle.getString("bankName").toString()
                var cus_id = bundle.getString("cus_id").toString()
                var latitude = bundle.getString("latitude").toString()
                var longitude = bundle.getString("longitude").toString()
                var device_type = bundle.getString("device_type").toString()
                var nationalBankIdenticationNumber = bundle.getString("nationalBankIdenticationNumber").toString()

                binding.tvName.text = "CASH WITHDRAW"
                binding.tvLogin.text = aepsmessage
                binding.tvOperatorVal.text = aadhar_no
                binding.tvBankNameVal.text = bankName
                binding.tvTxnRefIdVal.text = bankRRN
                binding.tvDateVal.text = requestTransactionTime
                binding.tvForOperator.text = outletname
                binding.tvNumberVal.text = outletmobile


                // The match is exact and case-sensitive. Any other message blanks both amounts and
                // shows the failure animation.
                if (aepsmessage.equals("Request Completed")) {
                    binding.tvAmountVal.text = resources.getString(R.string.Rupee) + transactionAmount
                    binding.tvAvailableBalnce.text = getString(R.string.available_balance) + " " + resources.getString(R.string.Rupee) + balanceAmount
                } else {
                    // This can be replaced by the status check below, which runs afterwards. A
                    // withdrawal with status "SUCCESS" ends on the success animation even if this
                    // line ran.
                    binding.animationSuccess2.setAnimation(R.raw.faield)
                    binding.tvAmountVal.text = ""
                    binding.tvAvailableBalnce.text = ""

                }

            }
        }
        // Case and spaces are ignored, so " success " becomes "SUCCESS". Any other value, such as
        // "PENDING", keeps whatever animation the layout or an earlier branch set.
        if (status.uppercase(Locale.ROOT).trim() == "SUCCESS") {
            binding.animationSuccess2.setAnimation(R.raw.recharge_success_blue)
        } else if (status.uppercase(Locale.ROOT).trim() == "FAILED") {
            binding.animationSuccess2.setAnimation(R.raw.faield)
        }
    }

    /**
     * Returns true only when every entry in REQUIRED_PERMISSIONS is granted. One denial is enough
     * to make it false.
     */
    private fun allPermissionsGranted(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                baseContext,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Hides the details panel and logo again when the screen returns, for example from the share
     * chooser, undoing what shareConstraintLayout made visible. The click flag goes back to
     * collapsed with the panel, so the next tap expands it.
     */
    override fun onResume() {
        super.onResume()
        binding.custToolbar.setVisibility(View.VISIBLE)
        binding.clViewMoreVal.setVisibility(View.GONE)
        binding.ivLogo.visibility = View.GONE
        click = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If any listed permission is still missing, the whole screen is closed, not just the
        // share.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (!allPermissionsGranted()) {
                // Handle permission not granted
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT)
                    .show()
                finish()
            }
        }
    }

    private fun setListener() {
        binding.ivBackBtn.setOnClickListener { onBackPressed() }
        // The first tap turns click from false to true and shows the panel. The second tap hides
        // it.
        binding.llViewMore.setOnClickListener {
            click = !click
            if (click) {
                binding.clViewMoreVal.setVisibility(View.VISIBLE)
                binding.tvDate.visibility = View.VISIBLE

                binding.tvDateVal.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the panel's space in the layout, unlike the GONE used by
                // initView and onResume.
                binding.clViewMoreVal.setVisibility(View.INVISIBLE)
                binding.tvDate.visibility = View.INVISIBLE

                binding.tvDateVal.visibility = View.INVISIBLE
            }
        }
        binding.ivShare.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The first tap only asks for permissions. After a grant nothing is shared until
                // the user taps again, because the result handler acts only on denial. From API 33 on
                // these permissions are never granted, and the cache folder written needs none.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !allPermissionsGranted()) {
                    ActivityCompat.requestPermissions(
                        this,
                        REQUIRED_PERMISSIONS,
                        REQUEST_CODE_PERMISSIONS
                    )
                } else {
                    shareConstraintLayout(binding.clRecipt)
                }
            }
        }
    }

    private fun shareConstraintLayout(constraintLayout: ConstraintLayout) {
        // The details and logo are made visible before the capture so the shared image includes
        // them.
        binding.clViewMoreVal.setVisibility(View.VISIBLE)
        binding.tvDate.visibility = View.VISIBLE

        binding.tvDateVal.visibility = View.VISIBLE
        binding.ivLogo.visibility = View.VISIBLE
        val bitmap = getBitmapFromView(constraintLayout)
        // The same fixed file name is used every time, so each share overwrites the previous
        // image. mkdirs returns false when the folder already exists, and that result is not used.
        val cachePath = File(externalCacheDir, "my_images/")
        cachePath.mkdirs()
        val file = File(cachePath, "shared_image.png")
        try {
            val fileOutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect. If writing fails, the
            // exception is only printed and the URI below still points at the file path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val imagePath = File(externalCacheDir, "my_images")
        val newFile = File(imagePath, "shared_image.png")
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider whose path configuration covers the "my_images" folder in the external
        // cache.
        val contentUri = FileProvider.getUriForFile(
            this,
            "com.calderia.mfplPay.fileprovider",
            newFile
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // This flag lets the app picked in the chooser read the content URI without storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(contentUri, contentResolver.getType(contentUri))
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        startActivity(Intent.createChooser(shareIntent, "Share layout via"))
    }

    /**
     * The view must already be laid out with a nonzero size. A width or height of 0 makes
     * createBitmap throw.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        // EXACTLY with the current width and height makes the bitmap the same size as the view on
        // screen.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1600 view needs about 6.9 MB.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun playMusic() {
        // The isInitialized check guards the first call, when no player exists yet. A player that
        // was created earlier is stopped and released only if it is still playing.
        if (::mediaPlayer.isInitialized) {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()

                mediaPlayer.release()
            }
        }

        mediaPlayer = MediaPlayer.create(this, R.raw.success_recharge)
        // The player frees itself once the sound ends, so nothing has to hold it after playback.
        mediaPlayer.setOnCompletionListener {
            it.release()
        }
        mediaPlayer.start()
    }

    /**
     * Releases the player only if playMusic ever assigned one.
     */
    override fun onDestroy() {
        if (::mediaPlayer.isInitialized)
            mediaPlayer.release()
        // Turns off looping on both animation views before the activity is torn down.
        binding.animationFailed.loop(false)
        binding.animationSuccess.loop(false)
        super.onDestroy()

    }
}
