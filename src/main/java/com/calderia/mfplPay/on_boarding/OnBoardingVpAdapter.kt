/*
 * Supplies the pages for the onboarding ViewPager2: the item count is the list's length, each
 * holder caches its ImageView, and binding asks Glide to play the GIF at that position in it.
 */
package com.calderia.mfplPay.on_boarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calderia.mfplPay.R

/**
 * Each entry is the raw resource id of a GIF, and each one becomes one page.
 */
class OnBoardingVpAdapter(private val gifResIds: List<Int>) :
    RecyclerView.Adapter<OnBoardingVpAdapter.GifViewHolder>() {

    /**
     * Looks the image view up once per holder, so rebinding skips findViewById.
     */
    class GifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_on_boarding_view_pager, parent, false)
        return GifViewHolder(view)
    }

    override fun onBindViewHolder(holder: GifViewHolder, position: Int) {
        val gifResId = gifResIds[position]
        Glide.with(holder.itemView.context)
            .asGif()
            .load(gifResId)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return gifResIds.size
    }
}
