/*
 * Renders each transaction JSONObject directly and reads its fields by key at bind time, so a row
 * whose object lacks any of the six keys throws JSONException while binding.
 */
package com.calderia.mfplPay.dmt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R

import org.json.JSONObject

/**
 * One money transfer a row (item_dmt_transaction): amount, status, and account, narration, id and date.
 */
class DmtTransactionAdapter(private val transactionList: List<JSONObject>) :
    RecyclerView.Adapter<DmtTransactionAdapter.ViewHolder>() {

    /**
     * Inflated with the parent's layout params but not attached, since RecyclerView adds the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_dmt_transaction, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val transaction = transactionList[position]
        // Puts the rupee sign and a space before the amount, so an amount of "500" shows as the
        // rupee sign, a space and 500.
        holder.tvAmount.text = "\u20b9 " + transaction.getString("amount")
        holder.tvStatus.text = transaction.getString("status")
        // Three lines: narration, account number, then transaction id and date separated by two
        // spaces.
        holder.tvDetail.text = transaction.getString("narration") + "\n" + transaction.getString("number") + "\n" +
                transaction.getString("txn_id") + "  " + transaction.getString("date")
    }

    override fun getItemCount(): Int {
        return transactionList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        var tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        var tvDetail: TextView = itemView.findViewById(R.id.tvDetail)
    }
}
