/*
 * Shows one customer passed in the Intent under "EXTRA_KEY_OBJECT", with a three-page tab pager
 * for visits, profile and orders, and a bottom bar colored by gender. While open, it listens on
 * RxBus for a replacement Customer, which it rebinds and recolors, and for the string "finish",
 * which closes it. Bottom-bar actions dial, text, log a visit, edit or open orders. Dialing and
 * texting first check runtime permission through EasyPermissions under request codes 3 and 2, and
 * the granted callback repeats the matching intent.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CustomerDetailsBaseBinding;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.ReturnVisit;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.functions.Consumer;

import pub.devrel.easypermissions.EasyPermissions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CustomerDetailsActivity extends DarkStatusActivity
        implements ViewPager.OnPageChangeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Pager pages in tab order: index 0 visits, 1 profile, 2 orders.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private CustomerDetailsBaseBinding binding;
    private Customer customer;
    /**
     * Kept so onEditClick can read the customer from the profile page.
     */
    private CustomerDetailsFragment profileFragment;


    /**
     * Reads the customer from the Intent, closing the screen with a toast when it is absent, and
     * registers both RxBus listeners.
     */
    private void loadCustomer() {
        customer = (Customer) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.setCustomer(customer);
        if (customer == null) {
            Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            applyGenderColor();
        }
        // Any Customer posted on the bus replaces the shown one; a null post is ignored.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(Customer.class, new Consumer() {
            @Override
            public void accept(Object customer) throws Exception {
                onCustomerChanged((Customer) customer);
            }

            public void onCustomerChanged(Customer customer) throws Exception {
                if (customer != null) {
                    CustomerDetailsActivity.this.customer = customer;
                    applyGenderColor();
                }
            }
        }));

        // A "finish" string on the bus closes this screen; other strings are ignored.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer() {
            @Override
            public void accept(Object action) throws Exception {
                onMessage((String) action);
            }

            public void onMessage(String action) throws Exception {
                if ("finish".equals(action)) {
                    finish();
                }
            }
        }));
    }

    /**
     * Returns the latest customer, which may be one received over RxBus rather than the Intent's.
     */
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Rebinds first so the views show the current object, then colors the bar blue when gender is
     * "1" and red for any other value.
     */
    private void applyGenderColor() {
        binding.setCustomer(customer);
        binding.llBottomBar.setBackgroundColor(Color.parseColor(customer.gender.equals("1") ? "#3290e1" : "#f3213f"));
    }

    private void setupTabs() {

        // Titles must stay in the same order and count as the fragments list, because getCount
        // uses titles while getItem indexes fragments.
        String[] titles = {"回访记录", "资料", "订单"};

        profileFragment = new CustomerDetailsFragment();

        fragments.add(new CustomerReturnVisitFragment());
        fragments.add(profileFragment);
        fragments.add(new CustomerOrderFragment());

        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        FragmentManager fragmentManager = getSupportFragmentManager();

        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // position is always below getCount, so the modulo leaves it unchanged.
                return titles[position % titles.length];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

        });

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // A limit of 2 with three pages keeps every page alive whichever one is showing.
        binding.viewPager.setOffscreenPageLimit(2);
        // Page changes drive which bottom-bar icon shows, through onPageSelected.
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.finishSetup();

        // Shrink each tab to its text width and center it with equal margins
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // Reads the private mTabStrip and mTextView fields of the support TabLayout;
                    // if either is absent, the exception is printed and tabs keep their default
                    // size.
                    Field mTabStrip = binding.tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout mTabStripLinearLayout = (LinearLayout) mTabStrip.get(binding.tabLayout);
                    for (int i = 0; i < mTabStripLinearLayout.getChildCount(); i++) {
                        View mTabView = mTabStripLinearLayout.getChildAt(i);
                        Field mTextViewField = mTabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(mTabView);
                        mTabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // An unlaid-out text view reports 0; measure(0, 0) passes unspecified
                            // specs, giving the text's natural width.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
                        params.width = width;
                        // Spare width is split evenly, e.g. a 200px tab holding 80px of text gets
                        // 60px margins on each side.
                        int dif = mTabView.getWidth() - width;
                        params.leftMargin = dif / 2;
                        params.rightMargin = dif / 2;
                        mTabView.setLayoutParams(params);
                        mTabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_details);
        binding.setListener(new ActionClickHandler());

        loadCustomer();

        setupTabs();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Shows exactly one action icon per page: call on visits, more on profile, message on orders.
     */
    @Override
    public void onPageSelected(int position) {
        binding.ivCall.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.ivMore.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        binding.ivMessage.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound as the layout listener for the bottom-bar actions; each one reads the current
     * customer.
     */
    public class ActionClickHandler {
        public void onDialClick(View view) {
            String[] perms = {android.Manifest.permission.CALL_PHONE};
            // Request code 3 marks a dial request so onPermissionsGranted can repeat it once the
            // permission is given.
            if (EasyPermissions.hasPermissions(CustomerDetailsActivity.this, android.Manifest.permission.CALL_PHONE)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer.phone.trim()));
                startActivity(intent);
            } else {
                EasyPermissions.requestPermissions(CustomerDetailsActivity.this, "需要以下权限:\n\n1.拨打电话", 3, perms);
            }
        }

        public void onSmsClick(View view) {
            // Request code 2 marks an SMS request for the permission callbacks.
            String[] perms = {android.Manifest.permission.SEND_SMS};
            if (EasyPermissions.hasPermissions(CustomerDetailsActivity.this, perms)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + customer.phone.trim()));
                startActivity(intent);
            } else {
                EasyPermissions.requestPermissions(CustomerDetailsActivity.this, "需要以下权限:\n\n1.发送短信", 2, perms);
            }
        }

        public void onReturnVisitClick(View view) {
            // Marks the visit as new and pre-fills the name and id so the visit screen opens in
            // create mode for this customer.
            ReturnVisit returnVisit = new ReturnVisit();
            returnVisit.isCreate = true;
            returnVisit.name = customer.name;
            returnVisit.customerId = customer.customerId;
            Intent intent = new Intent(CustomerDetailsActivity.this, ReturnVisitActivity.class);
            intent.putExtra("EXTRA_KEY_OBJECT", returnVisit);
            startActivity(intent);
        }

        public void onEditClick(View view) {
            Intent intent = new Intent(CustomerDetailsActivity.this, AddCustomerActivity.class);
            // Passes the profile page's customer under the "customer" key, unlike the
            // "EXTRA_KEY_OBJECT" key used by the other screens.
            intent.putExtra("customer", profileFragment.getCustomer());
            startActivity(intent);
        }

        public void onOrderClick(View view) {
            Intent intent = new Intent(CustomerDetailsActivity.this, CustomerOrderActivity.class);
            intent.putExtra("EXTRA_KEY_OBJECT", getCustomer());
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Repeats the dial or SMS intent that was waiting on the permission, matched by request
        // code.
        if (requestCode == 3) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customer.phone.trim()));
            startActivity(intent);
        }
        if (requestCode == 2) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + customer.phone.trim()));
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A toast names which permission was refused; other request codes are ignored.
        if (requestCode == 3) {
            ToastUtils.showToast(this, "您拒绝了「拨打电话」所需要的相关权限!");
        }
        if (requestCode == 2) {
            ToastUtils.showToast(this, "您拒绝了「发送短信」所需要的相关权限!");
        }
    }

}
