/*
 * Shows one CRM message received as a serialized intent extra and tells the server the message has
 * been read.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.MessageItemBinding;
import com.pritera.android.microbusiness.data.model.crm.Message;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

public class NewsDetailsActivity extends StatusBarActivity {

    private MessageItemBinding binding;

    /**
     * The message goes under the "msg" key, and onCreate reads it back with getSerializableExtra,
     * so Message must be Serializable.
     */
    public static Intent createIntent(Context context, Message message) {
        Intent intent = new Intent(context.getApplicationContext(), NewsDetailsActivity.class);
        intent.putExtra("msg", message);
        return intent;
    }

    /**
     * The request runs once, and its response is ignored; only NextCallback's own handling applies
     * to failures.
     */
    private void markMessageRead(int msgId) {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getCrmService().reqReadMessage(msgId),
                new NextCallback<Response>() {
                    @Override
                    public void onNext(Response response) {
                        // Nothing to do once the message is marked as read.
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_details);
        Message message = (Message) getIntent().getSerializableExtra("msg");
        // Without a message, the layout stays unbound and no read request is sent.
        if (message == null) {
            return;
        }
        binding.setMessage(message);
        markMessageRead(message.id);
    }

}
