/*
 * Hosts the main order screen: four tabs whose pages depend on whether the viewer is a seller,
 * opening on the tab that matches an order type. start puts the type and the seller flag into the
 * intent, and onCreate reads them back. If no type arrives, onCreate returns before it sets the
 * title or the pager. For a seller, the first two tabs hold the nested tab fragments for pay
 * vouchers and waiting delivery, and the last two hold plain order lists. A buyer gets four plain
 * order lists of the same four types.
 */
package com.pritera.android.microbusiness.ui.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentStatePagerAdapter
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.model.Order
import com.pritera.android.microbusiness.ui.BaseFragment
import com.pritera.android.microbusiness.ui.StatusBarActivity
import com.pritera.android.microbusiness.view.IndicatorDrawable
import kotlinx.android.synthetic.main.activity_order_viewpager.*

class OrderViewPagerActivity : StatusBarActivity() {

    // These defaults are overwritten in onCreate before setupViewPager reads them.
    private var isSeller: Boolean = true
    private var orderType: Order.OrderType? = Order.OrderType.OrderListTypeAll
    // Nothing clears this list before it is filled, so setupViewPager must run once per activity;
    // onCreate is its only caller here.
    private val fragments = ArrayList<BaseFragment>()

    fun setupViewPager() {
        if (isSeller) {
            fragments.add(OrderPayVoucherFragment())
            fragments.add(OrderSellerWaitingDeliverFragment())
            fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypeDelivered,true))
            fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypeReceived,true))
        } else {
            fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypePay,false))
            fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypeDeliver,false))
            fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypeDelivered,false))
            fragments.add(OrderListFragment.newInstance(Order.OrderType.OrderListTypeReceived,false))
        }
        // Only the first title depends on the role. There must be exactly four titles, because
        // getCount uses this array to index the four pages.
        val titles = arrayOf(
                if (isSeller) getString(R.string.order_pay) else getString(R.string.order_wait_pay),
                getString(R.string.order_deliver),
                getString(R.string.order_delivered),
                getString(R.string.order_received))

        // This adapter uses the activity's fragment manager, while the nested seller fragments
        // host their inner pages on their own child managers.
        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount() = titles.size

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position % titles.size]
            }

            override fun getItem(position: Int) = fragments[position]
        }

        // A limit of 4 covers every other page, so all four pages stay built once loaded.
        viewPager.offscreenPageLimit = 4


        tabLayout.setupWithViewPager(viewPager)
        tabLayout.tabMode = TabLayout.MODE_FIXED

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
                viewPager.setCurrentItem(tab.position, false)

            }
        })
        val layout = tabLayout.getChildAt(0)
        // This is the same indicator setup as the nested tab screens, but the last argument is 10
        // instead of 16.
        layout.background = IndicatorDrawable(layout, Color.parseColor("#FF8300"), 10)

        // Order type values start at 2 for the first tab
        if(orderType != null){
            // For example, an intValue of 2 opens tab 0 and an intValue of 5 opens tab 3.
            val position = orderType!!.intValue - 2
            viewPager.currentItem = position
        }

        viewPager.finishSetup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_viewpager)
        // If the flag is absent, it reads as false, and the buyer pages are shown.
        isSeller = intent.getBooleanExtra(EXTRA_KEY_BOOLEAN, false)
        // The cast to a nullable type lets an absent extra come through as null, which triggers
        // the early return below.
        orderType = intent.getSerializableExtra(EXTRA_KEY_MESSAGE_TYPE) as Order.OrderType?
        if(orderType == null) return
        tvTitle.text = getString(R.string.order_list_title)


        setupViewPager()
    }

    companion object {

        private const val EXTRA_KEY_BOOLEAN = "EXTRA_KEY_BOOLEAN"
        private const val EXTRA_KEY_MESSAGE_TYPE = "EXTRA_KEY_MESSAGE_TYPE"

        @JvmStatic
        fun start(context: Context, isSeller: Boolean?, type: Order.OrderType?) {
            val intent = Intent(context, OrderViewPagerActivity::class.java)
            // Both values go under the private keys that onCreate reads. Passing a null type makes
            // the activity skip its title and pager setup.
            intent.putExtra(EXTRA_KEY_MESSAGE_TYPE, type)
            intent.putExtra(EXTRA_KEY_BOOLEAN, isSeller)
            context.startActivity(intent)
        }
    }
}
