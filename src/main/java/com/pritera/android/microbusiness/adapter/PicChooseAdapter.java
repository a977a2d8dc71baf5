package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meiqia.meiqiasdk.widget.MQSquareImageView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen pictures, at most maxCount. With a listener the last cell is an add cell (the
 * add tag in pics) that asks the listener to choose a picture; with a delete icon each picture has
 * a button that removes it. Without both the grid only shows the pictures.
 */
public class PicChooseAdapter extends RecyclerView.Adapter<PicChooseAdapter.PicHolder> {

    private static final String ADD_TAG = "PIC_CHOOSE_ADD";

    public interface OnChooseListener {
        void choose();
    }

    /**
     * The pictures shown, in order; the add tag stands last while more may be added.
     */
    public List<String> pics = new ArrayList<>();
    private final Context context;
    private final int maxCount;
    private final Integer deleteIconRes;
    private final OnChooseListener listener;

    public PicChooseAdapter(Context context, int maxCount, Integer deleteIconRes, OnChooseListener listener) {
        this.context = context;
        this.maxCount = maxCount;
        this.deleteIconRes = deleteIconRes;
        this.listener = listener;
        // A new grid with a listener starts with only the add cell.
        updateAddTag();
    }

    /**
     * The placeholder entry of the add cell; callers skip it when they collect the pictures.
     */
    public static String addTag() {
        return ADD_TAG;
    }

    /**
     * A null list is ignored. Pictures past maxCount are dropped without notice; for example, with
     * maxCount 9 and 7 pictures, adding 4 keeps 2 and removes the add cell.
     */
    public void addPics(List<String> list) {
        if (list == null) {
            return;
        }
        // The add tag comes out first, so it does not count toward maxCount and new pictures go in
        // ahead of it.
        pics.remove(ADD_TAG);
        for (String pic : list) {
            if (pics.size() < maxCount) {
                pics.add(pic);
            }
        }
        updateAddTag();
        notifyDataSetChanged();
    }

    /**
     * Puts a chosen picture where the add cell was.
     */
    public void replacePic(String pic) {
        addPics(java.util.Collections.singletonList(pic));
    }

    /**
     * Keeps the add cell last while there is room and a listener to choose with.
     */
    private void updateAddTag() {
        // The tag is removed before the check, so it never appears twice. It comes back only while
        // fewer than maxCount real pictures are held.
        pics.remove(ADD_TAG);
        if (listener != null && pics.size() < maxCount) {
            pics.add(ADD_TAG);
        }
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        // 4 dp in pixels; at a density of 2 that is 8 px on each side.
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(padding, padding, padding, padding);
        MQSquareImageView image = new MQSquareImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView delete = new ImageView(context);
        cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return new PicHolder(cell, image, delete);
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        final String pic = pics.get(position);
        // The add cell exists only when a listener was given, so listener is not null in its click
        // handler.
        if (ADD_TAG.equals(pic)) {
            holder.image.setImageResource(R.drawable.ic_add_picture);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.choose();
                }
            });
            return;
        }
        ImageLoader.loadImage(holder.image, pic);
        // Holders are recycled, so the click and the delete icon are reset here, where a picture
        // takes the place of an add cell.
        holder.itemView.setOnClickListener(null);
        if (deleteIconRes == null) {
            holder.delete.setVisibility(View.GONE);
            return;
        }
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setImageResource(deleteIconRes);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the first entry equal to this url. After the removal the add cell may
                // come back.
                pics.remove(pic);
                updateAddTag();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        PicHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
