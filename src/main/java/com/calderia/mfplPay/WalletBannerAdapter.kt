/*
 * Turns each BannerModel in the list into one pager page. A created ImageView fills the page and
 * crops to fit, and binding a position has Glide load that banner's image into it. The page count
 * is the list's current size.
 */
package com.calderia.mfplPay

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calderia.mfplPay.model.BannerModel

/** Pages of a ViewPager2 banner strip, one image each, loaded by Glide from a URL or a data: URI. */
class WalletBannerAdapter(
    private val banners: ArrayList<BannerModel>,
    private val context: Context
) : RecyclerView.Adapter<WalletBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val image = ImageView(context)
        /**
         * MATCH_PARENT on both sides matters because ViewPager2 requires every page to fill the
         * pager.
         */
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(image)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        Glide.with(context).load(banners[position].image).into(holder.image)
    }

    override fun getItemCount(): Int = banners.size
}
