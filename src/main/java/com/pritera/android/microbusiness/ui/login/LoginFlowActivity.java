/*
 * Login base screen that tracks the selected Country, shows its code in tvCountry, and runs a
 * login call supplied from outside. After creation it fills in a default country, listens on RxBus
 * for Country events so the label follows any country posted there, and makes the label open the
 * country chooser. performLogin enqueues a copy of the given call, shows errors as toasts, and
 * passes a successful response to DataManager. onDestroy cancels the request that is still
 * running.
 */
package com.pritera.android.microbusiness.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Country;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.me.ChooseCountryActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;

public class LoginFlowActivity extends StatusBarActivity {

    /**
     * Public so outside code can read or preset the choice; null until showCountry runs, then
     * always non-null after that.
     */
    public Country country;

    /**
     * Holds the clone that was actually enqueued so onDestroy can cancel it; each performLogin
     * call overwrites it, so only the latest request gets cancelled.
     */
    private Call<Response<User>> pendingCall;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs before the RxBus subscription so the label shows a code even if no Country event
        // ever arrives.
        showCountry();
        observeCountrySelection();

        TextView tvCountry = findViewById(R.id.tvCountry);
        if (tvCountry != null) {
            tvCountry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCountryChooser();
                }
            });
        }

    }


    private void showCountry() {
        // A default is created only when no country was set before onPostCreate, so a preset
        // country is kept; the default code is "86".
        if (country == null) {
            country = new Country();
            country.code = "86";
        }
        TextView tvCountry = findViewById(R.id.tvCountry);
        if (tvCountry != null) {
            tvCountry.setText(country.getCode());
        }
    }

    private void observeCountrySelection() {
        mCompositeDisposable.add(
        RxBus.getInstance().subscribe(Country.class, new Consumer<Country>() {
            @Override
            public void accept(Country country) throws Exception {
                // Replacing the field, not just the label, makes the next openCountryChooser pass
                // the newly chosen country.
                LoginFlowActivity.this.country = country;
                TextView tvCountry = findViewById(R.id.tvCountry);
                if (tvCountry != null) {
                    tvCountry.setText(country.getCode());
                }
            }
        }));
    }

    public void performLogin(Call<Response<User>> call) {
        showLoading();
        // A Retrofit Call can be executed only once, so cloning lets callers pass the same Call
        // object again on a later attempt.
        pendingCall = call.clone();
        pendingCall.enqueue(new Callback<Response<User>>() {
            @Override
            public void onResponse(Call<Response<User>> call, retrofit2.Response<Response<User>> response) {
                hideLoading();
                // A missing body, for example from a non-2xx HTTP status, ends quietly with the
                // spinner hidden and no message.
                if (response == null || response.body() == null) {
                    return;
                }
                // Any non-zero errorCode counts as a server-side rejection and shows the server's
                // errorMsg instead of logging in.
                if (response.body().errorCode != 0) {
                    ToastUtils.showAppToast(response.body().errorMsg);
                    return;
                }
                DataManager.getInstance().onLoginSuccess(LoginFlowActivity.this, response);
            }

            @Override
            public void onFailure(Call<Response<User>> call, Throwable t) {
                hideLoading();
                ToastUtils.showToast(LoginFlowActivity.this, getString(R.string.network_error));
            }
        });

    }

    public void openCountryChooser() {
        Intent chooseCountryIntent = new Intent(this, ChooseCountryActivity.class);
        // The chooser gets the current country under "EXTRA_KEY_OBJECT" only when one exists.
        if (country != null) {
            chooseCountryIntent.putExtra("EXTRA_KEY_OBJECT", country);
        }
        startActivity(chooseCountryIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when performLogin was never called during this screen's life.
        if (pendingCall != null) {
            // cancel the pending login request
            pendingCall.cancel();
        }
    }
}
