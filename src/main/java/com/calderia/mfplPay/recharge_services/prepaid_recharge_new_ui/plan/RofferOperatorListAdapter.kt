/*
 * Binds each offer to a row of data_list_layout, showing its amount and text. Taps on the row and
 * on its amount button both reach the listener as the same onItemClick(offer) call. The fragment
 * swaps the shown list through updateList.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.ROfferSModel

import java.util.ArrayList

class RofferOperatorListAdapter(
    private var items: ArrayList<ROfferSModel>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RofferOperatorListAdapter.OfferViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(offer: ROfferSModel)
    }

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount: Button = itemView.findViewById(R.id.btnAmount)
        val offerDesc: TextView = itemView.findViewById(R.id.tvOfferDesc)
        val btnAmount: Button = itemView.findViewById(R.id.btnAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.data_list_layout, parent, false)
        return OfferViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val item = items[position]

        // Kotlin string concatenation turns a null rs into the text "null", so a missing amount
        // shows as "₹ null". ofrtext and desc behave the same way on the next line.
        holder.amount.text = "₹ " + item.rs?.trim()
        holder.offerDesc.text = item.ofrtext?.trim() + " " + item.desc?.trim()

        holder.itemView.setOnClickListener {
            listener.onItemClick(item)
        }

        holder.btnAmount.setOnClickListener {
            listener.onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newItems: ArrayList<ROfferSModel>) {
        items = newItems
        notifyDataSetChanged()
    }
}
