/*
 * Shows the authorize-check layout through data binding and sends its clicks to a nested handler.
 * A tap on the hint asks the activity to replace the input field's hint with a fixed text, while
 * the confirm and cancel handlers have empty bodies.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.BaseClickHandler;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.AuthorizeCheckBinding;
import com.pritera.android.microbusiness.ui.BaseActivity;

public class AuthorizeCheckActivity extends BaseActivity {
	AuthorizeCheckBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_authorize_check);
		// The layout's click bindings call methods on this handler, so it is set right after the
		// content view is created.
		binding.setHandler(new AuthorizeCheckClickHandler(this));
	}
	
	private void setInputHint(String hint) {
		binding.input.setHint(hint);
	}
	
	public static class AuthorizeCheckClickHandler extends BaseClickHandler {
		AuthorizeCheckActivity activity;
		
		public AuthorizeCheckClickHandler(BaseActivity context) {
			super(context);
			// The activity is kept only when the context really is an AuthorizeCheckActivity; for
			// any other context the field stays null, and onClickHint relies on it.
			if (context instanceof AuthorizeCheckActivity) {
				activity = (AuthorizeCheckActivity) context;
			}
		}
		
		public void onClickHint(View hint) {
			activity.setInputHint("请输入微信号码");
		}
		
		public void onClickConfirm(View hint) {
			
		}
		
		public void onClickCancel(View hint) {
			
		}
	}
}
