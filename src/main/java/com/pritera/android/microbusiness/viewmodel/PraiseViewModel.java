/*
 * Backs a bound detail screen for one article: its praise list, liking it, copying its text and a
 * sliding comment panel. Methods read detail, so it must be set first. messageType chooses the
 * friend-circle or partner version of each channel endpoint. Network results are stored in
 * observable fields, followed by notifyChange so bindings refresh. Subscriptions are added to the
 * activity's composite disposable.
 */
package com.pritera.android.microbusiness.viewmodel;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;
import com.pritera.android.microbusiness.data.model.message.ListArticleParise;
import com.pritera.android.microbusiness.data.model.message.Parise;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;
import com.pritera.android.microbusiness.ui.message.MessageType;
import com.pritera.android.microbusiness.ui.message.PraiseListActivity;
import com.pritera.android.microbusiness.ui.webview.KTWebViewActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.Flowable;

public class PraiseViewModel extends BaseViewModel {

    public ObservableField<String> title;
    public ObservableField<String> content;
    /**
     * Set by the caller; every method that reads detail.get() fails with a NullPointerException if
     * it is still empty.
     */
    public ObservableField<FriendCircleDetail> detail = new ObservableField<>();
    /**
     * Filled by loadPraiseList; praise3's success path changes it directly, so it must be loaded
     * before a praise succeeds.
     */
    public ObservableField<ListArticleParise> praiseList = new ObservableField<>();

    /**
     * FriendCircle selects the friend-circle endpoints, and any other value selects the partner
     * endpoints.
     */
    private MessageType messageType;
    private BaseLoadingActivity activity;
    /**
     * Null until bindLayout is called, so toggleLayout must not run before it.
     */
    private LinearLayout commentLayout;
    private EditText inputEditText;

    public PraiseViewModel(BaseLoadingActivity activity, EditText inputEditText, MessageType messageType) {
        this.title = new ObservableField<>();
        this.content = new ObservableField<>();
        this.activity = activity;
        this.inputEditText = inputEditText;
        this.messageType = messageType;
    }

    private void hideLayout() {
        // Fades the panel out while sliding it right by its own width, then marks it INVISIBLE at
        // the end so isShown reports false on the next toggle.
        commentLayout.animate().alpha(0).translationX(commentLayout.getWidth()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                commentLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    private void showLayout() {
        // Visibility is set when the animation starts, so the fade-in and slide back to zero
        // offset are visible.
        commentLayout.animate().translationX(0).alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                commentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    public void loadPraiseList() {
        Flowable praiseObservable;
        if (messageType == MessageType.FriendCircle) {
            // Requests page 1 with size 6, so only the first six praises are loaded here; the
            // article id is sent as a string.
            praiseObservable = ApiServices.getChannelService().
                    listarticlePraise(1, 6, detail.get().articleId + "");
        } else {
            praiseObservable = ApiServices.getChannelService().
                    listarticlePraisePartner(1, 6, detail.get().articleId + "");
        }

        activity.mCompositeDisposable.add(RxUtils.subscribeWithContext(activity,
                praiseObservable, new NextCallback<Response<ListArticleParise>>() {
                    @Override
                    public void onNext(Response<ListArticleParise> response) {
                        praiseList.set(response.result);
                        // notifyChange refreshes every binding on this object, not only
                        // praiseList.
                        notifyChange();
                    }
                }));
    }

    public void hideKeyboard(View view) {
        CommonUtils.showKeyboard(inputEditText);
    }

    public void bindLayout(LinearLayout layout) {
        commentLayout = layout;
        commentLayout.setVisibility(View.INVISIBLE);
    }

    public void toggleLayout(View view) {
        // isShown is true only while the panel is VISIBLE, so after a hide finishes the next call
        // shows it again.
        if (commentLayout.isShown()) {
            hideLayout();
        } else {
            showLayout();
        }
    }

    public void openResource(View view) {
        KTWebViewActivity.launch(activity, activity.getString(R.string.micro_business_friend_circle), detail.get().resourceUrl);
    }

    /**
     * Returning true tells a long-click listener the event was consumed. The dialog's single item
     * copies the article subtitle.
     */
    public boolean copyContent(View view) {
        final String[] items = {"复制"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(activity);
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MoneyFormatter.copyToClipboard(activity, "内容", detail.get().subtitle);
            }
        });
        listDialog.create().show();
        return true;
    }

    public void openPraiseList(View view) {
        Intent intent = new Intent(activity, PraiseListActivity.class);
        // The full praise list screen receives the same id and message type, so it can query the
        // matching endpoint.
        intent.putExtra("EXTRA_KEY_ID", detail.get().articleId + "");
        intent.putExtra("EXTRA_KEY_MESSAGE_TYPE", messageType);
        activity.startActivity(intent);
    }

    public void praise3(View view) {
        // An article already liked only gets a toast; no request is sent.
        if (detail.get().like) {
            ToastUtils.showToast(activity, activity.getString(R.string.praise_comment_success));
        } else {
            // The current user is captured before the request; the callback later uses its avatar
            // for the new praise entry.
            User user = DataManager.getInstance().getLocalData().getUser();
            Flowable praiseObservable;
            if (messageType == MessageType.FriendCircle) {
                praiseObservable = ApiServices.getChannelService().
                        praise(detail.get().articleId + "", user.nickName, user.head);
            } else {
                praiseObservable = ApiServices.getChannelService().
                        praisePartner(detail.get().articleId + "", user.nickName, user.head);
            }
            activity.mCompositeDisposable.add(RxUtils.subscribeWithContext(activity,
                    praiseObservable, new NextCallback<Response<Parise>>() {
                        @Override
                        public void onNext(Response<Parise> response) {
                            ToastUtils.showToast(activity, activity.getString(R.string.praise_success));
                            // Local state is updated without reloading: like becomes true, the
                            // total rises by one (e.g. 6 to 7), and an entry with the user's
                            // avatar is put first in the list.
                            detail.get().like = true;
                            praiseList.get().totalCount++;
                            final Parise parise = new Parise();
                            parise.userImg = user.head;
                            praiseList.get().data.add(0, parise);
                            notifyChange();
                        }
                    }));
        }
    }
}
