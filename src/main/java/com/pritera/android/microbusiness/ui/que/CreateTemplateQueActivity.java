/*
 * Shows the create-from-template screen with a fixed title and a close action built on the shared
 * RxBus "finish" event. close posts that string, and the subscription added in onCreate, like
 * every other screen listening for it, ends the activity.
 */
package com.pritera.android.microbusiness.ui.que;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ImageEmptyBinding;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

import io.reactivex.functions.Consumer;

public class CreateTemplateQueActivity extends StatusBarActivity {
    private ImageEmptyBinding binding;

    private void setTitleText() {
        binding.includedTitle.titleText.setText("从模板创建");
    }

    //listen for activity finish
    private void listenForFinish(){
        // Strings other than "finish" are ignored.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            public void handleEvent(String o) {
                if(o.equals("finish"))
                {
                    finish();
                }
            }

            @Override
            public void accept(String o) throws Exception {
                handleEvent(o);
            }
        }));
    }

    public void close(View view) {
        // Posting instead of finishing directly also closes every other open screen subscribed to
        // "finish".
        RxBus.getInstance().post("finish");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_template_que);
        setTitleText();
        listenForFinish();
    }
}
