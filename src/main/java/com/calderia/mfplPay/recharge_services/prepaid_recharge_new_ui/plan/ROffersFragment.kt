/*
 * Shows a list of ROfferSModel offers passed in through the constructor, narrowed by the search
 * query held in an activity-scoped SearchViewModel. onCreateView builds the adapter over the full
 * list and subscribes to the query. Each new query runs filter, which hands the adapter either the
 * full list or a new list of matches. onViewCreated runs after onCreateView, so recyclerView is
 * already set when it chooses between the list and a message read from SelectRechargePlanActivity.
 * Tapping an offer opens PayRechargeActivity with its amount and description, but only once
 * SelectRechargePlanActivity.oprator is non-empty.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.plan

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.ROfferSModel
import com.calderia.mfplPay.model.SearchViewModel
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.PayRechargeActivity
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.SelectRechargePlanActivity

import java.util.ArrayList

class ROffersFragment(val rOffers: ArrayList<ROfferSModel> = ArrayList()) : Fragment(),
    RofferOperatorListAdapter.OnItemClickListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvNoData: TextView
    private lateinit var adapter: RofferOperatorListAdapter
    private lateinit var searchViewModel: SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_r_offers, container, false)
        recyclerView = view.findViewById(R.id.rrvOffers)

        adapter = RofferOperatorListAdapter(rOffers, this)
        recyclerView.adapter = adapter

        // ✅ Use requireActivity() to share the same ViewModel instance
        searchViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)

        // The observer is tied to viewLifecycleOwner, so it stops when this fragment's view is
        // destroyed. Because the ViewModel is scoped to the activity, one query drives every
        // fragment that observes it.
        searchViewModel.query.observe(viewLifecycleOwner) { query ->
            filter(query)
        }

        return view
    }

    /**
     * Matches on the amount text only, ignoring case: query "19" keeps offers with rs "199" and
     * "219" but drops "99". An empty query passes rOffers itself rather than a copy, so every
     * offer comes back. An offer whose rs is null throws here through the !! operator.
     */
    fun filter(query: String) {
        val filteredList: ArrayList<ROfferSModel> = if (query.isEmpty()) {
            rOffers
        } else {
            val filtered = ArrayList<ROfferSModel>()
            for (item in rOffers) {
                if (item.rs!!.contains(query, ignoreCase = true)) {
                    filtered.add(item)
                }
            }
            filtered
        }
        adapter.updateList(filteredList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("R_OFFS", "onViewCreated: ${rOffers} rOfferMessage:${SelectRechargePlanActivity.rOfferMessage}")
        // Now that view is available, setup UI
        tvNoData = view.findViewById(R.id.tvNooData)

        if (rOffers.isEmpty()) {
            tvNoData.text = SelectRechargePlanActivity.rOfferMessage
            tvNoData.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
        } else {
            tvNoData.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(offer: ROfferSModel) {
        if(SelectRechargePlanActivity.oprator.isNotEmpty()) {
            val intent = Intent(activity, PayRechargeActivity::class.java)
            intent.putExtra("AMOUNT", offer.rs)
            intent.putExtra("DESC", offer.desc)
            startActivity(intent)
        }else{
            Toast.makeText(requireContext(), "Please select operator!!", Toast.LENGTH_SHORT).show()
        }
    }
}
