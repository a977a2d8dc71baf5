/*
 * Binds product-comment rows by looking up views by id inside each row. Text fields and the avatar
 * come straight from the Comment, and the copy button puts the text on the clipboard. When the
 * comment has images, the picture area gets its own nested three-column grid adapter. Downloading
 * is left to the OnImageDownloadListener, while tapping a picture opens PosterViewPagerActivity at
 * that picture.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.sr.delegate.BaseItemAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.message.Comment;
import com.pritera.android.microbusiness.ui.photoview.PosterViewPagerActivity;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.MoneyFormatter;

import java.util.ArrayList;

/**
 * Buyers' comments on a product: who wrote it and when, the text (copyable), and its pictures,
 * which can be opened or downloaded.
 */
public class ProductCommentAdapter extends BaseItemAdapter<Comment> {

    /**
     * Told when the user asks to download the pictures of a comment.
     */
    public interface OnImageDownloadListener {
        void onImagesDownload(Comment comment);
    }

    private final Context context;
    /**
     * Must be non-null when a comment has pictures, since the download tap calls it unchecked.
     */
    private final OnImageDownloadListener listener;

    public ProductCommentAdapter(Context context, OnImageDownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_comment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Comment comment = items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tvUserName)).setText(comment.userName);
        ((TextView) view.findViewById(R.id.tvCreateDate)).setText(comment.createDate);
        ((TextView) view.findViewById(R.id.tvContent)).setText(comment.content);
        ImageLoader.loadAvatar((ImageView) view.findViewById(R.id.imgUser), comment.userImg);
        view.findViewById(R.id.tvCopyContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoneyFormatter.copyToClipboard(context, "评论", comment.content);
            }
        });
        TextView download = view.findViewById(R.id.tvDownloadImgs);
        RecyclerView pictures = view.findViewById(R.id.imgsRecyclerView);
        // Null or empty imgUrls hide both the download button and the grid; the else branch must
        // reset them because a recycled row may still show them from a comment with pictures.
        if (comment.imgUrls != null && comment.imgUrls.size() > 0) {
            download.setVisibility(View.VISIBLE);
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImagesDownload(comment);
                }
            });
            pictures.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are made on every bind, so the nested grid holds
            // only this comment's pictures.
            pictures.setLayoutManager(new GridLayoutManager(context, 3));
            BaseItemAdapter<String> pictureAdapter = new BaseItemAdapter<String>() {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.item_product_comment_pic;
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder picture, final int index) {
                    ImageView image = picture.itemView.findViewById(R.id.imgPic);
                    // Inside the nested adapter, items is that adapter's own list (the urls given
                    // by setItems below), not the outer comments.
                    ImageLoader.loadImage(image, items.get(index));
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The viewer gets a fresh ArrayList copy of all the urls and starts at
                            // the tapped index, e.g. the third picture opens at index 2.
                            PosterViewPagerActivity.start(context, index, new ArrayList<>(comment.imgUrls));
                        }
                    });
                }
            };
            pictures.setAdapter(pictureAdapter);
            pictureAdapter.setItems(comment.imgUrls);
        } else {
            download.setVisibility(View.GONE);
            pictures.setVisibility(View.GONE);
        }
    }
}
