/*
 * Shows one name per row from a list given at construction. The click listener is optional and set
 * afterwards, so a tap while none is set does nothing.
 */
package com.calderia.mfplPay.main_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.MainRecentTranModel

/** The home screen's recent transactions, one name a row; a tap reports the row to the listener. */
class MainRecentTransAdapter(private val items: ArrayList<MainRecentTranModel>, var context: Context) :
    RecyclerView.Adapter<MainRecentTransAdapter.ViewHolder>() {
    /**
     * Null until setOnClickListener is called. It is read at tap time, so setting it later also
     * covers rows already bound.
     */
    private var onClickListener: OnClickListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_trans, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // Reports the position and item captured when the row was bound.
        holder.itemView.setOnClickListener { onClickListener?.onClick(position, item) }
    }

    override fun getItemCount(): Int = items.size

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(position: Int, model: MainRecentTranModel)
    }
}
