/*
 * Shows one product across four swipeable tabs, each backed by a fragment created for the product
 * id taken from the intent. onCreate reads the id and title, and only when the id is non-empty
 * does it build the pager and tabs in setupTabs. onBackPressed and onResume then reach into the
 * shared fragments list by the pager's current position. That list must stay aligned with the
 * pager's pages, so the adapter writes back whichever fragment it actually attaches.
 */
package com.pritera.android.microbusiness.ui.mall

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.text.TextUtils
import android.view.ViewGroup
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.ui.BaseFragment
import com.pritera.android.microbusiness.ui.ToolbarActivity
import com.pritera.android.microbusiness.view.IndicatorDrawable
import kotlinx.android.synthetic.main.activity_product.*
import java.util.ArrayList

class ProductActivity : ToolbarActivity() {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context, title: String?, productId: String?) {
            val intent = Intent(context, ProductActivity::class.java)
            intent.putExtra("EXTRA_KEY_TITLE", title)
            intent.putExtra("EXTRA_KEY_ID", productId)
            context.startActivity(intent)
        }
    }

    private var productId: String? = ""
    private var title = ""
    private val fragments = ArrayList<BaseFragment>()

    fun setupTabs() {
        val tabTitles = arrayOf("商 品", "听 课", "海 报", "视 频")
        // Order matters here: onResume assumes index 0 is ProductDetailFragment and index 3 is
        // ProductVideoFragment2. The !! never throws, because setupTabs runs only after onCreate
        // has turned null into "" and rejected empty ids.
        fragments.add(ProductDetailFragment.newInstance(productId!!))
        fragments.add(ProductCourseFragment.newInstance(productId!!))
        fragments.add(ProductVideoFragment.newInstance(productId!!))
        fragments.add(ProductVideoFragment2.newInstance(productId!!))

        viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

            override fun getCount() = tabTitles.size

            override fun getItem(position: Int): Fragment = fragments[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position)
                // FragmentStatePagerAdapter may return a fragment restored by the fragment manager
                // rather than one from getItem. Replacing the list entry keeps later calls aimed
                // at the live instance.
                if (fragment is BaseFragment) fragments[position] = fragment
                return fragment
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position % tabTitles.size]
            }
        }
        // With four pages, a limit of 4 keeps every page alive once it has been created.
        viewPager.offscreenPageLimit = 4
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        // setupWithViewPager filled the tabs from the adapter and added its own selection
        // listener. Both are dropped here and rebuilt, and the new listener switches pages without
        // smooth scrolling.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        for (index in tabTitles.indices) {
            tabLayout.addTab(
                tabLayout.newTab()
                    .setText(tabTitles[index])
            )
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
        val tabStrip = tabLayout.getChildAt(0)
        tabStrip.background =
                IndicatorDrawable(tabStrip, Color.parseColor("#FF8300"))
    }

    override fun onBackPressed() {

        // The list is empty when onCreate returned early for a missing id, so this check falls
        // straight through to the default back behaviour.
        if (fragments.size > 0) {
            val fragment = fragments[viewPager.currentItem]
            if (fragment is ProductVideoFragment2)
                // Back is consumed when the video page reports that it left full screen.
                if (fragment.exitFullScreenIfShowing()) return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)
        productId = intent.getStringExtra("EXTRA_KEY_ID") ?: ""
        title = intent.getStringExtra("EXTRA_KEY_TITLE") ?: ""
        if (TextUtils.isEmpty(productId)) return
        setToolbarTitle(title)
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        // An empty id means onCreate never called setupTabs, so the fragments list is empty and
        // indexing it would fail.
        if (TextUtils.isEmpty(productId))
            return
        if (viewPager.currentItem == 0) {
            val fragment = fragments[0]
            if (fragment is ProductDetailFragment)
                fragment.reLoadData()
        }
        if (viewPager.currentItem == 3) {
            val fragment = fragments[3]
            if (fragment is ProductVideoFragment2)
                fragment.onResumePlayer()
        }
    }
}
