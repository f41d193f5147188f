/*
 * The inflater is taken once from the constructor's context, and each row's tvName gets the biller
 * name. updateList swaps the whole list, so a search can narrow the rows and passing the full list
 * restores them.
 */
package com.calderia.mfplPay.bbpsadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.bbpsmodel.BbpsOperator

/**
 * Lists billers one per row by name; a tap hands that row's BbpsOperator to the listener.
 */
class BbpsOperatorAdapter(context: Context?, private var operatorList: List<BbpsOperator>, private val mListener: ListAdapterListener) :
    RecyclerView.Adapter<BbpsOperatorAdapter.ViewHolder>() {

    /**
     * LayoutInflater.from needs a real context; a null one passed here throws when the adapter is
     * built.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    interface ListAdapterListener {
        fun onClickAtOKButtons(operator: BbpsOperator?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_bbps_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val operator = operatorList[position]
        holder.tvName.text = operator.name
        // The listener is set on every bind, so a recycled row passes the operator it now shows.
        holder.itemView.setOnClickListener {
            mListener.onClickAtOKButtons(operator)
        }
    }

    override fun getItemCount(): Int {
        return operatorList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
    }

    /** Shows the given list (a search result) instead of the current one. */
    fun updateList(list: List<BbpsOperator>) {
        // notifyDataSetChanged rebinds every row, since the new list may differ in length and
        // order.
        operatorList = list
        notifyDataSetChanged()
    }
}
