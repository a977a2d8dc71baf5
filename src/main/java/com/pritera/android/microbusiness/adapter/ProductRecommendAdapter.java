/*
 * Binds recommended products in a BaseItemAdapter list. Each row's picture, name and price are set
 * by looking up its views by id, and a tap opens ProductActivity for that product.
 */
package com.pritera.android.microbusiness.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvario.sr.delegate.BaseItemAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.next.net.model.ProductRecommend;
import com.pritera.android.microbusiness.ui.mall.ProductActivity;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.util.MoneyFormatter;

/**
 * Products recommended with a product: picture, name and price; a tap opens that product.
 */
public class ProductRecommendAdapter extends BaseItemAdapter<ProductRecommend> {

    private final Context context;

    public ProductRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_recommend;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ProductRecommend item = items.get(position);
        View view = holder.itemView;
        // The picture is loaded from the thumbnail url; below, the price is formatted with
        // MoneyFormatter.formatMoney and placed into the rmb_s string as its argument.
        ImageLoader.loadImage((ImageView) view.findViewById(R.id.imgProduct), item.getRecommendProductThumbImg());
        ((TextView) view.findViewById(R.id.tvName)).setText(item.getRecommendProductName());
        ((TextView) view.findViewById(R.id.tvPrice)).setText(context.getString(R.string.rmb_s,
                MoneyFormatter.formatMoney(item.getRecommendProductMoney())));
        // Reset on each bind, so a recycled row opens its current product, passed by name and id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductActivity.start(context, item.getRecommendProductName(), item.getRecommendProductId());
            }
        });
    }
}
