/*
 * Rows are item_bbps_list views whose tvName shows operator_location_name. The inflater comes once
 * from the context given at construction, and updateList replaces the whole list, so a filtered
 * list and the full one can be swapped in turn.
 */
package com.calderia.mfplPay.bbpsadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.bbpsmodel.BbpsStateModel

/**
 * Lists states one per row by name; a tap hands that row's BbpsStateModel to the listener.
 */
class BbpsStateListAdapter(context: Context?, private var stateList: List<BbpsStateModel>, private val mListener: ListAdapterListener) :
    RecyclerView.Adapter<BbpsStateListAdapter.ViewHolder>() {

    /**
     * Built from the constructor's context; a null context throws here, when the adapter is
     * created.
     */
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    interface ListAdapterListener {
        fun onClickAtOKButton(state: BbpsStateModel?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_bbps_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = stateList[position]
        holder.tvName.text = state.operator_location_name
        // Set on each bind so a reused row reports the state it currently displays.
        holder.itemView.setOnClickListener {
            mListener.onClickAtOKButton(state)
        }
    }

    override fun getItemCount(): Int {
        return stateList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
    }

    /** Shows the given list (a search result) instead of the current one. */
    fun updateList(list: List<BbpsStateModel>) {
        // Every row is redrawn because the replacement list can have a different size and order.
        stateList = list
        notifyDataSetChanged()
    }
}
