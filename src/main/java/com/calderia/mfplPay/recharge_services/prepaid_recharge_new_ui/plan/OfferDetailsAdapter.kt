/*
 * Binds each plan to a row and sends the picked OfferSModel back through OnItemClickListener.
 * updateList swaps in a new list and redraws every row.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.databinding.DataListLayoutBinding
import com.calderia.mfplPay.model.OfferSModel

/** Plan rows (data_list_layout): the amount on its button and the description; the row or the button picks the plan. */
class OfferDetailsAdapter(
    private var items: ArrayList<OfferSModel>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<OfferDetailsAdapter.OfferViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(offer: OfferSModel)
    }

    class OfferViewHolder(val binding: DataListLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder =
        OfferViewHolder(DataListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val item = items[position]
        /**
         * The amount and description are trimmed for display only; the item passed on keeps its
         * fields as received.
         */
        holder.binding.btnAmount.text = "₹ " + item.rs?.trim()
        holder.binding.tvOfferDesc.text = item.desc?.trim()
        /**
         * The row and the button report the same item, captured at bind time, so a tap anywhere on
         * the row picks that plan.
         */
        holder.itemView.setOnClickListener { listener.onItemClick(item) }
        holder.binding.btnAmount.setOnClickListener { listener.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<OfferSModel>) {
        // Keeps the list it is given, not a copy, so the caller's later changes to it appear at
        // the next bind.
        items = list
        notifyDataSetChanged()
    }
}
