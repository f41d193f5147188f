/*
 * Shows operators as item_dth_select_provider_new rows, filling only the name and logo and hiding
 * the number and last-date fields that the layout also holds. A tap passes the row's
 * OperatorsModel to the listener.
 */
package com.calderia.mfplPay.adapters_recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calderia.mfplPay.databinding.ItemDthSelectProviderNewBinding
import com.calderia.mfplPay.model.OperatorsModel
import com.calderia.mfplPay.network_calls.AppApiUrl

/** Operator rows (item_dth_select_provider_new: logo and name); a tap hands the operator to the listener. */
class OperatorListAdapter(
    private val context: Context,
    private val operators: ArrayList<OperatorsModel>,
    private val listener: ListAdapterListener
) : RecyclerView.Adapter<OperatorListAdapter.OperatorViewHolder>() {

    interface ListAdapterListener {
        fun onClickAtOKButton(operatorsModel: OperatorsModel?)
    }

    class OperatorViewHolder(val binding: ItemDthSelectProviderNewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorViewHolder =
        OperatorViewHolder(ItemDthSelectProviderNewBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: OperatorViewHolder, position: Int) {
        val operator = operators[position]
        holder.binding.tvName.text = operator.operatorname
        /**
         * Both fields are hidden on each bind, so no row shows them, whatever the layout sets.
         */
        holder.binding.tvNumber.visibility = View.GONE
        holder.binding.tvLastDate.visibility = View.GONE
        /**
         * The logo URL is IMAGE_URL with operator_image appended directly and no separator added.
         * For example, a base ending in /img/ and "op1.png" give .../img/op1.png.
         */
        Glide.with(context).load(AppApiUrl.IMAGE_URL + operator.operator_image).into(holder.binding.ivImage)
        holder.itemView.setOnClickListener { listener.onClickAtOKButton(operator) }
    }

    override fun getItemCount(): Int = operators.size
}
