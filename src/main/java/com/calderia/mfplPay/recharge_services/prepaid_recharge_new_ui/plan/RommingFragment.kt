/*
 * Shows a list of OfferSModel offers supplied through the constructor and filters it by amount as
 * the shared search query changes. The SearchViewModel comes from the activity, so a query typed
 * once reaches this fragment and any sibling that observes it. onViewCreated picks between the
 * list and a no-data view based on the unfiltered items. A tap opens PayRechargeActivity with the
 * offer's amount and description once an operator has been chosen in SelectRechargePlanActivity.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.OfferSModel
import com.calderia.mfplPay.model.SearchViewModel
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.PayRechargeActivity
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.SelectRechargePlanActivity

import java.util.ArrayList

open class RommingFragment(val items: ArrayList<OfferSModel> = ArrayList()) : Fragment(),
    OfferDetailsAdapter.OnItemClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var tvNoData: TextView
    private lateinit var adapter: OfferDetailsAdapter
    private lateinit var searchViewModel: SearchViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_romming, container, false)

        recyclerView = view.findViewById(R.id.rvOffers)
        adapter = OfferDetailsAdapter(items, this)
        recyclerView.adapter = adapter

        // ✅ Use the same ViewModel instance from the Activity
        searchViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)

        // ✅ Observe search queries from the shared ViewModel
        searchViewModel.query.observe(viewLifecycleOwner) { query ->
            filter(query)
        }

        return view
    }

    fun filter(query: String) {
        // Keeps offers whose rs contains the query, ignoring case: "4" keeps "149" and "249". An
        // empty query passes items itself, and a null rs throws through !!.
        val filteredList = if (query.isEmpty()) items else {
            val temp = ArrayList<OfferSModel>()
            for (item in items) {
                if (item.rs!!.contains(query, ignoreCase = true)) {
                    temp.add(item)
                }
            }
            temp
        }
        adapter.updateList(filteredList)
    }

    override fun onItemClick(offer: OfferSModel) {
        // Without an operator, the payment screen is not opened and only a toast is shown. The
        // intent carries only rs and desc, as AMOUNT and DESC.
        if(SelectRechargePlanActivity.oprator.isNotEmpty()) {
            val intent = Intent(activity, PayRechargeActivity::class.java)
            intent.putExtra("AMOUNT", offer.rs)
            intent.putExtra("DESC", offer.desc)
            startActivity(intent)
        }else{
            Toast.makeText(requireContext(), "Please select operator!!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Now that view is available, setup UI
        tvNoData = view.findViewById(R.id.tvNoData)

        // Unlike the R-offer list, no message text is set here, so tvNoData shows whatever the
        // layout gives it. The check is on the full list and is not repeated after filtering.
        if (items.isEmpty()) {
            tvNoData.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
        } else {
            tvNoData.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
        }
    }
}
