/*
 * Shows the pay-type orders as two tabbed pages. Both pages come from
 * OrderListFragment.newInstance and differ only in the third flag, which is true on the first page
 * and false on the second. Each time the view is created, setupViewPager fills the page list, sets
 * an adapter on the child fragment manager, rebuilds the tabs from the titles and links tab taps
 * to the pager. The titles and the page list must stay the same length, because the adapter counts
 * titles but returns pages by index.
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
class OrderPayVoucherFragment : BaseFragment() {

    // Pages in tab order, so page index i belongs to tab i.
    private val fragments = ArrayList<BaseFragment>()

    fun setupViewPager() {
        // Clearing first keeps exactly two pages if setupViewPager runs again on a recreated view.
        fragments.clear()
        fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypePay, true, true, false))
        fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypePay, true, false, false))

        val titles = arrayOf("\u5df2\u4f20\u4ed8\u6b3e\u51ed\u8bc1", "\u672a\u4f20\u4ed8\u6b3e\u51ed\u8bc1")

        viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount() = titles.size

            override fun getPageTitle(position: Int): CharSequence? {
                // The modulo keeps any position inside the title array; with two titles, position
                // 3 maps to index 1.
                return titles[position % titles.size]
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }

        // With a limit of 2, the page off screen stays alive, so switching tabs does not rebuild
        // it.
        viewPager.offscreenPageLimit = 2

        tabLayout.setupWithViewPager(viewPager)
        tabLayout.tabMode = TabLayout.MODE_FIXED

        // setupWithViewPager has already made tabs from the adapter titles, so they are dropped
        // and added again below. The listeners are cleared too, which leaves only the listener
        // added below to move the pager.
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
                // Passing false jumps straight to the page without a scrolling animation.
                viewPager.setCurrentItem(tab.position, false)

            }
        })
        // The TabLayout's first child is the strip that holds the tab views, and the indicator
        // drawable becomes its background.
        val layout = tabLayout.getChildAt(0)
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
