/*
 * Binds each QR pay report record to one row of the list. onCreateViewHolder inflates the row
 * layout, and the ViewHolder looks up the row's five text views once. onBindViewHolder then copies
 * the record at that position into them. The list is used as given, so its size is the row count.
 */
package com.lanrinia.ldmoney.qrpay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R

/** Rows of the QR pay report: payee and amount, then date, status and transaction id. */
class QrHistoryAdapter(private val context: Context, private val list: ArrayList<QrReportModel>) :
    RecyclerView.Adapter<QrHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_qr_history, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.tvQrName.text = model.name
        // The rupee sign and a space go in front of the amount text as it stands, so an amount of
        // 250 shows as "₹ 250".
        holder.tvQrAmount.text = "\u20b9 " + model.amount
        holder.tvQrDate.text = model.date
        holder.tvQrStatus.text = model.status
        holder.tvQrTxnId.text = model.trnxid
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQrName: TextView = itemView.findViewById(R.id.tvQrName)
        val tvQrAmount: TextView = itemView.findViewById(R.id.tvQrAmount)
        val tvQrDate: TextView = itemView.findViewById(R.id.tvQrDate)
        val tvQrStatus: TextView = itemView.findViewById(R.id.tvQrStatus)
        val tvQrTxnId: TextView = itemView.findViewById(R.id.tvQrTxnId)
    }
}
