/*
 * Shows the locally stored cart split into two sections, type 0 priced by exchange integral and
 * type 1 priced by retail price. Each row has amount, delete and check controls, and the screen
 * has check-all boxes, totals and a commit button. onCreate first builds the views from the DAO,
 * then sends the stored product ids to the server; the returned goods are written back to the DAO
 * and the views are rebuilt. reloadCart rebuilds the rows together with the itemBindings and
 * footerBindings maps. Every control then updates the DAO, puts the returned record into the row
 * binding, and recomputes the check states and totals. The cart is also rebuilt when RxBus posts
 * CREDIT_ORDER_SUCCESS.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.databinding.ActivityGoodsCartBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsCartBinding;
import com.pritera.android.microbusiness.databinding.ViewGoodsCartFooterBinding;
import com.pritera.android.microbusiness.subscriber.ApiSubscriber;
import com.pritera.android.microbusiness.util.PriceFormatter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.model.ShopCartRequest;
import com.pritera.android.microbusiness.model.creditmall.Goods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartDao;
import com.pritera.android.microbusiness.model.daohelper.ShopCartGoods;
import com.pritera.android.microbusiness.model.daohelper.ShopCartHelperFactory;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class GoodsCartActivity extends BaseActivity {

  /**
   * The last lists loaded by reloadCart; the check-all handlers loop over them.
   */
  List<ShopCartGoods> exchangeGoods;
  List<ShopCartGoods> payGoods;
  ShopCartDao shopCartHelper = ShopCartHelperFactory.getInstance().getShopCartDao();
  /**
   * Row bindings keyed by product id, so a click handler can find its row from the id stored in
   * the view tag. reloadCart replaces this map on every rebuild.
   */
  Map<String, ItemGoodsCartBinding> itemBindings = new HashMap<>();
  /**
   * Footer bindings keyed by section type, used by computeTotal to write the section total.
   */
  Map<Integer, ViewGoodsCartFooterBinding> footerBindings = new HashMap<>();
  ActivityGoodsCartBinding cartBinding;

  /**
   * Sends no request when the cart is empty. A failed request changes nothing, so the local data
   * stays on screen.
   */
  private void refreshGoods() {
    if (shopCartHelper == null) return;
    List<ShopCartGoods> allGoodsList = shopCartHelper.loadAll();
    if (allGoodsList.size() > 0) {
      ShopCartRequest request = new ShopCartRequest();
      for (int i = 0; i < allGoodsList.size(); i++) {
        ShopCartGoods g = allGoodsList.get(i);
        g.getProductId();
        request.productIds.add(g.getProductId());
      }
      subscriptions.add(ApiClient.subscribe(ApiClient.getService().refreshShoppingCart(request),
          new ApiSubscriber<RequestListResult<Goods>>() {

            @Override public void onSuccess(RequestListResult<Goods> result) {
              updateLocalCart(result.data);
            }

            @Override
            public void onFailure(Throwable e) {

            }
          }));
    }
  }

  /**
   * Clears the container, adds one row per goods and then exactly one footer last. Each section
   * therefore has one more child than it has goods, which updateCheckState relies on.
   */
  private void addGoodsSection(LinearLayout container, List<ShopCartGoods> goodsList,
      final int type) {
    container.removeAllViews();
    for (int i = 0; i < goodsList.size(); i++) {
      final ItemGoodsCartBinding binding =
          (ItemGoodsCartBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_cart, null, false);
      final ShopCartGoods goods = goodsList.get(i);
      binding.setGoods(goods);

      // The product id is stored as the tag so the handler can look up the DAO entry and the row
      // binding. A change in amount updates only the total of this section; check states are left
      // as they are.
      binding.minusButton.setTag(goods.getProductId());
      binding.minusButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          String goodsId = (String) v.getTag();
          itemBindings.get(goodsId).setGoods(shopCartHelper.decreaseAmount(new Goods(goodsId)));
          computeTotal(type);
        }
      });

      binding.plusButton.setTag(goods.getProductId());
      binding.plusButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          String goodsId = (String) v.getTag();
          itemBindings.get(goodsId).setGoods(shopCartHelper.increaseAmount(new Goods(goodsId)));
          computeTotal(type);
        }
      });

      binding.deleteButton.setTag(goods.getProductId());
      // Deletes only after the dialog is confirmed. It then removes the entry by id and rebuilds
      // the whole cart, because rows and footers are laid out in order.
      binding.deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(final View v) {
          new ConfirmDialog<>(GoodsCartActivity.this, null, new ConfirmDialog.DialogListener() {
            @Override public void onCancel(DialogInterface dialog, Object goods) {
              dismissDialog(dialog, (ShopCartGoods) goods);
            }

            @Override public void onConfirm(DialogInterface dialog, Object goods) {
              removeGoods(dialog, (ShopCartGoods) goods);
            }

            public void removeGoods(DialogInterface dialog, ShopCartGoods things) {
              dialog.dismiss();
              String goodsId = (String) v.getTag();
              shopCartHelper.delete(new Goods(goodsId));
              itemBindings.remove(goodsId);
              reloadCart();
            }

            public void dismissDialog(DialogInterface dialog, ShopCartGoods goods) {

              dialog.dismiss();
            }
          }).show();
        }
      });
      // A click has already toggled the checkbox, so isChecked gives the new state to store.
      binding.checkBox.setTag(goods.getProductId());
      binding.checkBox.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String goodsId = (String) v.getTag();
          boolean isChecked = binding.checkBox.isChecked();
          itemBindings.get(goodsId).setGoods(shopCartHelper.setChecked(new Goods(goodsId), isChecked));
          updateCheckState();
        }
      });

      container.addView(binding.getRoot());
      itemBindings.put(goods.getProductId(),binding);
    }
    ViewGoodsCartFooterBinding footer = (ViewGoodsCartFooterBinding) DataBindingUtil.inflate(getLayoutInflater(),
        R.layout.view_goods_cart_footer, null, false);
    footer.setType(type);
    container.addView(footer.getRoot());
    footerBindings.put(type, footer);
  }

  /**
   * Writes each goods the server returned into the DAO, then rebuilds the views from the updated
   * data.
   */
  private void updateLocalCart(ArrayList<Goods> goodsList) {
    for (Goods g : goodsList) {
      shopCartHelper.update(g);
    }
    reloadCart();
  }

  /**
   * New maps are made before the sections are rebuilt, so bindings of rows that no longer exist
   * cannot be reached. A section with no goods is hidden instead of being built.
   */
  private void reloadCart() {
    exchangeGoods = shopCartHelper.listByType(0);
    payGoods = shopCartHelper.listByType(1);
    itemBindings = new HashMap<>();
    footerBindings = new HashMap<>();

    if (exchangeGoods != null && exchangeGoods.size() > 0) {
      cartBinding.exchangeSection.setVisibility(View.VISIBLE);
      addGoodsSection(cartBinding.exchangeGoodsLayout, exchangeGoods, 0);
    } else {
      cartBinding.exchangeSection.setVisibility(View.GONE);
    }

    if (payGoods != null && payGoods.size() > 0) {
      cartBinding.paySection.setVisibility(View.VISIBLE);
      addGoodsSection(cartBinding.payGoodsLayout, payGoods, 1);
    } else {
      cartBinding.paySection.setVisibility(View.GONE);
    }
    // The toast shows only when both lists were loaded and are empty, not when either is null.
    if (exchangeGoods != null && exchangeGoods.size() == 0
        && payGoods != null && payGoods.size() == 0) {
      ToastUtils.show(this,"");
    }

    updateCheckState();
  }

  /**
   * A section's check-all box is set when the checked count equals the child count minus the
   * footer. For example, 3 rows plus a footer give 4 children, and 3 checked goods give true. The
   * global box needs at least one checked item, and the number of checked goods must equal the
   * number of row bindings. Commit is enabled only while some goods are checked, and both totals
   * are recomputed after that.
   */
  private void updateCheckState() {
    List<ShopCartGoods> checkedExchangeGoods =
        shopCartHelper.listByType(0, true);
    if (checkedExchangeGoods.size() == cartBinding.exchangeGoodsLayout.getChildCount() - 1) {
      cartBinding.exchangeCheckAll.setChecked(true);
    } else {
      cartBinding.exchangeCheckAll.setChecked(false);
    }

    List<ShopCartGoods> checkedPayGoods = shopCartHelper.listByType(1, true);
    if (checkedPayGoods.size() == cartBinding.payGoodsLayout.getChildCount() - 1) {
      cartBinding.payCheckAll.setChecked(true);
    } else {
      cartBinding.payCheckAll.setChecked(false);
    }

    List<ShopCartGoods> checkedGoodsList = shopCartHelper.listByChecked(true);
    if (checkedGoodsList.size() == 0 || checkedGoodsList.size() != itemBindings.size()) {
      cartBinding.checkAll.setChecked(false);
    } else {
      cartBinding.checkAll.setChecked(true);
    }

    if (checkedGoodsList.size() == 0) {
      cartBinding.commitButton.setEnabled(false);
    } else {
      cartBinding.commitButton.setEnabled(true);
    }
    computeTotal(0);
    computeTotal(1);
  }

  /**
   * Sums only the checked goods of the given type. Type 0 adds exchangeIntegral × amount and shows
   * the sum as a whole number. Type 1 parses retailPrice and multiplies it by the amount; a price
   * that cannot be parsed adds 0, and "12.50" × 2 adds 25.0, which PriceFormatter formats. The
   * footer total, when that section has a footer, and the total at the top are both updated. The
   * return value is the sum cut down to an int.
   */
  public int computeTotal(int type) {
    List<ShopCartGoods> goodsList = shopCartHelper.listByType(type, true);
    double total = 0;
    if (type == 0) {
      for (ShopCartGoods g : goodsList) {
        int cost = g.getExchangeIntegral();
        total += cost * g.getAmount();
      }
    } else {
      for (ShopCartGoods g : goodsList) {
        try {
          total += Double.parseDouble(g.getRetailPrice()) * g.getAmount();
        } catch (NumberFormatException e) {
          total += 0 * g.getAmount();
        }
      }
    }

    if (footerBindings.get(type) != null) {
      footerBindings.get(type).setTotal(type == 0 ? "" + (int) total : "" + PriceFormatter.format(total));
    }

    if (type == 0) {
      cartBinding.exchangeTotal.setText("" + (int) total);
    } else {
      cartBinding.payTotal.setText("" + PriceFormatter.format((double)total));
    }

    return (int) total;
  }

  /**
   * Sets every goods in both sections to the state of the box. Both lists must have been loaded by
   * reloadCart, and each listed product must have a row binding.
   */
  public void checkedAllGoods(View view) {
    boolean checked = ((CheckBox) view).isChecked();

    for (ShopCartGoods g : exchangeGoods) {
      itemBindings.get(g.getProductId()).setGoods(shopCartHelper.setChecked(g, checked));
    }
    for (ShopCartGoods g : payGoods) {
      itemBindings.get(g.getProductId()).setGoods(shopCartHelper.setChecked(g, checked));
    }
    updateCheckState();
  }

  /**
   * Same as checkedAllGoods, but only for the exchange section.
   */
  public void checkedAllGoodsExchange(View view) {
    boolean checked = ((CheckBox) view).isChecked();

    for (ShopCartGoods g : exchangeGoods) {
      itemBindings.get(g.getProductId()).setGoods(shopCartHelper.setChecked(g, checked));
    }
    updateCheckState();
  }

  /**
   * Same as checkedAllGoods, but only for the pay section.
   */
  public void checkedAllGoodsPay(View view) {
    boolean checked = ((CheckBox) view).isChecked();

    for (ShopCartGoods g : payGoods) {
      itemBindings.get(g.getProductId()).setGoods(shopCartHelper.setChecked(g, checked));
    }
    updateCheckState();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cartBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_cart);
    cartBinding.setActivity(this);
    // The local cart is shown first, while the server refresh is still in flight.
    reloadCart();
    refreshGoods();
    // The bus subscription is kept in subscriptions with the other requests; any other String
    // message is ignored.
    subscriptions
        .add(RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
          @Override
          public void call(final String message) {
            if (message.equals("CREDIT_ORDER_SUCCESS")) {
              reloadCart();
            }
          }
        }));
  }

  /**
   * Shows a toast when nothing is checked; otherwise it opens the order screen without passing
   * extras.
   */
  public void orderCommit(View view) {
    List<ShopCartGoods> checkedGoodsList = shopCartHelper.listByChecked(true);
    if (checkedGoodsList.size() == 0) {
      ToastUtils.show(GoodsCartActivity.this, "");
    } else {
      openActivity(GoodsOrderCommitActivity.class);
    }
  }
}
