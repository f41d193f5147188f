/*
 * Shows bank names from a list that the adapter reads but never changes, and updateList swaps in a
 * whole new list and redraws every row. Each bound row gets a fresh click listener that closes
 * over that row's model, so a tap reports the bank shown at bind time.
 */
package com.calderia.mfplPay.dmt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R

/**
 * Lists banks one per row, and a tap hands that row's BankListModel to the listener.
 */
class BankListAdapter(context: Context?, private var bankListModelList: List<BankListModel>, private val mListener: ListAdapterListener) :
    RecyclerView.Adapter<BankListAdapter.ViewHolder>() {

    interface ListAdapterListener {
        fun onClickAtOKButton(bankListModel: BankListModel?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dmt_bank_list, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bankListModel = bankListModelList[position]
        holder.tvBankName.text = bankListModel.BANK_NAME
        holder.itemView.setOnClickListener {
            mListener.onClickAtOKButton(bankListModel)
        }
    }

    override fun getItemCount(): Int {
        return bankListModelList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBankName: TextView = itemView.findViewById(R.id.tvBankName)
    }

    /**
     * Keeps the given reference rather than a copy, so the caller's later changes to list show up
     * at the next redraw. notifyDataSetChanged rebinds all rows, since no per-item diff is worked
     * out.
     */
    fun updateList(list: ArrayList<BankListModel>) {
        bankListModelList = list
        notifyDataSetChanged()
    }
}
