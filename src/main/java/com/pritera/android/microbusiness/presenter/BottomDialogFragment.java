/*
 * Base for dialogs that sit at the bottom of the screen. A subclass supplies the layout id and
 * wires its views in initViews, and may override the height, dim, outside-touch and tag hooks. The
 * lifecycle applies these in order: the style in onCreate, the title feature and inflation in
 * onCreateView, then the window size and position in onStart, once the dialog window exists.
 */
package com.pritera.android.microbusiness.presenter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pritera.android.microbusiness.R;

public abstract class BottomDialogFragment extends DialogFragment {
 
    public abstract int getLayoutId();
    public abstract void initViews(View view);
 
    /**
     * A value of zero or less means wrap the content; for example, 600 gives a dialog 600 pixels
     * tall.
     */
    public int getDialogHeight(){return -1;}//具体高度
    public float getDimAmount(){return 0.2f;}
    public boolean isOutsideTouchCancelable(){return true;}
    public String getDialogTag(){return "base_bottom_dialog";}
    
    public void showDialog(FragmentManager fragmentManager){
        show(fragmentManager,getDialogTag());
    }
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialog);
    }
 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the content view is added, so it sits ahead of inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); 
        getDialog().setCanceledOnTouchOutside(isOutsideTouchCancelable());
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }
 
    @Override
    public void onStart() {
        super.onStart();
        Window window=getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = getDimAmount();//灰色深度 
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度持平
        wlp.height = getDialogHeight()>0?getDialogHeight()
                :ViewGroup.LayoutParams.WRAP_CONTENT;//高度设置
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }
}
