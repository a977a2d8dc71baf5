/*
 * Shows one shop category page: a category column on one side and, on the other, the goods of the
 * selected category, where each goods row lets the user change its cart amount, plus a cart bar.
 * onCreate reads the intent extras and builds the presenters, and then categoryPresenter.load
 * starts the category request for parentId. When that request returns a non-empty list, a
 * synthetic first entry is put in front and the goods request starts. That request calls the
 * hot-goods endpoint for the synthetic entry and the per-category endpoint for any other entry.
 * Cart amounts are read and written through ShopCartDao, and every change calls refreshCart so
 * ShopCartPresenter redraws the cart bar.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.ActivityGoodsBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsCategoryBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsInCategoryBinding;
import com.pritera.android.microbusiness.subscriber.ApiSubscriber;
import com.pritera.android.microbusiness.util.BitmapLoader;
import com.pritera.android.microbusiness.util.ImageLoader;
import com.pritera.android.microbusiness.model.creditmall.Category;
import com.pritera.android.microbusiness.model.creditmall.Goods;
import com.pritera.android.microbusiness.model.creditmall.GoodsList;
import com.pritera.android.microbusiness.model.daohelper.ShopCartDao;
import com.pritera.android.microbusiness.model.daohelper.ShopCartGoods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartHelperFactory;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.presenter.CartView;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;

import java.util.ArrayList;

import rx.Observable;

public class GoodsActivity extends BaseActivity implements CartView {

  /**
   * Read from EXTRA_KEY_GOODS_TYPE, or -1 when that extra is missing; 0 and 1 pick the highlight
   * colours and icons, and the value is passed to both goods endpoints.
   */
  int goodsType;
  String parentId;
  /**
   * Matched against each category's imCategoryId to draw the highlight and to choose the goods
   * endpoint; while it is null, taps on categories are ignored and a goods load asks for the
   * categories again.
   */
  String selectedCategoryId = "";
  private ListPresenter<Category> categoryPresenter;
  private ListPresenter2<Goods> goodsPresenter;
  /**
   * Every amount read and change on this screen goes through this DAO, taken from the
   * ShopCartHelperFactory singleton.
   */
  ShopCartDao shopCartHelper = ShopCartHelperFactory.getInstance().getShopCartDao();
  /**
   * Id given to the synthetic first category; when it is selected, goods come from hotGoodsList
   * instead of goodsList.
   */
  public String allCategoryId = "";
  ActivityGoodsBinding cartBinding;
  ShopCartPresenter cartPresenter;

  /**
   * Gives the starting counter for a goods row: 0 when the DAO has no cart entry for these goods,
   * otherwise the stored amount.
   */
  private Integer getCartAmount(final Goods goods) {
    ShopCartGoods cartGoods = shopCartHelper.find(goods);
    if (cartGoods == null) {
      return 0;
    } else {
      return cartGoods.getAmount();
    }
  }

  /**
   * Does nothing until both presenters exist, and also when the tapped category is already
   * selected, so a repeated tap sends no request. notifyDataChanged rebinds the category rows so
   * the highlight moves, and refresh reloads the goods for the new id.
   */
  private void selectCategory(Category category) {
    if (categoryPresenter == null || goodsPresenter == null || selectedCategoryId == null
        || selectedCategoryId.equals(category.imCategoryId)) {
      return;
    }
    selectedCategoryId = category.imCategoryId;
    categoryPresenter.notifyDataChanged();
    goodsPresenter.refresh();
  }

  /**
   * Picks a colour with a fixed rule: selected with type 0 gives goods_exchange, and selected with
   * type 1 gives goods_pay. Every other case, including any tab that is not selected and a
   * goodsType of -1, gives text_black. onCreate also uses this for the title text.
   */
  private void updateTabColor(boolean selected, TextView tab) {
    if (goodsType == 0 && selected) {
      tab.setTextColor(getResources().getColor(R.color.goods_exchange));
    } else if (goodsType == 1 && selected) {
      tab.setTextColor(getResources().getColor(R.color.goods_pay));
    } else {
      tab.setTextColor(getResources().getColor(R.color.text_black));
    }
  }

  /**
   * goodsPresenter is assigned before categoryPresenter.load because the category callbacks call
   * goodsPresenter.load or loadFailed. cartPresenter is created last, and it must exist before
   * refreshCart runs.
   */
  private void initPresenters() {
    categoryPresenter =
        ListPresenter.with(this, categoryAdapter()).setRecyclerView(cartBinding.categoryList).build();

    Paint mPaint = new Paint();
    mPaint.setStrokeWidth(5f);
    mPaint.setColor(Color.BLUE);
    mPaint.setAntiAlias(true);

    mPaint.setPathEffect(new DashPathEffect(new float[] { 25f, 25f }, 0f));
    goodsPresenter = ListPresenter2.with(this, goodsAdapter()).setRecyclerView(cartBinding.goodsList).build();
    categoryPresenter.load();
    cartPresenter = new ShopCartPresenter(this, this, cartBinding.cartBar);
  }

  private void refreshCart() {
    cartPresenter.refresh();
  }


  private ListViewCallback<Category> categoryAdapter() {
    return new ListViewCallback<Category>() {

      @Override
      public int getViewType(int position) {
        return 0;
      }

      @Override
      public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_category, parent, false);
      }

      @Override
      public void loadData() {
        // The request is added to the subscriptions field inherited from BaseActivity.
        subscriptions.add(ApiClient.subscribe(ApiClient.getService().goodsCategory(parentId),
            new ApiSubscriber<RequestListResult<Category>>() {

              @Override
              public void onSuccess(RequestListResult<Category> result) {
                // A null result leaves the list null, and setData below still gets that null list,
                // but no goods load starts.
                ArrayList<Category> fatherCategory = null;
                if (result != null) {
                  fatherCategory = result.data;
                }

                if (fatherCategory != null && !fatherCategory.isEmpty()) {
                  // Synthetic entry at index 0 with a blank name and image; bindItem draws its
                  // icon from local drawables instead of a URL.
                  Category category = new Category();
                  category.imCategoryId = allCategoryId;
                  category.name = "";
                  category.imageUrl = "";
                  fatherCategory.add(0, category);
                  if (selectedCategoryId == "#") {
                    selectedCategoryId = fatherCategory.get(0).imCategoryId;
                  }
                  // Goods load only after the categories arrive, because goods loadData depends on
                  // selectedCategoryId.
                  goodsPresenter.load();
                }
                categoryPresenter.setData(fatherCategory);
              }

              @Override
              public void onFailure(Throwable e) {
                // A category failure is reported through the goods presenter, so the goods list
                // shows the failed state.
                goodsPresenter.loadFailed();
              }
            }));
      }

      // The synthetic entry shows a hot-goods icon. It is yellow when selected with type 1, red
      // when selected with any other type, and gray when not selected. Every other category loads
      // its remote image, and the default avatar drawable is used when the loader returns a null
      // bitmap.
      @Override public void bindItem(final Category category, ViewDataBinding binding, int position) {
        final ItemGoodsCategoryBinding categoryBinding = (ItemGoodsCategoryBinding) binding;
        categoryBinding.setCategory(category);
        boolean selected = selectedCategoryId.equals(category.imCategoryId);
        categoryBinding.setSelected(selected);
        updateTabColor(selected, categoryBinding.categoryName);
        if (categoryBinding.getCategory().imCategoryId.equals(allCategoryId)) {
          if (selected) {
            if (goodsType == 1) {
              ImageLoader.getInstance().loadResource(categoryBinding.categoryIcon, R.drawable.ic_hot_goods_yellow);
            } else {
              ImageLoader.getInstance().loadResource(categoryBinding.categoryIcon, R.drawable.ic_hot_goods_red);
            }
          } else {
            ImageLoader.getInstance().loadResource(categoryBinding.categoryIcon, R.drawable.ic_hot_goods_gray);
          }
        } else {
          ImageLoader.getInstance().loadBitmap(category.imageUrl, new BitmapLoader.BitmapCallback() {
            @Override public void onBitmapLoaded(Bitmap bitmap) {
              if (bitmap == null) {
                ImageLoader.getInstance()
                    .loadResource(categoryBinding.categoryIcon, R.drawable.img_default_avatar);
              } else {
                categoryBinding.categoryIcon.setImageBitmap(bitmap);
              }
            }
          });
        }
        categoryBinding.getRoot().setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            selectCategory(category);
          }
        });
      }
    };
  }

  private ListViewCallback<Goods> goodsAdapter() {
    return new ListViewCallback<Goods>() {
      @Override public int getViewType(int position) {
        return 0;
      }

      @Override public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_in_category, parent, false);
      }

      // A null selection starts a new category load and marks this load as failed. Otherwise the
      // page number and page size come from goodsPresenter, and goodsType goes with them to the
      // endpoint chosen for the selection.
      @Override public void loadData() {
        if (selectedCategoryId == null) {
          categoryPresenter.load();
          goodsPresenter.loadFailed();
        } else {
          Observable<RequestResult<GoodsList>> observable;
          if (selectedCategoryId.equals(allCategoryId)) {
            observable =
                ApiClient.getService().hotGoodsList(goodsPresenter.getPage(), goodsPresenter.getPageSize(), goodsType);
          } else {
            observable = ApiClient.getService()
                .goodsList(selectedCategoryId, goodsPresenter.getPage(), goodsPresenter.getPageSize(), goodsType);
          }

          subscriptions.add(ApiClient.subscribe(observable, new ApiSubscriber<RequestResult<GoodsList>>() {
            @Override public void onSuccess(RequestResult<GoodsList> result) {
              // The page list is handed to the presenter as it arrives in result.data.datas.
              goodsPresenter.setData(result.data.datas);
            }

            @Override public void onFailure(Throwable e) {
              goodsPresenter.loadFailed();
            }
          }));
        }
      }

      // Tapping the row opens GoodsDetailsViewPager with the Goods object as an extra, so Goods
      // must be Serializable or Parcelable.
      @Override public void bindItem(final Goods goods, ViewDataBinding binding, int position) {
        final ItemGoodsInCategoryBinding goodsBinding = (ItemGoodsInCategoryBinding) binding;
        goodsBinding.setGoods(goods);
        goodsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(GoodsActivity.this, GoodsDetailsViewPager.class);
            intent.putExtra("EXTRA_KEY_OBJECT", goods);
            startActivity(intent);
          }
        });

        // 商品列表项的加入购物车按钮设置
        goodsBinding.setAmount(getCartAmount(goods));
        // At amount 1 the cart entry is deleted and the counter set to 0, so no entry is left
        // behind with amount zero. At any other amount the DAO decreases it and the counter shows
        // the amount the DAO returns; for example, 3 becomes 2.
        goodsBinding.minusButton.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {

            if (goodsBinding.getAmount() == 1) {
              shopCartHelper.delete(goods);
              goodsBinding.setAmount(0);
              refreshCart();
            } else {
              ShopCartGoods cartGoods = shopCartHelper.decreaseAmount(goods);
              goodsBinding.setAmount(cartGoods.getAmount());
              refreshCart();
            }
          }
        });

        // The counter takes the amount from the record the DAO returns; it does not count up on
        // its own.
        goodsBinding.plusButton.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            ShopCartGoods cartGoods = shopCartHelper.increaseAmount(goods);
            goodsBinding.setAmount(cartGoods.getAmount());
            refreshCart();
          }
        });
      }
    };
  }

  /**
   * Called through the CartView interface, which this activity implements for ShopCartPresenter,
   * to open the cart screen.
   */
  @Override
  public void openCart() {
    openActivity(GoodsCartActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding must be set before the extras are applied, because the title and the title
    // colour are written through it.
    cartBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods);
    cartBinding.setActivity(this);
    parentId = getIntent().getStringExtra("EXTRA_KEY_ID");
    cartBinding.setTitle(getIntent().getStringExtra("EXTRA_KEY_TITLE"));
    goodsType = getIntent().getIntExtra("EXTRA_KEY_GOODS_TYPE", -1);
    // The title is coloured like a selected tab, so it takes the colour for the goods type.
    updateTabColor(true, cartBinding.titleBar.titleText);
    initPresenters();
  }

  /**
   * Only the cart bar is refreshed on return. Goods rows keep the counters from their last bind
   * until they are bound again.
   */
  @Override protected void onResume() {
    super.onResume();
    refreshCart();
  }

  /**
   * Passes the same goods type on, so the search works on the same kind of goods.
   */
  public void searchGoods(View v) {
    Intent intent = new Intent(this, SearchGoodsActivity.class);
    intent.putExtra("EXTRA_KEY_GOODS_TYPE", goodsType);
    startActivity(intent);
  }
}
