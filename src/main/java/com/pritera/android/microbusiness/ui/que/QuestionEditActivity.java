package com.pritera.android.microbusiness.ui.que;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.EditChoiceBinding;
import com.pritera.android.microbusiness.binding.QuestionEditBinding2;
import com.pritera.android.microbusiness.binding.QuestionEditBindingBase;
import com.pritera.android.microbusiness.binding.QuestionSettingBinding;
import com.pritera.android.microbusiness.data.model.que.Question;
import com.pritera.android.microbusiness.data.model.que.QuestionItems;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of one question of a questionnaire (the Question passed as EXTRA_KEY_OBJECT: the
 * questionnaire's id and the question). The saved question is posted on RxBus for the
 * questionnaire's editor, which puts it in its list.
 */
public class QuestionEditActivity extends StatusBarActivity {

    private Question question;
    private QuestionItems item;
    private QuestionEditBinding2 formBinding;
    private QuestionSettingBinding settingBinding;
    private LinearLayout choiceList;
    private final List<EditChoiceBinding> choiceBindings = new ArrayList<>();

    /**
     * Single choice, multiple choice, drop-down and scale questions have choices.
     */
    private boolean hasChoices() {
        return item.quType == 2 || item.quType == 3 || item.quType == 5 || item.quType == 6;
    }

    private void addChoiceRow(final QuestionItems.OptionItem option) {
        final EditChoiceBinding choice = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_edit_choice, choiceList, true);
        choice.contentEdit.setText(option.optionValue);
        choice.deleteText.setOnClickListener(v -> {
            choiceBindings.remove(choice);
            choiceList.removeView(choice.getRoot());
            numberChoices();
        });
        choiceBindings.add(choice);
        numberChoices();
    }

    private void numberChoices() {
        for (int i = 0; i < choiceBindings.size(); i++) {
            choiceBindings.get(i).choiceText.setText("选项" + (i + 1));
        }
    }

    private void saveQuestion() {
        item.quTitle = formBinding.queTitleEdit.getText().toString().trim();
        item.quDescription = settingBinding.descriptionEdit.getText().toString().trim();
        item.isRequired = settingBinding.requiredCheck.isChecked() ? 1 : 0;
        if (TextUtils.isEmpty(item.quTitle)) {
            Toast.makeText(this, "请输入题目标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (hasChoices()) {
            List<QuestionItems.OptionItem> options = new ArrayList<>();
            for (int i = 0; i < choiceBindings.size(); i++) {
                String value = choiceBindings.get(i).contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(this, "请输入选项内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                int optionType = item.quType == 6 ? i + 1 : 0;
                options.add(new QuestionItems.OptionItem(i + 1, optionType, value, i));
            }
            item.options = options;
        }
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getCrmService().saveQuestionItem(question),
                new NextCallback<Response<QuestionItems>>() {
                    @Override
                    public void onNext(Response<QuestionItems> response) {
                        QuestionItems saved = response.result;
                        saved.position = item.position;
                        RxBus.getInstance().post(saved);
                        finish();
                    }
                }));
    }

    public void close(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_edit);
        question = (Question) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        item = question.questionItem;

        QuestionEditBindingBase titleBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.include_question_title, findViewById(R.id.questionTitleContainer), true);
        titleBinding.titleText.setText(item.questionId == 0 ? "添加题目" : "编辑题目");

        formBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_question_edit_form,
                findViewById(R.id.questionFormContainer), true);
        formBinding.toggleTitleText.setText(QuestionItems.getQuestion(item.quType) + "题");
        formBinding.queTitleEdit.setText(item.quTitle);

        choiceList = (LinearLayout) findViewById(R.id.choiceList);
        if (hasChoices() && item.options != null) {
            for (QuestionItems.OptionItem option : item.options) {
                addChoiceRow(option);
            }
        }

        settingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.include_question_setting,
                findViewById(R.id.questionSettingContainer), true);
        settingBinding.addChoiceButton.setVisibility(hasChoices() ? View.VISIBLE : View.GONE);
        settingBinding.addChoiceButton.setOnClickListener(
                v -> addChoiceRow(new QuestionItems.OptionItem(choiceBindings.size() + 1, 0, "", choiceBindings.size())));
        settingBinding.descriptionEdit.setText(item.quDescription);
        settingBinding.requiredCheck.setChecked(item.isRequired == 1);
        settingBinding.toggleSettingsText.setOnClickListener(v -> settingBinding.settingLayout.setVisibility(
                settingBinding.settingLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        settingBinding.confirmText.setOnClickListener(v -> saveQuestion());
    }
}
