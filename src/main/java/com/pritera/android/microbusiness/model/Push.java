/*
 * Gson-mapped push payload whose getStartupIntent turns the numeric MessageType string into an
 * Intent for the screen to open. It first reads the stored user through DataManager: with no user
 * every message leads to the login screen, and otherwise a switch on the parsed number picks the
 * activity and any extras. A MessageType that does not parse yields null, so callers must handle a
 * missing intent.
 */
package com.pritera.android.microbusiness.model;

import android.content.Context;
import android.content.Intent;

import com.google.gson.annotations.SerializedName;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.ui.home.BrandStoryListActivity;
import com.pritera.android.microbusiness.ui.home.LaoWuChannelActivity;
import com.pritera.android.microbusiness.ui.home.SiBuChannelActivity;
import com.pritera.android.microbusiness.ui.me.MessageNotiyActivity;
import com.pritera.android.microbusiness.ui.message.SearchMessageActivity;
import com.pritera.android.microbusiness.ui.message.MessageType;

/**
 * Model mapping push message
 */
public class Push extends BaseModel {

	/**
	 * The serialized names map the payload's JSON keys, including the capitalised MessageType and
	 * IdentityGUID, onto these fields.
	 */
	@SerializedName("title")
	public String title;

	@SerializedName("summary")
	public String summary;

	@SerializedName("MessageType")
	public String messageType;

	@SerializedName("IdentityGUID")
	public String identityGUID;

	public Push() {
	}

	public Intent getStartupIntent(Context ctx) {

		Intent startIntent = null;

		int typeId = 0;
		boolean valid = true;

		try {
			// parseInt throws NumberFormatException for null, empty or non-numeric text such as
			// "abc"; that leaves valid false and the method returns null.
			typeId = Integer.parseInt(messageType);
		} catch (Exception ex) {
			valid = false;
		}
		if (valid) {
			com.pritera.android.microbusiness.data.model.User user = DataManager.getInstance().getLocalData().getUser();
			startIntent = new Intent();
			// Every intent built here starts a new task, stays out of recents and carries
			// EXTRA_KEY_JPUSH true. NEW_TASK also lets it be started from a context that is not an
			// activity.
			startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			startIntent.putExtra("EXTRA_KEY_JPUSH", true);
			if (user == null) {
				// addFlags keeps the flags set above and adds CLEAR_TOP, so activities above an
				// existing login screen in the task are closed.
				startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startIntent.setClass(ctx, LoginActivity.class);
			} else {
				// For example "1010" opens SearchMessageActivity with SellerConfirmOrder, while
				// 2001 and 2002 pass EXTRA_KEY_INDEX 1 instead of a message type.
				switch (typeId) {

					case 2003:
						startIntent.setClass(ctx, SiBuChannelActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.Advert);
						break;

					case 2004:
						startIntent.setClass(ctx, BrandStoryListActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.Story);
						break;

					case 2001:
						startIntent.setClass(ctx, LaoWuChannelActivity.class);
						startIntent.putExtra("EXTRA_KEY_INDEX", 1);
						break;

					case 2002:
						startIntent.setClass(ctx, SiBuChannelActivity.class);
						startIntent.putExtra("EXTRA_KEY_INDEX", 1);
						break;

					case 2005:
						startIntent.setClass(ctx, MessageNotiyActivity.class);
						break;

					case 1000:
					case 1001:
						startIntent.setClass(ctx, SearchMessageActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.SystemNotice);
						break;

					case 1010:
						startIntent.setClass(ctx, SearchMessageActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.SellerConfirmOrder);
						break;

					case 1020:
						startIntent.setClass(ctx, SearchMessageActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.SellerWaitReceiptMoney);
						break;

					case 1030:
						startIntent.setClass(ctx, SearchMessageActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.SellerWaitingShipOrder);
						break;

					case 1040:
						startIntent.setClass(ctx, SearchMessageActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.BuyerWaitingPayOrder);
						break;

					case 1050:
						startIntent.setClass(ctx, SearchMessageActivity.class);
						startIntent.putExtra("EXTRA_KEY_MESSAGE_TYPE",
								MessageType.BuyerShippedOrder);
						break;

					// Any other number, such as 42, falls back to MainActivity with no extra
					// beyond EXTRA_KEY_JPUSH.
					default:
						startIntent.setClass(ctx, MainActivity.class);
				}
			}

		}
		return startIntent;
	}
}
