/*
 * Binds each beneficiary through a generated view binding. The caller owns the list reference,
 * changes it and calls notifyDataSetChanged, since the adapter has no update method of its own. A
 * tap passes the row's model to the listener.
 */
package com.calderia.mfplPay.dmt

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.databinding.ItemDmtBenificiaryNewBinding

/**
 * Lists a sender's beneficiaries (item_dmt_benificiary_new rows); a tap hands the row's model to the listener.
 */
class DmtBenificiaryAdapter(private var benificiaryList: List<BenificiaryModel>, private val mListener: ListAdapterListener) :
    RecyclerView.Adapter<DmtBenificiaryAdapter.ViewHolder>() {

    interface ListAdapterListener {
        fun onClickAtOKButton(benificiaryModel: BenificiaryModel?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemDmtBenificiaryNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val benificiaryModel = benificiaryList[position]
        // Avatar letter: the first character uppercased, empty for an empty name; for "abc" it
        // shows "A".
        holder.binding.tvFirstLatter.text = benificiaryModel.name.take(1).uppercase()
        // Name above bank name in one view, split by a newline.
        holder.binding.tvBankName.text = benificiaryModel.name + "\n" + benificiaryModel.bank_name
        holder.binding.tvAccountNumber.text = benificiaryModel.account_no
        holder.binding.tvIfscCode.text = benificiaryModel.ifsc
        holder.itemView.setOnClickListener {
            mListener.onClickAtOKButton(benificiaryModel)
        }
    }

    override fun getItemCount(): Int {
        return benificiaryList.size
    }

    /**
     * The binding is kept on the holder so onBindViewHolder reaches the views without
     * findViewById.
     */
    class ViewHolder(val binding: ItemDmtBenificiaryNewBinding) : RecyclerView.ViewHolder(binding.root)
}
