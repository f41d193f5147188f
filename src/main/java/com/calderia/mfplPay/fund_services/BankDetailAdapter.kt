/*
 * Lists bank accounts in a RecyclerView, with one row per BankDetails showing four of its fields
 * stacked on separate lines. Tapping a row hands that row's BankDetails to the ListAdapterListener
 * given at construction. updateList swaps in a new backing list and redraws every row.
 */
package com.calderia.mfplPay.fund_services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.BankDetails

class BankDetailAdapter(context: Context?, private var bankDetailsList: List<BankDetails>, private val mListener: ListAdapterListener) :
    RecyclerView.Adapter<BankDetailAdapter.ViewHolder?>() {

    private val mInflater: LayoutInflater
    var mContext: Context? = null

    init {
        mInflater = LayoutInflater.from(context)
    }
    interface ListAdapterListener {
        fun onClickAtOKButton(bankDetails: BankDetails?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val listItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_list_banks, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bankDetails = bankDetailsList[position]
        holder.tvBankName.text = bankDetails.bank_account + "\n" + bankDetails.bank_name + "\n" +
                bankDetails.account_id + "\n" + bankDetails.ifsc_code

        // The lambda captures this row's bankDetails object, so a tap reports the item bound at
        // that moment rather than looking it up again by position.
        holder.itemView.setOnClickListener {
            mListener.onClickAtOKButton(bankDetails)
        }
    }

    override fun getItemCount(): Int {
        return bankDetailsList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvBankName: TextView

        init {
            tvBankName = itemView.findViewById(R.id.tvBankName)

        }
    }

    /**
     * The new list is kept by reference, and notifyDataSetChanged rebinds every visible row
     * because no per-item change is worked out.
     */
    fun updateList(list: List<BankDetails>) {
        bankDetailsList = list
        notifyDataSetChanged()
    }

}
