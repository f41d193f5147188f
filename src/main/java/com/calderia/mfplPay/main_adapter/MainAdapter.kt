/*
 * Shows home sections, each a heading above a nested grid of HomeRespChild cells. The grid has 3
 * columns when fund is true and 4 otherwise. All grids share one RecycledViewPool, so child cell
 * views can be reused across sections. A tap on a child is passed to the OnClickListener set
 * through setOnClickListener, and then every section is rebound.
 */
package com.calderia.mfplPay.main_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.databinding.ItemCardRechargeBinding
import com.calderia.mfplPay.model.HomeResp
import com.calderia.mfplPay.model.HomeRespChild

class MainAdapter(
    private val itemList: ArrayList<HomeResp>, var context: Context, var fund: Boolean = false) :
    RecyclerView.Adapter<MainAdapter.ParentViewHolder>() {
    private var onClickListener: OnClickListener? = null
    /**
     * Every nested grid is given this same pool, so child view holders scrolled out of one section
     * can be reused by another.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /** Each section's child adapter, kept across binds so that an expanded grid stays expanded. */
    private val childAdapters = HashMap<HomeResp, MainAdapterChild>()

    class ParentViewHolder(binding: ItemCardRechargeBinding) :RecyclerView.ViewHolder(binding.root) {
        val heading = binding.tvPaymentHeading
        val rvChild = binding.recycleView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val binding: ItemCardRechargeBinding = ItemCardRechargeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ParentViewHolder(binding)
    }

    override fun onBindViewHolder(parentViewHolder: ParentViewHolder, position: Int) {
        val parentItem = itemList[position]
        parentViewHolder.heading.text = parentItem.heading


        // A fresh GridLayoutManager is created on every bind, with the column count chosen only by
        // fund.
        if (fund) {
            val layoutManager = GridLayoutManager(context, 3)
            parentViewHolder.rvChild.layoutManager = layoutManager
        } else {
            val layoutManager = GridLayoutManager(context, 4)
            parentViewHolder.rvChild.layoutManager = layoutManager
        }

        // A section keeps its child adapter, so its expanded or collapsed state survives a rebind.
        val childItemAdapter = childAdapters.getOrPut(parentItem) { MainAdapterChild(parentItem.arrayList, context) }
        parentViewHolder.rvChild.adapter = childItemAdapter
        parentViewHolder.rvChild.setRecycledViewPool(viewPool)

        // Each bind sets a new listener on the section's child adapter, replacing the previous
        // one, so taps always go through this parent's current onClickListener.
        childItemAdapter.setOnClickListener(object :MainAdapterChild.OnClickListener {
            override fun onClick(position: Int, model: HomeRespChild) {
                // This throws if setOnClickListener was never called before a child tap. The
                // position passed on is the cell's index within its own section, not the section's
                // position.
                onClickListener!!.onClick(position, model)
                // This rebinds every section; each keeps its child adapter and its expanded state.
                notifyDataSetChanged() // Refresh the parent adapter
            }
        })
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface OnClickListener{
        fun onClick(position: Int, model: HomeRespChild)
    }
}
