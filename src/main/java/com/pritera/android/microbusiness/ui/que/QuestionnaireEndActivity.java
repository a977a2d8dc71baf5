/*
 * Lets the user edit a conclusion passed in as the "conclusion" extra and returns the trimmed text
 * in that same extra with RESULT_OK. The screen also subscribes to "finish" strings on RxBus and
 * closes itself when one arrives. close posts that string, so it ends this screen and any other
 * subscriber that handles it the same way.
 */
package com.pritera.android.microbusiness.ui.que;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.EditConclusionBinding;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

import io.reactivex.functions.Consumer;

public class QuestionnaireEndActivity extends StatusBarActivity {

    /**
     * Extra key used both to read the initial text and to return the edited one.
     */
    public static String conclusionExtra = "conclusion";

    private EditConclusionBinding binding;

    public void close(View view) {

        RxBus.getInstance().post("finish");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questionnaire_end);
        fillConclusion();
        setupSubmitButton();
        subscribeFinishEvent();
    }

    private void fillConclusion() {
        Intent intent = getIntent();
        String conclusion = intent.getStringExtra(conclusionExtra);
        binding.editConclusion.setText(conclusion);
    }

    private void setupSubmitButton() {
        binding.enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leading and trailing whitespace is trimmed, so input of only spaces comes back
                // as an empty string.
                String conclusion = binding.editConclusion.getText().toString().trim();

                Intent intent = new Intent();
                intent.putExtra(conclusionExtra, conclusion);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void subscribeFinishEvent() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Other strings posted on the bus are ignored.
                if (s.equals("finish")) {
                    finish();
                }
            }
        }));
    }

}
