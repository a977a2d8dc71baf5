/*
 * Edits one of the user's nickname, QQ number or gender, chosen by the title passed in
 * EXTRA_KEY_TITLE, which is compared against string resources throughout. onCreate loads the
 * stored user, seeds a BaseInfoViewModel with the user's three values and binds it. The view model
 * combines its three observable fields and sets changed when the field for the current title
 * differs from the stored value. save sends only the field that matches the title to its own
 * endpoint. On success it writes all three values into the user and local data, posts the user on
 * RxBus and finishes.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractUpdateInfoBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.UpdateBaseInfo;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.Flowable;
import io.reactivex.Observable;

public class UpdateBaseInfoActivity extends StatusBarActivity {

    /**
     * The title decides which field is edited and must be non-null, since it is compared with
     * equals in onCreate, save and the view model.
     */
    private String title;
    private User user;
    private BaseInfoViewModel viewModel;
    private UpdateBaseInfo updateInfo;
    private AbstractUpdateInfoBinding binding;

    /**
     * The class is an inner class, so its combining function reads the activity's title, user and
     * getString; title and user must be set before it is built.
     */
    public class BaseInfoViewModel extends BaseViewModel {
        public ObservableField<String> nickName = new ObservableField<>();
        public ObservableField<String> qq = new ObservableField<>();
        public ObservableField<Integer> gender = new ObservableField<>();
        public ObservableBoolean changed = new ObservableBoolean(false);

        /**
         * combineLatest calls the function once each of the three sources has a value, and again
         * whenever any of them changes.
         */
        public BaseInfoViewModel() {
            // Marks the form as changed when the edited field differs from the stored user value
            Observable.combineLatest(RxUtils.toObservable(nickName), RxUtils.toObservable(qq), RxUtils.toObservable(gender),
                    new Function3<String, String, Integer, Boolean>() {
                        @Override
                        public Boolean apply(String nickName, String qq, Integer gender) throws Exception {
                            // Example for the nickname title with a stored nickname Ann: typing
                            // Ann gives false, Anna gives true, and an empty field gives false.
                            boolean result = false;
                            if (title.equals(getString(R.string.edit_nickname))) {
                                result = !(TextUtils.isEmpty(nickName) || nickName.equals(user.nickName));
                            } else if (title.equals(getString(R.string.edit_qq))) {
                                result = !(TextUtils.isEmpty(qq) || qq.equals(user.qq));
                            } else if (title.equals(getString(R.string.edit_male))) {
                                result = !(gender == user.male);
                            }
                            // Any title other than the three edit strings leaves the result false.
                            return result;
                        }
                    }).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isChanged) throws Exception {
                    // Holding the result in an ObservableBoolean lets views bound to changed
                    // update whenever the value is recomputed.
                    changed.set(isChanged);
                }
            });
        }
    }


    /**
     * The female button maps to 1 and the male button to 0. Any other checked id, such as none
     * after the group is cleared, leaves gender as it was.
     */
    private void setupGenderListener() {
        binding.genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (binding.genderGroup.getCheckedRadioButtonId() == binding.radioFemale.getId()) {
                    viewModel.gender.set(1);
                } else if (binding.genderGroup.getCheckedRadioButtonId() == binding.radioMale.getId()) {
                    viewModel.gender.set(0);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_base_info);
        title = getIntent().getStringExtra("EXTRA_KEY_TITLE");
        user = DataManager.getInstance().getLocalData().getUser();
        // Returning here leaves viewModel null and the layout unbound.
        if (user == null) {
            return;
        }
        // The view model is built before the fields are seeded. The seeded values equal the stored
        // user's, so the first combined result is false for each title.
        viewModel = new BaseInfoViewModel();
        viewModel.nickName.set(user.nickName);
        viewModel.qq.set(user.qq);
        viewModel.gender.set(user.male);

        binding.setPresenter(viewModel);
        binding.setActivity(this);
        binding.setTitle(title);
        setupGenderListener();
        // The nickname title puts the cursor at the end of nameEdit; the QQ title uses phoneEdit.
        if (title.equals(getString(R.string.edit_nickname))) {
            CommonUtil.moveCursorToEndLater(binding.nameEdit);
        }
        if (title.equals(getString(R.string.edit_qq))) {
            CommonUtil.moveCursorToEndLater(binding.phoneEdit);
        }
        if (title.equals(getString(R.string.edit_male))) {

        }
    }

    /**
     * The View parameter lets the layout call this method through the activity bound in onCreate.
     */
    public void save(View view){
        // A snapshot of all three fields is taken now, so the success handler writes back the
        // values as they were at the moment of saving.
        updateInfo = new UpdateBaseInfo(viewModel.nickName.get(), viewModel.qq.get(), viewModel.gender.get());
        // The trimmed QQ text must be 5 to 12 characters long; for example, 1234 (4 characters)
        // shows the prompt toast and 123456 is sent.
        if (title.equals(getString(R.string.edit_qq)) && (viewModel.qq.get().trim().length() < 5 ||
                viewModel.qq.get().trim().length() >12)) {
            ToastUtils.showToast(this, getString(R.string.please_input_qq));
        } else {
            Flowable<Response<Object>> data= null;
            if (title.equals(getString(R.string.edit_nickname))) {
                data = ApiServices.getMainService().updateNickName(viewModel.nickName.get());
            } else if (title.equals(getString(R.string.edit_qq))) {
                data = ApiServices.getMainService().updateQQ(viewModel.qq.get());
            } else if (title.equals(getString(R.string.edit_male))) {
                data = ApiServices.getMainService().updateGender(viewModel.gender.get());
            }
            mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(this, data,
                    new ErrorCallback<Response<Object>>() {
                        @Override
                        public void onNext(Response<Object> objectResponse) {
                            // The server's errorMsg is shown as the toast text even on success.
                            ToastUtils.showToast(UpdateBaseInfoActivity.this, objectResponse.errorMsg);
                            // All three fields are copied into the shared user object, not just
                            // the one that was sent.
                            user.nickName = updateInfo.getNickName();
                            user.qq = updateInfo.getQq();
                            user.male = updateInfo.getGender();
                            // Local data is updated as well, so later reads of the stored user see
                            // the new values.
                            DataManager.getInstance().getLocalData().updateBaseInfo(updateInfo);
                            // Subscribers to RxBus receive the same updated user object before
                            // this screen closes.
                            RxBus.getInstance().post(user);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }));
        }
    }
}
