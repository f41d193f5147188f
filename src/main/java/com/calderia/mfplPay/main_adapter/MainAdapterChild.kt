package com.calderia.mfplPay.main_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calderia.mfplPay.databinding.ItemCardRechargeChildBinding
import com.calderia.mfplPay.model.HomeRespChild

/**
 * Shows at most 8 cells until expanded. When there are more than 8 items, the last shown cell
 * becomes the More toggle, and when expanded a Less toggle follows the last item.
 */
class MainAdapterChild(private val childItemList: List<HomeRespChild>, var contrxt: Context):
    RecyclerView.Adapter<MainAdapterChild.ChildViewHolder>() {
    private var onClickListener: MainAdapterChild.OnClickListener? = null

    private var showAllItems = false

    class ChildViewHolder(binding: ItemCardRechargeChildBinding) :RecyclerView.ViewHolder(binding.root) {

        var name: TextView = binding.tvRecharge
        var image: ImageView = binding.ivRecharge
        var ivMore: ImageView = binding.ivMore
        var ivLess: ImageView = binding.ivLess

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val binding: ItemCardRechargeChildBinding = ItemCardRechargeChildBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ChildViewHolder(binding)
    }

    override fun onBindViewHolder(childViewHolder: ChildViewHolder, position: Int) {
        // The Less cell after the last item has no item of its own
        val childItem = childItemList[minOf(position, childItemList.size - 1)]
        childViewHolder.name.text = childItem.name
        Glide.with(contrxt)
            .load(childItem.image)
            .into(childViewHolder.image)

        // Positions 8 and up exist only while expanded, because getItemCount caps the count at 8
        // otherwise.
        if (!showAllItems && position >= 8) {
            childViewHolder.image.visibility = View.GONE
            childViewHolder.itemView.visibility=View.GONE
        } else {
            childViewHolder.name.text = childItem.name
            childViewHolder.image.visibility = View.VISIBLE
            childViewHolder.itemView.visibility=View.VISIBLE
            // Recycled holders may still show a toggle icon from an earlier last cell, so these
            // are cleared first.
            childViewHolder.ivLess.visibility = View.GONE
            childViewHolder.ivMore.visibility = View.GONE
        }

        // With 12 items, collapsed shows 8 and cell 7 reads "More". Expanded shows the 12 items
        // and cell 12 reads "Less". The toggle cell's image is hidden and its name replaced by the
        // label.
        if (position == itemCount - 1) {
            if (childItemList.size > 8) {
                if (showAllItems) {
                    childViewHolder.name.text = "Less"
                    childViewHolder.image.visibility = View.GONE
                    childViewHolder.ivMore.visibility = View.GONE
                    childViewHolder.ivLess.visibility = View.VISIBLE
                } else {
                    childViewHolder.name.text = "More"
                    childViewHolder.image.visibility = View.GONE
                    childViewHolder.ivMore.visibility = View.VISIBLE
                    childViewHolder.ivLess.visibility = View.GONE
                }
            } else {
                // With 8 or fewer items the last cell is an ordinary item.
                childViewHolder.image.visibility = View.VISIBLE
                childViewHolder.ivLess.visibility = View.GONE
                childViewHolder.ivMore.visibility = View.GONE
            }
        }

        // Less always collapses, while More flips the state.
        childViewHolder.ivLess.setOnClickListener {
            showAllItems = false
            notifyDataSetChanged()
        }

        childViewHolder.ivMore.setOnClickListener {
            showAllItems = !showAllItems // Toggle between showing all items or limited items
            notifyDataSetChanged()
        }

        childViewHolder.itemView.setOnClickListener {
            // The position is the one from bind time, and the listener must already be set or the
            // !! throws. A tap anywhere on the More or Less cell toggles, as its icon does.
            if (position == itemCount - 1 && childItemList.size > 8) {
                showAllItems = !showAllItems
            } else {
                onClickListener!!.onClick(position, childItem)
            }
            notifyDataSetChanged() // Notify the adapter to update the UI
        }
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int {

        // For example, 12 items give 8 collapsed or 13 expanded (the Less cell), while 5 items
        // give 5 either way.
        return if (showAllItems) {
            childItemList.size + 1
        } else {
            minOf(childItemList.size, 8)
        }
    }

    interface OnClickListener {
        fun onClick(position: Int, model: HomeRespChild)
    }
}
