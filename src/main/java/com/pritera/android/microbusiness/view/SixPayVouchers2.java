/*
 * Compound view with six payment voucher image slots in two rows of three, each with its own
 * delete button, plus a tip line. initViews inflates the layout into this view, collects slots and
 * delete buttons in index order, and hides every delete button. showVouchers loads each non-empty
 * URL into the slot at the same index. In clickable mode a tap opens ImageViewPagerActivity at
 * that image, and unused slots are hidden; otherwise the slot's delete button is shown.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;

import java.util.ArrayList;

public class SixPayVouchers2 extends LinearLayout {
    /**
     * voucherViews and deleteButtons are parallel lists: index i in both refers to the same slot,
     * from 0 to 5.
     */
    public ArrayList<SquareImageView> voucherViews = new ArrayList<>();
    public ArrayList<Button> deleteButtons = new ArrayList<>();
    TextView tipView;

    /**
     * Kept so click handlers can start ImageViewPagerActivity.
     */
    Context context;

    /**
     * Each constructor forwards to the matching LinearLayout constructor and then builds the slots
     * through initViews.
     */
    public SixPayVouchers2(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SixPayVouchers2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SixPayVouchers2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout directly to this LinearLayout.
        View view = inflater.inflate(R.layout.view_six_pay_vouchers_2, this);
        tipView = (TextView) view.findViewById(R.id.tip);

        SquareImageView payVoucher1 = (SquareImageView) view.findViewById(R.id.payVoucher1);
        SquareImageView payVoucher2 = (SquareImageView) view.findViewById(R.id.payVoucher2);
        SquareImageView payVoucher3 = (SquareImageView) view.findViewById(R.id.payVoucher3);
        SquareImageView payVoucher4 = (SquareImageView) view.findViewById(R.id.payVoucher4);
        SquareImageView payVoucher5 = (SquareImageView) view.findViewById(R.id.payVoucher5);
        SquareImageView payVoucher6 = (SquareImageView) view.findViewById(R.id.payVoucher6);
        voucherViews.add(payVoucher1);
        voucherViews.add(payVoucher2);
        voucherViews.add(payVoucher3);
        voucherViews.add(payVoucher4);
        voucherViews.add(payVoucher5);
        voucherViews.add(payVoucher6);

        Button deleteVoucher1 = (Button) view.findViewById(R.id.deleteVoucher1);
        Button deleteVoucher2 = (Button) view.findViewById(R.id.deleteVoucher2);
        Button deleteVoucher3 = (Button) view.findViewById(R.id.deleteVoucher3);
        Button deleteVoucher4 = (Button) view.findViewById(R.id.deleteVoucher4);
        Button deleteVoucher5 = (Button) view.findViewById(R.id.deleteVoucher5);
        Button deleteVoucher6 = (Button) view.findViewById(R.id.deleteVoucher6);
        deleteButtons.add(deleteVoucher1);
        deleteButtons.add(deleteVoucher2);
        deleteButtons.add(deleteVoucher3);
        deleteButtons.add(deleteVoucher4);
        deleteButtons.add(deleteVoucher5);
        deleteButtons.add(deleteVoucher6);

        // Delete buttons start invisible; showVouchers reveals them only in non-clickable mode,
        // for slots that received a URL.
        for (final Button deleteButton : deleteButtons) {
            deleteButton.setVisibility(INVISIBLE);
        }
    }

    public void showVouchers(final ArrayList<String> urls, Boolean clickable) {
        if (urls == null) {
            return;
        }

        // Each URL index selects a slot, so urls may hold at most six entries.
        final int size = urls.size();

        for (int i = 0; i < size; i++) {
            String url = urls.get(i);
            SimpleDraweeView voucher = voucherViews.get(i);
            // An empty URL leaves its slot blank but still counts toward size, so the hiding below
            // does not hide it.
            if (!TextUtils.isEmpty(url)) {
                WeChatHelper.getInstance().loadNetworkImage(voucher, url);
                if (clickable) {
                    voucher.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ImageViewPagerActivity.class);
                            intent.putStringArrayListExtra("EXTRA_KEY_URLS", urls);
                            // indexOf gives the tapped slot's position, which equals the URL's
                            // index because slots were filled in order.
                            intent.putExtra("EXTRA_KEY_INDEX", voucherViews.indexOf(v));
                            context.startActivity(intent);
                        }
                    });
                } else {
                    deleteButtons.get(i).setVisibility(View.VISIBLE);
                }
            }
        }

        // Hide unused slots; the second row collapses when it holds no voucher
        if (clickable) {
            // Example: with 2 URLs, slot 2 turns invisible, keeping the first row's spacing, and
            // slots 3 to 5 are gone; with 4 URLs, this loop does nothing and slots 4 and 5 turn
            // invisible. Non-clickable mode leaves all slot visibility unchanged.
            for (int i = size; i < 3; i++) {
                voucherViews.get(i).setVisibility(INVISIBLE);
            }

            if (size < 4) {
                for (int i = 3; i < 6; i++) {
                    voucherViews.get(i).setVisibility(GONE);
                }
            } else {
                for (int i = size; i < 6; i++) {
                    voucherViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * A null tip is shown as empty text; nothing happens if the layout has no tip view.
     */
    public void setTip(String tip) {
        if (tipView != null) {
            tipView.setText(tip != null ? tip : "");
        }
    }
}
