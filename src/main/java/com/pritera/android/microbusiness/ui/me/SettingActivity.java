/*
 * Settings screen whose bound click handler opens the password-reset, about-us and feedback
 * screens, asks for confirmation before logging out, and fetches a help address from the API to
 * show in a web view. The handler is an inner class, so it can reach the activity's subscriptions
 * list and string resources. The help request is added to that list, which ties it to this
 * activity.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.BaseClickHandler;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.RequestCallback;
import com.pritera.android.microbusiness.databinding.SettingBinding;
import com.pritera.android.microbusiness.model.BaseModel;
import com.pritera.android.microbusiness.model.daohelper.PagingHelper;
import com.pritera.android.microbusiness.presenter.ConfirmDialog;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.webview.WebActivity;

import sibu.umeng_feedback.Feedback;

public class SettingActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingBinding binding = (SettingBinding) DataBindingUtil.setContentView(this, R.layout.activity_setting);
		binding.setHandler(new SettingClickHandler(this));
	}
	
	/**
	 * Non-static so onClickHelp can reach SettingActivity.this for its subscriptions and its
	 * string resources.
	 */
	public class SettingClickHandler extends BaseClickHandler {
		public SettingClickHandler(BaseActivity context) {
			super(context);
		}
		
		public void onClickForgetPassword(View inviteCode) {
			openActivity(ForgetPasswordActivity.class);
		}
		
		public void onClickAboutUs(View inviteCode) {
			openActivity(AboutUsActivity.class);
		}
		
		public void onClickFeedback(View inviteCode) {
			openActivity(Feedback.class);
		}
		
		public void onClickLogout(final View view) {
			// Fetched before the dialog opens and held as final, so the delayed task calls logout
			// on this same instance.
			final PagingHelper pagingHelper = PagingHelper.getInstance();
			new ConfirmDialog(activity)
				.show("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Logout is posted on the clicked view and runs 300 ms after the positive
						// button is pressed, not inside the dialog callback itself.
						view.postDelayed(new Runnable() {
							@Override
							public void run() {
								pagingHelper.logout();
							}
						}, 300L);
					}
				});
		}
		
		public void onClickHelp(View view) {
			// The help address comes back in the result's message field rather than in its data,
			// and it is opened with the help string as the page title.
			SettingActivity.this.subscriptions.add(ApiClient.request(activity, ApiClient.getApi().help4(), new RequestCallback<RequestResult<BaseModel>>() {
				@Override
				public void onSuccess(RequestResult<BaseModel> result) {
					String url = result.message;
					WebActivity.start(SettingClickHandler.this.activity, SettingActivity.this.getString(R.string.help), url);
				}
			}));
		}
	}
}
