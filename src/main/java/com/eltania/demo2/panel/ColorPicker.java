/*
 * Shows supplied ImageViews as color swatches in a FlowLayout and tracks the one currently
 * selected. createView adds the views in list order, then loads the textColors array and registers
 * the click handler. A swatch's FlowLayout position indexes that array, so the views and the array
 * entries must be in the same order. A click moves the selected state to that swatch and reports
 * the color string to the listener. setSelectedColor reads the array, so it only works after
 * createView.
 */
package com.eltania.demo2.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.eltania.demo2.R;
import com.eltania.demo2.databinding.FlowLayoutBaseBinding;
import com.eltania.demo2.model.TextInfo;
import com.eltania.demo2.AppContextHolder;
import com.eltania.demo2.widget.FlowLayout;

import java.util.List;

public class ColorPicker {

    private ColorPicker.OnColorSelectedListener listener;
    private List<ImageView> colorViews;
    private ImageView selectedView;
    private FlowLayoutBaseBinding binding;

    private Context context;

    private View root;


    /**
     * Null until bindListeners runs inside createView.
     */
    private TypedArray colors;

    public ColorPicker(Context context) {
        this.context = context;
    }

    private void bindListeners() {
        colors = AppContextHolder.getResources().obtainTypedArray(R.array.textColors);
        binding.flowLayout.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicking the already selected swatch keeps its state but still notifies the
                // listener below.
                if (view != selectedView) {
                    view.setSelected(true);
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }

                    selectedView = (ImageView) view;
                }

                if (listener != null) {
                    // The position is the tag FlowLayout gives each child on measure: its order
                    // among children that are not GONE.
                    listener.onColorSelected(colors.getString(position));
                }
            }
        });
    }

    public View createView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_color, null, false);
        if (colorViews != null && colorViews.size() > 0) {
            for (int i = 0; i < colorViews.size(); i++) {
                ImageView imageView = colorViews.get(i);
                binding.flowLayout.addView(imageView);
            }
        }
        bindListeners();
        root = binding.getRoot();
        return root;
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(TextInfo textInfo) {
        if (textInfo != null) {
            // Compares parsed color ints, so different spellings of the same color match. Every
            // matching index gets selected, and selectedView ends on the last match.
            // Color.parseColor throws IllegalArgumentException if either string is not a
            // recognized color.
            for (int i = 0; i < colors.length(); i++) {
                if (Color.parseColor(colors.getString(i)) ==
                        Color.parseColor(textInfo.getColor())) {
                    colorViews.get(i).setSelected(true);
                    selectedView = colorViews.get(i);
                }
            }
        }
    }

    public void setColorViews(List<ImageView> colorViews) {
        this.colorViews = colorViews;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(String color);
    }
}
