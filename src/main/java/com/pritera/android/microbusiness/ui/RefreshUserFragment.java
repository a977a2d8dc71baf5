/*
 * Base fragment for screens that show the current user; subclasses implement refreshUserInfo,
 * which is reached by two paths. After the view is created, an RxBus subscription forwards every
 * posted User to it. reLoadData requests a fresh user from the server, saves a non-null result
 * locally and then passes it on. The view model is not created here, so reLoadData does nothing
 * until a subclass assigns mViewModel.
 */
package com.pritera.android.microbusiness.ui;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import java.util.Hashtable;

import io.reactivex.functions.Consumer;

import org.parceler.Parcel;

public abstract class RefreshUserFragment extends BaseFragment {

    public RefreshUserViewModel mViewModel;

    /**
     * Annotated for Parceler; the generated wrapper writes only user and orderCount.
     */
    @Parcel
    public static class RefreshUserViewModel extends BaseViewModel{
        /**
         * Starts with an empty User, so the field holds a User before the first refresh.
         */
        public ObservableField<User> user = new ObservableField<>(new User());
        /**
         * A Hashtable rejects null keys and values, so order counts must be non-null.
         */
        public Hashtable<Order.OrderType, Integer> orderCount = new Hashtable<>();
    }

    public abstract void refreshUserInfo(final User user);

    private void initEventBus(){
        mCompositeDisposable.add(
                RxBus.getInstance().subscribe(User.class, new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        refreshUserInfo(user);
                    }
                })
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventBus();
    }

    @Override
    public void reLoadData() {
        if (null == mViewModel)
            return;
        mCompositeDisposable.add(
                RxUtils.subscribe(ApiServices.getMainService().refresh(), new NextCallback<Response<User>>() {
                    @Override
                    public void onNext(Response<User> t) {
                        onResponse(t);
                    }

                    public void onResponse(Response<User> response) {
                        // A reply without a result neither overwrites the stored user nor calls
                        // refreshUserInfo.
                        if (null != response.result) {
                            DataManager.getInstance().getLocalData().saveUser(response.result);
                            refreshUserInfo(response.result);
                        }
                    }
                })
        );
    }
}
