/*
 * Shows the deliver-type orders as two tabbed pages. Both pages come from
 * OrderListFragment.newInstance, with the third flag false on the first page and true on the
 * second, which is the reverse of the pay-voucher screen. onViewCreated calls setupViewPager,
 * which rebuilds the page list and then sets the adapter, tabs, tab listener and indicator on the
 * inflated layout. The adapter takes its count from the titles and its pages from the fragment
 * list, so the two must grow together.
 */
package com.pritera.android.microbusiness.ui.order

import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.model.Order
import com.pritera.android.microbusiness.ui.BaseFragment
import com.pritera.android.microbusiness.view.IndicatorDrawable
import kotlinx.android.synthetic.main.fragment_order_seller_waiting_deliver.*

/**
 * A simple [Fragment] subclass.
 */
class OrderSellerWaitingDeliverFragment : BaseFragment() {

    // Page list read by the adapter's getItem; its order must match the titles.
    private val fragments = ArrayList<BaseFragment>()

    fun setupViewPager() {
        // Without this clear, a second setup would append two more pages, and index 0 would no
        // longer match its tab.
        fragments.clear()
        fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypeDeliver, true, false, false))
        fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypeDeliver, true, true, false))

        val titles = arrayOf("\u672a\u8f6c\u91c7\u8d2d", "\u5df2\u8f6c\u91c7\u8d2d")

        viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount() = titles.size

            override fun getPageTitle(position: Int): CharSequence? {
                // With two titles, any position maps to index 0 or 1.
                return titles[position % titles.size]
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        // Both pages stay in memory after the first switch.
        viewPager.offscreenPageLimit = 2

        tabLayout.setupWithViewPager(viewPager)
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // The tabs made by setupWithViewPager are replaced by hand-built tabs, and the old
        // listeners are removed so each tap reaches the pager through the one listener below.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()

        (0 until titles.size).forEach {
            tabLayout.addTab(tabLayout.newTab().setText(titles[it]))
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting a tab moves the pager to the same index immediately.
                viewPager.setCurrentItem(tab.position, false)

            }
        })
        val layout = tabLayout.getChildAt(0)
        // The same indicator arguments are used on the pay-voucher screen.
        layout.background = IndicatorDrawable(layout, Color.parseColor("#FF8300"), 16)

        viewPager.finishSetup()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_seller_waiting_deliver, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

}
