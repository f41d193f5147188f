/*
 * Supplies the pages of the AEPS ViewPager2, creating a new fragment for each position in the same
 * order as the tab labels set in AepsNewActivity. FragmentStateAdapter calls createFragment
 * whenever it needs a page.
 */
package com.calderia.mfplPay.activity_aeps_new

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calderia.mfplPay.activity_aeps_new.tab.AadharPayNewFragment
import com.calderia.mfplPay.activity_aeps_new.tab.BalEnquireNewFragment
import com.calderia.mfplPay.activity_aeps_new.tab.MiniStatementNewFragment
import com.calderia.mfplPay.activity_aeps_new.tab.SettlementNewFragment
import com.calderia.mfplPay.activity_aeps_new.tab.WithdrawNewFragment

class AepsNewVpAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // This count must stay in step with the branches in createFragment and the tab cases in
        // AepsNewActivity.
        return 5 // Number of fragments/tabs
    }

    override fun createFragment(position: Int): Fragment {
        // Any position outside 0 to 4 falls back to a new withdraw page.
        return when (position) {
            0 -> WithdrawNewFragment()
            1 -> MiniStatementNewFragment()
            2 -> BalEnquireNewFragment()
            3 -> AadharPayNewFragment()
            4 -> SettlementNewFragment()
            else -> WithdrawNewFragment()
        }
    }
}
