/*
 * Shows one credit-mall goods item as a Fragment, one page of a tabbed goods screen. onAttach
 * reads the goods id from the arguments. onCreateView inflates the binding, creates the cart-count
 * holder, sets up the auto-scrolling banner and starts the detail request. A successful response
 * feeds bindGoods, which fills the banner with the non-blank image URLs, binds the Goods object
 * and loads its HTML details into the web view. DataHandler.shopcartCount is the observable cart
 * badge value, recomputed from the local cart store in onResume and after each add to cart.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuDataHandler;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.FragmentGoodsDetailBinding;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.model.creditmall.Goods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartDao;
import com.pritera.android.microbusiness.model.daohelper.ShopCartGoods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartHelperFactory;
import com.pritera.android.microbusiness.presenter.WebContentLoader;
import com.pritera.android.microbusiness.ui.PhotoFragment;
import com.pritera.android.microbusiness.ui.photoview.ImageViewPagerActivity;
import com.pritera.android.microbusiness.adapter.ItemAdapter;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

public class GoodsDetailFragment extends PhotoFragment implements ViewPager.OnPageChangeListener {
    /**
     * Inflated in onCreateView; all view updates in this fragment go through it.
     */
    FragmentGoodsDetailBinding binding;
    /**
     * The Parcel annotation pairs with the wrapper class, which carries only shopcartCount.
     */
    @Parcel
    public static class DataHandler extends SiBuDataHandler {
        public ObservableInt shopcartCount = new ObservableInt(0);
    }
    private BannerAdapter bannerAdapter;
    /**
     * Set in onAttach from the "EXTRA_KEY_ID" argument, before onCreateView uses it for the
     * request.
     */
    String goodsId;
    private DataHandler dataHandler;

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
                    // Sends the full URL list and the tapped position, so the viewer starts on the
                    // image that was tapped.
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
                        // For example, a banner 720 px wide gets (int) 589.68 = 589 px of height.
                        layoutParams.height = (int) (binding.banner.getWidth() * 0.819);
                        binding.banner.setLayoutParams(layoutParams);
                        // The listener removes itself after the first pass; otherwise each layout
                        // change would set the params again and trigger another layout.
                        binding.banner.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
        // Auto-scroll starts with no adapter; bindGoods attaches the pages when the response
        // arrives.
        binding.banner.startAutoScroll(5000);
        binding.banner.setOffscreenPageLimit(5);
        // Lets onPageSelected keep the indicator in step with the visible page.
        binding.banner.addOnPageChangeListener(this);
    }

    private void openImageViewer(ImageView imageView, ArrayList<String> data, int position) {
        Intent intent = new Intent(getContext(), ImageViewPagerActivity.class);
        intent.putStringArrayListExtra("ImageActivity_urls", data);
        intent.putExtra("KEY_INDEX", position);
        startActivity(intent);
    }

    /**
     * Uses only the non-null, non-blank URLs from the five slots; for example, "x.jpg", "", null,
     * "y.jpg", "z.jpg" give three pages and an indicator count of 3.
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
        // getContext() is used for the adapter and the Intent, because a fragment is not a Context
        // itself.
        bannerAdapter = new BannerAdapter(getContext(), banners);
        binding.indicator.setCount(bannerAdapter.getCount());
        binding.indicator.setSelected(0);
        binding.banner.setAdapter(bannerAdapter);
        binding.setGoods(goods);

        // A null details string leaves the web view unloaded.
        String html = goods.details;
        if (html != null) {
            WebContentLoader loader = new WebContentLoader(null, null);
            // Scales each embedded image to the web view width so it does not overflow sideways.
            String format = "<style>\n" +
                    "        img{\n" +
                    "           width: 100%;\n" +
                    "        \tmax-width: 100%;\n" +
                    "        }\n" +
                    "    </style>";
            // The details HTML is a format argument, so any percent signs inside it are copied
            // through literally.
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
     * A failed request changes nothing on screen, so the banner and details stay empty.
     */
    private void loadGoodsDetail() {
        subscriptions.add(
                ApiClient.subscribe(getContext(), ApiClient.getApi()
                        .goodsDetail(goodsId), new ApiSubscriber<RequestResult<Goods>>() {
                    @Override
                    public void onSuccess(RequestResult<Goods> result) {
                        bindGoods(result.data);
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                })
        );
    }

    /**
     * Overwrites the badge with the sum of amounts across all cart rows; for example, amounts 1, 1
     * and 4 give 6.
     */
    private void updateCartCount() {
        int totalCount = 0;
        ShopCartDao shopCartDao = ShopCartHelperFactory.getInstance()
                .getShopCartDao();
        for (ShopCartGoods good : shopCartDao.getAll())
            totalCount += good.getAmount();
        dataHandler.shopcartCount.set(totalCount);
    }

    /**
     * Has no effect before bindGoods runs, because the bound Goods is still null then.
     */
    public void addToCart(View view) {
        Goods g = binding.getGoods();
        ShopCartDao dao = ShopCartHelperFactory.getInstance()
                .getShopCartDao();
        if (dao != null && g != null) {
            dao.addGoods(g);
            updateCartCount();
        }
    }

    /**
     * The key "EXTRA_KEY_ID" must match the one onAttach reads back.
     */
    public static GoodsDetailFragment newInstance(String refId) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.getArguments()
                .putSerializable("EXTRA_KEY_ID", refId);
        return fragment;
    }

    public void onShopCartClick(View view) {
        openActivity(GoodsCartActivity.class);
    }

    /**
     * onAttach runs before onCreateView, so goodsId is ready when loadGoodsDetail builds the
     * request.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        goodsId = bundle.getString("EXTRA_KEY_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_detail, container, false);
        binding.setFragment(this);
        // Each new view gets a fresh handler with a count of 0; the onResume that follows replaces
        // it with the real total.
        dataHandler = new DataHandler();
        binding.setDataHandler(dataHandler);

        initBanner();
        // A request starts every time the view is created, so recreating the view fetches the
        // goods again.
        loadGoodsDetail();
        return binding.getRoot();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the indicator to the page the banner has just settled on.
        binding.indicator.setSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        updateCartCount();
    }
}
