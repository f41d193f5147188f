/*
 * Feeds a ViewPager2 with wallet cards, each showing a name and a balance with a rupee sign in
 * front, and reports taps to OnItemClickListener by adapter position. Binding the second-to-last
 * page posts runnable on the pager. That appends the current items again and redraws, so the list
 * keeps growing as the user nears its end.
 */
package com.calderia.mfplPay.main_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.HomeViewPager2Resp

class HomeViewPager2Adapter(
    var context: Context,
    private var items: ArrayList<HomeViewPager2Resp>,
    var viewPager2: ViewPager2,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<HomeViewPager2Adapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById<TextView>(R.id.tvSavingAccount)
        val balance: TextView = itemView.findViewById<TextView>(R.id.tvBalance)
        val clLedger: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clLedger)
        val clRedeem: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.clRedeem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.custom_item_wallet, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.name
        holder.balance.text = "\u20b9 "+item.balance


        // The position is fixed at bind time. Once the list has grown, positions past the original
        // count point at repeated copies of earlier items.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(position)}

        // For example, with 4 items, binding position 2 grows the list to 8, and later binding
        // position 6 grows it to 16.
        if (position == items.size - 2) {
            // Posting runs the change after the current bind and layout pass. Calling
            // notifyDataSetChanged directly inside onBindViewHolder would happen while
            // RecyclerView is still computing its layout.
            viewPager2.post(runnable)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Appends the current items again so the pager can keep scrolling
    val runnable = Runnable {
        items.addAll(items)
        notifyDataSetChanged()
}
}
