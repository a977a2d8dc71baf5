package com.pritera.android.microbusiness.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter popup listing wallet operation types; the chosen position is reported through
 * OpTypeListener on confirm.
 */
public class WalletTypePopup extends BasePopupWindow{

    public WalletTypePopup(Context context) {
        // Both dimensions are MATCH_PARENT, so the popup fills the available window.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    private View transparentView;

    private Button confirmButton;

    private Button cancelButton;

    private TextView allTypeView;

    private TextView type0View;

    private TextView type1View;

    private TextView type2View;

    private TextView type3View;

    private TextView type4View;

    private TextView refundTypeView;

    private View anchorView;

    /**
     * Position in typeViewList, not a view id; 0 is the "all" entry, so that is the default
     * choice.
     */
    private Integer selectedIndex = 0;

    List<TextView> typeViewList;

    OpTypeListener opTypeListener;

    /**
     * Each view's tag must be a String holding its own index in typeViewList, or the highlight
     * lands on the wrong row.
     */
    private void selectType(TextView  textView){
        Integer index = Integer.parseInt((String) textView.getTag());
        for (int i = 0; i < typeViewList.size(); i++) {
            TextView tv = typeViewList.get(i);
            String backgroundColor = "#F0EDED";
            if(i==index){
                tv.setTextColor(Color.parseColor("#ffffff"));
                backgroundColor = "#FF5E92";
            }else{
                tv.setTextColor(Color.parseColor("#6f6f6f"));
            }
            tv.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        // Only recorded, not reported; the listener hears about it on confirm.
        selectedIndex = index;
    }


    /**
     * Tapping the transparent area outside the list just closes the popup without reporting a
     * choice.
     */
    private void onTransparentClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // Without a listener, confirm neither reports nor closes.
        if(opTypeListener!=null){
            opTypeListener.checkedOpType(selectedIndex);
            dismiss();
        }
    }

    private void onRefundTypeClick(View view) {
        selectType(refundTypeView);
    }

    private void onType4Click(View view) {
        selectType(type4View);
    }

    private void onType3Click(View view) {
        selectType(type3View);
    }

    private void onType2Click(View view) {
        selectType(type2View);
    }

    private void onType1Click(View view) {
        selectType(type1View);
    }

    private void onType0Click(View view) {
        selectType(type0View);
    }

    private void onAllTypeClick(View view) {
        selectType(allTypeView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.pop_wallet_details_type;
    }

    @Override
    public void initViews(View view){
        transparentView = view.findViewById(R.id.viewTransparent);
        confirmButton =(Button) view.findViewById(R.id.btnConfirm);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);

        allTypeView = (TextView) view.findViewById(R.id.tvAll);
        type0View = (TextView) view.findViewById(R.id.tv0);
        type1View = (TextView) view.findViewById(R.id.tv1);
        type2View = (TextView) view.findViewById(R.id.tv2);
        type3View = (TextView) view.findViewById(R.id.tv3);
        type4View = (TextView) view.findViewById(R.id.tv4);

        refundTypeView = (TextView)view.findViewById(R.id.tv_balanceRefund);
        // Order here defines the index sent to checkedOpType: 0 all, 1 to 5 the numbered types, 6
        // refund.
        typeViewList = new ArrayList<>();
        typeViewList.add(allTypeView);
        typeViewList.add(type0View);
        typeViewList.add(type1View);
        typeViewList.add(type2View);
        typeViewList.add(type3View);
        typeViewList.add(type4View);
        typeViewList.add(refundTypeView);

        allTypeView.setOnClickListener(v -> WalletTypePopup.this.onAllTypeClick(v));
        type0View.setOnClickListener(v -> WalletTypePopup.this.onType0Click(v));
        type1View.setOnClickListener(v -> WalletTypePopup.this.onType1Click(v));
        type2View.setOnClickListener(v -> WalletTypePopup.this.onType2Click(v));
        type3View.setOnClickListener(v -> WalletTypePopup.this.onType3Click(v));
        type4View.setOnClickListener(v -> WalletTypePopup.this.onType4Click(v));
        refundTypeView.setOnClickListener(v -> WalletTypePopup.this.onRefundTypeClick(v));

        confirmButton.setOnClickListener(v-> WalletTypePopup.this.onConfirmClick(v));
        cancelButton.setOnClickListener(v->WalletTypePopup.this.onCancelClick(v));

        transparentView.setOnClickListener(v-> WalletTypePopup.this.onTransparentClick(v));
     }


    /**
     * checkIndex must be below the list size (7); a negative value keeps the previous highlight.
     */
    public void show(View showAt, int checkIndex, OpTypeListener checkedListener) {
        showAsDropDown(showAt);
        if (checkIndex >= 0) {
            selectType(typeViewList.get(checkIndex));
        }
        // The listener is set after showing, so the popup can be on screen before it has one.
        this.opTypeListener = checkedListener;
    }

    @Override
    public void showAtBottom(View showAt) {
        super.showAtBottom(showAt);
        ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * On API 24 and above the popup is placed below the anchor by hand.
     */
    @Override
    public void showAsDropDown(View anchor) {
        anchorView = anchor;
        // Below API 24 the stock drop-down placement is used with no offset.
        if (Build.VERSION.SDK_INT < 24) {
            showAsDropDown(anchor, 0, 0);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // One pixel below the anchor's bottom edge, in screen coordinates.
            int y = location[1] + anchor.getHeight() + 1;
            // Only on API 25 the height is capped to the space between y and the bottom of the
            // display.
            if (Build.VERSION.SDK_INT == 25) {
                //noinspection deprecation
                setHeight(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() - y);
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y);
        }
        // Restores full window alpha in case an earlier show dimmed it.
        setWindowAlpha(1.0f);
    }

    public interface OpTypeListener{
        void checkedOpType(int type);
    }
}
