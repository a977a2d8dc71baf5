/*
 * Shows one credit-mall goods item in an Activity. onCreate reads the goods id and title from the
 * launching Intent, sets up data binding and the auto-scrolling image banner, then requests the
 * goods detail from the API. When the request succeeds, bindGoods fills the banner with the
 * non-blank image URLs, binds the Goods object to the layout and loads its HTML details into a web
 * view. The cart badge value lives in DataHandler.shopcartCount, an ObservableInt the binding
 * holds, and it is recomputed from the local cart store on every onResume and after each add to
 * cart. Tapping a banner image opens ImageViewPagerActivity at that image.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuDataHandler;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.ActivityGoodsDetailBinding;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.model.creditmall.Goods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartDao;
import com.pritera.android.microbusiness.model.daohelper.ShopCartGoods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartHelperFactory;
import com.pritera.android.microbusiness.presenter.WebContentLoader;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;
import com.pritera.android.microbusiness.adapter.ItemAdapter;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class GoodsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Created in onCreate; every view access in this class goes through it.
     */
    ActivityGoodsDetailBinding binding;
    /**
     * The Parcel annotation pairs with the wrapper class, which carries only shopcartCount.
     */
    @Parcel
    public static class DataHandler extends SiBuDataHandler {
        public ObservableInt shopcartCount = new ObservableInt(0);
    }
    private BannerAdapter bannerAdapter;
    /**
     * Taken from the "EXTRA_KEY_ID" extra and passed to the API unchanged; it is null when the
     * extra is missing.
     */
    String goodsId;
    private DataHandler dataHandler;

    /**
     * Shows one banner page per image URL and opens the viewer when a page is tapped.
     */
    class BannerAdapter extends ItemAdapter<String> {

        public BannerAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public void onBindItem(final ImageView imageView, String item, final int position) {
            ImageLoader.getInstance().displayImage(imageView, item);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole banner list and the tapped index, so the viewer opens on
                    // the same image the user tapped.
                    openImageViewer(imageView, (ArrayList<String>) items, position);
                }
            });
        }
    }

    private void initBanner() {
        // Size the banner once its width is known
        binding.banner.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
                        // The height follows the width at a fixed ratio, for example a 1080 px
                        // wide banner gets (int) 884.52 = 884 px.
                        layoutParams.height = (int) (binding.banner.getWidth() * 0.819);
                        binding.banner.setLayoutParams(layoutParams);
                        // Removing the listener makes the resize happen once; otherwise every
                        // layout pass would set the params again and ask for yet another layout.
                        binding.banner.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
        // Scrolling starts before any adapter exists; the pages arrive later, when bindGoods runs.
        binding.banner.startAutoScroll(5000);
        binding.banner.setOffscreenPageLimit(5);
        // Routes page changes to onPageSelected, which moves the indicator.
        binding.banner.addOnPageChangeListener(this);
    }

    private void openImageViewer(ImageView imageView, ArrayList<String> data, int position) {
        Intent intent = new Intent(this, ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("ImageActivity_urls", data);
        intent.putExtra("KEY_INDEX", position);
        startActivity(intent);
    }

    /**
     * Builds the banner from the five image slots and skips null or whitespace-only URLs; for
     * example, slots "a.jpg", null, " ", "b.jpg", null give a two-page banner and an indicator
     * count of 2.
     */
    private void bindGoods(Goods goods) {
        List<String> banners = new ArrayList<>();
        List<String> srcData = new ArrayList<>();
        srcData.add(goods.bannelImg1);
        srcData.add(goods.bannelImg2);
        srcData.add(goods.bannelImg3);
        srcData.add(goods.bannelImg4);
        srcData.add(goods.bannelImg5);
        for (String ref : srcData) {
            if (ref != null && ref.trim()
                    .length() > 0) {
                banners.add(ref);
            }
        }

        // The indicator count and its first selection are set before the adapter is attached, so
        // the dots match the pages from the first frame.
        bannerAdapter = new BannerAdapter(this, banners);
        binding.indicator.setCount(bannerAdapter.getCount());
        binding.indicator.setSelected(0);
        binding.banner.setAdapter(bannerAdapter);
        binding.setGoods(goods);

        // A null details string skips the web view completely, so it stays empty.
        String html = goods.details;
        if (html != null) {
            WebContentLoader loader = new WebContentLoader(null, null);
            // Makes every image as wide as the web view, so wide images do not scroll the page
            // sideways.
            String format = "<style>\n" +
                    "        img{\n" +
                    "           width: 100%;\n" +
                    "        \tmax-width: 100%;\n" +
                    "        }\n" +
                    "    </style>";
            // The details go in as a format argument, not as the format string, so a percent sign
            // in the HTML is copied through and not read as a format code.
            html = String.format("<html>\n" +
                    "<head>\n" +
                    "    %s" +
                    "</head>\n" +
                    "<body>" +
                    "%s" +
                    "</body>\n" +
                    "</html>", format, html);
            loader.loadHtml(binding.webView, html);
        }

    }

    /**
     * When the request fails, nothing is updated, so the banner and the details area stay empty.
     */
    private void loadGoodsDetail() {
        subscriptions.add(
                ApiClient.subscribe(this, ApiClient.getApi().goodsDetail(goodsId), new ApiSubscriber<RequestResult<Goods>>() {
                    @Override
                    public void onSuccess(RequestResult<Goods> result) {
                        // result.data goes straight to bindGoods, which reads its fields without a
                        // null check.
                        bindGoods(result.data);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                })
        );
    }

    /**
     * Replaces the badge with the sum of all cart row amounts. For example, rows with amounts 2
     * and 3 give 5, so the count is right again after the user returns from the cart screen.
     */
    private void updateCartCount() {
        int totalCount = 0;
        ShopCartDao shopCartDao = ShopCartHelperFactory.getInstance().getShopCartDao();
        for (ShopCartGoods good : shopCartDao.getAll())
            totalCount += good.getAmount();
        dataHandler.shopcartCount.set(totalCount);
    }

    /**
     * Does nothing until bindGoods has bound a Goods object, because binding.getGoods() is null
     * before that.
     */
    public void addtoCart(View view) {
        Goods g = binding.getGoods();
        ShopCartDao dao = ShopCartHelperFactory.getInstance().getShopCartDao();
        if (dao != null && g != null) {
            dao.addGoods(g);
            updateCartCount();
        }
    }

    public void onClickShopCart(View view) {
        openActivity(GoodsCartActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
        goodsId = getIntent().getStringExtra("EXTRA_KEY_ID");
        binding.setTitle(getIntent().getStringExtra("EXTRA_KEY_TITLE"));
        binding.setActivity(this);
        // The handler must exist before onResume, because updateCartCount writes to it, and
        // onCreate always runs first.
        dataHandler = new DataHandler();
        binding.setDataHandler(dataHandler);
        initBanner();
        loadGoodsDetail();
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        binding.indicator.setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCartCount();
    }
}
