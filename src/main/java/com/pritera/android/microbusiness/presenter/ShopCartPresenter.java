/*
 * Keeps a shopping-cart badge in step with the locally stored cart. The constructor binds a fresh
 * ShopCartViewModel to the binding, loads the badge animation and turns a tap on the root view
 * into a retry request. refreshCartCount then recounts the cart and updates the bound count.
 */
package com.pritera.android.microbusiness.presenter;

import android.databinding.ObservableInt;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ShopCartBindingBase;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import java.util.List;

import org.parceler.Parcel;

public class ShopCartPresenter extends BasePresenter<RetryView> {
    public ShopCartBindingBase binding;
    private ShopCartViewModel viewModel;
    private Animation cartAnimation;

    public ShopCartPresenter(BaseLoadingActivity context, final RetryView retryView, ShopCartBindingBase binding) {
        super(context, retryView);
        this.binding=binding;

        viewModel=new ShopCartViewModel();
        this.binding.setViewModel(viewModel);

        //实例化动画
        cartAnimation=AnimationUtils.loadAnimation(context,R.anim.scale_shopcart);

        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(retryView!=null)retryView.onRetry();
            }
        });
    }

    /**
     * Sums the amount of each stored cart product; for example, amounts 2 and 3 give 5. The count
     * is set and the badge animates only when the total differs from the shown one. Repeated
     * refreshes of an unchanged cart therefore don't replay the animation, and an empty cart at
     * start stays at 0 without animating.
     */
    public void refreshCartCount(){
        List<ShopCartProduct> list = DataManager.getInstance().getLocalData().getCartProducts();
        int count=0;
        for(int i=0;i<list.size();i++){
            count += list.get(i).realmGet$amount();
        }
        if(count!=viewModel.shopcartCount.get()) {
            viewModel.shopcartCount.set(count);

            //播放动画
            binding.tvCount.startAnimation(cartAnimation);
        }
    }

    @Parcel
    public static class ShopCartViewModel extends BaseViewModel {
        public ObservableInt shopcartCount = new ObservableInt(0);

        public ShopCartViewModel() {

        }
    }
}
