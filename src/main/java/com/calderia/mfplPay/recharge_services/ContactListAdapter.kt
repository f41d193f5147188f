/*
 * Shows a list of name and number pairs, one row per pair, and reports a tapped row back through
 * OnContactClickListener. The whole list can be swapped with updateList, which
 * MobileRechargeActivity does on every change of the search text.
 */
package com.calderia.mfplPay.recharge_services

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R

/** Contact rows (item_contact_row): name and number; a tap hands both to the listener. */
class ContactListAdapter(
    private var contacts: ArrayList<Pair<String, String>>,
    private val listener: OnContactClickListener
) : RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    interface OnContactClickListener {
        fun onContactClick(name: String, number: String)
    }

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tvContactName)
        val number: TextView = itemView.findViewById(R.id.tvContactNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_row, parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val (name, number) = contacts[position]
        holder.name.text = name
        holder.number.text = number
        // The click captures this row's pair at bind time, so a recycled view reports the contact
        // it currently shows.
        holder.itemView.setOnClickListener { listener.onContactClick(name, number) }
    }

    override fun getItemCount(): Int = contacts.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: ArrayList<Pair<String, String>>) {
        // Keeps the passed list itself rather than a copy, then redraws every row, since the new
        // list may differ anywhere.
        contacts = list
        notifyDataSetChanged()
    }
}
