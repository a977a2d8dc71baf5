/*
 * Full-screen filter popup for cloud-warehouse records that chooses one of three operation tabs
 * and a product from a wheel. showWithProducts must be called to show it: it places the window
 * below the anchor, fills the wheel with an "all products" entry followed by the given products,
 * and restores the earlier tab and product. Tab clicks update selectedTab and wheel scrolls update
 * selectedProductId. Confirm passes both to the listener given to showWithProducts and closes the
 * popup, while Cancel or a tap on the see-through area only closes it.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ListCloudWarehouseProducts;

import java.util.ArrayList;
import java.util.List;

public class CloudWarehouseFilterPop extends BasePopupWindow {
    private View anchorView;

    /**
     * Index into tabViews, 0 for the all tab and 1 or 2 for the others; this initializer runs
     * after initViews, which the superclass constructor calls.
     */
    private Integer selectedTab = 0;
    private TextView allTab;
    private TextView inTab;
    private TextView outTab;
    private List<TextView> tabViews;
    private View viewTransparent;
    /**
     * Product id of the wheel's current entry; null when the prepended "all products" entry is
     * chosen.
     */
    private String selectedProductId;
    private WheelView wheelView;
    /**
     * Wheel contents, always starting with the "all products" entry; rebuilt on every
     * showWithProducts call.
     */
    private ArrayList<ListCloudWarehouseProducts> products;
    private Button btnConfirm;
    private Button btnCancel;
    private OpTypeListener listener;

    public CloudWarehouseFilterPop(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_access_details_conditions;
    }

    @Override
    public void initViews(View contentView) {
        viewTransparent = contentView.findViewById(R.id.viewTransparent);

        btnConfirm = contentView.findViewById(R.id.btnConfirm);
        btnCancel = contentView.findViewById(R.id.btnCancel);
        wheelView = contentView.findViewById(R.id.wheelView);
        allTab = contentView.findViewById(R.id.tvAll);
        inTab = contentView.findViewById(R.id.tvIn);
        outTab = contentView.findViewById(R.id.tvOut);

        // The list order must match each tab's numeric tag, because selectTab uses the tag as an
        // index into this list.
        tabViews = new ArrayList<>();
        tabViews.add(allTab);
        tabViews.add(inTab);
        tabViews.add(outTab);

        allTab.setOnClickListener(v -> {
            onAllTabClick(v);
        });
        inTab.setOnClickListener(v -> {
            onInTabClick(v);
        });
        outTab.setOnClickListener(v -> {
            onOutTabClick(v);
        });
        btnConfirm.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        btnCancel.setOnClickListener(v -> {
            onCancelClick(v);
        });
        viewTransparent.setOnClickListener(v -> {
            onTransparentClick(v);
        });
    }

    private void onTransparentClick(View view) {
        dismiss();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Until showWithProducts sets a listener, Confirm does nothing and the popup stays open.
        if (listener != null) {
            listener.checkedOpType(selectedTab, selectedProductId);
            dismiss();
        }
    }

    private void onOutTabClick(View v) {
        selectTab((TextView) v);
    }

    private void onInTabClick(View v) {
        selectTab((TextView) v);
    }

    private void onAllTabClick(View v) {
        selectTab((TextView) v);
    }

    // Each tab's tag holds its index in tabViews
    private void selectTab(TextView view) {
        // The tag must be a String holding a number, or the cast or the parse throws. Example: a
        // tag of "2" gives the out tab the highlight colours and resets the other two.
        Integer i = Integer.parseInt((String) view.getTag());
        for (int index = 0; index < tabViews.size(); index++) {
            TextView selectedTabView = tabViews.get(index);
            if (index == i) {
                selectedTabView.setTextColor(Color.parseColor("#ffffff"));
                selectedTabView.setBackgroundColor(Color.parseColor("#FF5E92"));
            } else {
                selectedTabView.setTextColor(Color.parseColor("#6f6f6f"));
                selectedTabView.setBackgroundColor(Color.parseColor("#F0EDED"));
            }
        }
        selectedTab = i;
    }

    class CloudProductAdapter implements com.contrarywind.adapter.WheelAdapter {
        @Override
        public int getItemsCount() {
            // Reads the products field on each call, so the adapter reflects the list built in
            // showWithProducts.
            return products.size();
        }

        @Override
        public Object getItem(int index) {
            return products.get(index).productName;
        }
    }

    public interface OpTypeListener {
        void checkedOpType(int opType, String productId);
    }

    public void showWithProducts(View anchor, ArrayList<ListCloudWarehouseProducts> products, String productId,
                                 int opType, OpTypeListener listener) {
        // The window is shown before the wheel is filled; the views already exist from initViews.
        showAsDropDown(anchor);
        wheelView.setCyclic(false);
        this.products = new ArrayList<>();
        ListCloudWarehouseProducts all = new ListCloudWarehouseProducts();
        // Prepended entry with a null id, meaning no product filter.
        all.productName = "全部商品";
        all.productId = null;
        this.products.add(all);
        this.products.addAll(products);
        wheelView.setAdapter(new CloudProductAdapter());
        wheelView.setOnItemSelectedListener(new com.contrarywind.listener.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Here listener is the method parameter captured by the anonymous class, not the
                // field; a null listener leaves selectedProductId unchanged while scrolling.
                if (listener != null) {
                    selectedProductId = CloudWarehouseFilterPop.this.products.get(i).productId;
                }
            }
        });
        // opType must be 0 to 2, or tabViews.get throws.
        selectTab(tabViews.get(opType));
        if (!TextUtils.isEmpty(productId)) {
            // Example: products with ids "7" and "9" give the wheel [all, 7, 9], and productId "9"
            // moves it to index 2; with no matching id the wheel stays where it was.
            for (int i = 0; i < this.products.size(); i++) {
                if (this.products.get(i).productId != null && this.products.get(i).productId.equals(productId)) {
                    wheelView.setCurrentItem(i);
                    break;
                }
            }
        } else {
            wheelView.setCurrentItem(0);
        }
        // Takes the id from the wheel's final position, so selectedProductId matches the shown
        // entry even if no scroll happens.
        selectedProductId = this.products.get(wheelView.getCurrentItem()).productId;
        this.listener = listener;
    }

    @Override
    public void showAtBottom(View anchor) {
        // super sets the activity alpha to 0.5 and shows the popup at the bottom; the activity
        // window then also gets FLAG_DIM_BEHIND.
        super.showAtBottom(anchor);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void showAsDropDown(View anchor) {
        anchorView = anchor;
        // Below API 24 the standard drop-down placement is used.
        if (Build.VERSION.SDK_INT < 24) {
            showAsDropDown(anchor, 0, 0);
        } else {
            // From API 24 on, place the window just below the anchor by screen position
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Example: an anchor whose top is at screen y 200 and whose height is 48 gives y =
            // 249, one pixel below its bottom edge.
            int y = location[1] + anchor.getHeight() + 1;

            // On API 25 the full-screen height is cut to the space below the anchor; a
            // 1920-pixel-high display with y = 249 gives a height of 1671.
            if (Build.VERSION.SDK_INT == 25) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int height = wm.getDefaultDisplay().getHeight();
                setHeight(height - y);
            }

            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        }
        // Drop-down display keeps the activity at full alpha rather than dimming it.
        setWindowAlpha(1.0f);
    }

}
