/*
 * Shows the AEPS banks as item_aeps_bank rows, each carrying the bank's name, and reports the
 * tapped bank through the listener given at construction. updateList swaps in another list, such
 * as a filtered one, and redraws every row.
 */
package com.calderia.mfplPay.activities_aeps.aepsfinger

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R

/** The rows of the full AEPS bank list: a tap hands the bank to [listener]. */
class BankAepsListAdapter(
    private val context: Context,
    private var bankList: ArrayList<AepsBankModel>,
    private val listener: ListAdapterListener
) : RecyclerView.Adapter<BankAepsListAdapter.ViewHolder>() {

    interface ListAdapterListener {
        fun onClickAtOKButton(bank: AepsBankModel?)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvBankName: TextView = view.findViewById(R.id.tvBankName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_aeps_bank, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bank = bankList[position]
        holder.tvBankName.text = bank.bankName
        // The click listener is set again on each bind, so a recycled row hands over the bank it
        // now shows rather than the one it showed before.
        holder.itemView.setOnClickListener { listener.onClickAtOKButton(bank) }
    }

    override fun getItemCount(): Int = bankList.size

    fun updateList(list: ArrayList<AepsBankModel>) {
        bankList = list
        notifyDataSetChanged()
    }
}
