/*
 * On a tap, the row's status, narration, date, type and transaction id are passed to
 * HistorySingleActivity under the keys STATUS, NAME, DATE, his_type and his_txnid. The amount is
 * shown on the row but is not passed on.
 */
package com.calderia.mfplPay.bottom_sheet

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.databinding.RvItemHistoryBinding
import com.calderia.mfplPay.model.GetCommonHistory
import com.calderia.mfplPay.navigation_activities.HistorySingleActivity

/** The user's transactions, one rv_item_history row each; a tap opens the transaction's detail. */
class HistoryAdapter(private val context: Context, private val list: ArrayList<GetCommonHistory>) :
    RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RvItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = list[position]
        // The badge shows the first character of the type, so "Recharge" gives "R"; a null or
        // empty type gives an empty badge.
        holder.binding.ivFirstLatter.text = history.hisType.orEmpty().take(1)
        holder.binding.tvName.text = history.hisNarration
        holder.binding.tvDate.text = history.hisDate
        holder.binding.tvStatus.text = history.hisStatus
        holder.binding.btnRecharge.text = "\u20b9 " + history.hisAmount
        holder.binding.root.setOnClickListener {
            // The intent is started from the adapter's context, the one passed in by the activity
            // that owns the list.
            val intent = Intent(context, HistorySingleActivity::class.java)
            intent.putExtra("STATUS", history.hisStatus)
            intent.putExtra("NAME", history.hisNarration)
            intent.putExtra("DATE", history.hisDate)
            intent.putExtra("his_type", history.hisType)
            intent.putExtra("his_txnid", history.hisTxnid)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: RvItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
