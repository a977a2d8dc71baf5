/*
 * List panel whose items are Integer sizes. Each row previews its size by applying it as the text
 * size and shows a check mark when it equals the TextInfo size. selectedPosition starts at -1 and
 * follows matching rows as they bind.
 */
package com.eltania.demo2.panel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltania.demo2.R;
import com.eltania.demo2.databinding.ItemTypeSizeBaseBinding;

//大小列表
public class SizeListPanel<T> extends AbstractListPanel<T> {

    /**
     * -1 means no matching row has been bound.
     */
    private int selectedPosition = -1;

    public SizeListPanel(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        ItemTypeSizeBaseBinding itemTypeSizeBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_type_size, parent, false);
        return new SizeViewHolder(itemTypeSizeBaseBinding);
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // Items must be Integer; any other type throws ClassCastException here.
        Integer size = (Integer) item;
        SizeViewHolder sizeViewHolder = (SizeViewHolder) holder;
        // TextView.setTextSize(float) reads the value in scaled pixels (sp).
        sizeViewHolder.sizeText.setTextSize(size);
        if (textInfo != null) {
            // The Integer is unboxed and widened to float for the comparison.
            if (size == textInfo.getTextSize()) {
                selectedPosition = position;
                sizeViewHolder.checkView.setVisibility(View.VISIBLE);
            } else {
                sizeViewHolder.checkView.setVisibility(View.INVISIBLE);
            }
        }
    }


    class SizeViewHolder extends RecyclerView.ViewHolder {

        TextView sizeText;

        ImageView checkView;

        public SizeViewHolder(ItemTypeSizeBaseBinding itemTypeSizeBaseBinding) {
            super(itemTypeSizeBaseBinding.getRoot());
            sizeText = itemTypeSizeBaseBinding.textSize;
            checkView = itemTypeSizeBaseBinding.imageCheck;
        }
    }

    /**
     * Reflects only rows bound so far; rows still off screen are not checked.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }


}
