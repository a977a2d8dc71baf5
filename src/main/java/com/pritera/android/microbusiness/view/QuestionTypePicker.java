/*
 * Shows a bottom popup of question types as soon as it is constructed. When a type is tapped, it
 * builds a blank question of that type, starts QuestionEditActivity with it and closes the popup.
 * onClick maps each button to a numeric type code. launchEditor then seeds a default set of
 * options for that code and ties the question to the questionnaire's id.
 */
package com.pritera.android.microbusiness.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.que.Question;
import com.pritera.android.microbusiness.data.model.que.QuestionItems;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.ui.que.QuestionEditActivity;

import java.util.ArrayList;

public class QuestionTypePicker implements View.OnClickListener {
    private Context context;
    /**
     * Created and shown in the constructor, so every instance puts the popup on screen
     * immediately.
     */
    private final BottomPopup popup;

    private Questionnaire questionnaire;
    private Question question;

    public QuestionTypePicker(Activity activity, Questionnaire questionnaire){
        this.context = activity;
        this.questionnaire = questionnaire;
        popup = new BottomPopup(activity, R.layout.pop_questionnaire);
        View v = popup.getContentView();
        v.findViewById(R.id.cancel).setOnClickListener(this);
        v.findViewById(R.id.radio).setOnClickListener(this);
        v.findViewById(R.id.checkBox).setOnClickListener(this);
        v.findViewById(R.id.singleText).setOnClickListener(this);
        v.findViewById(R.id.textArea).setOnClickListener(this);
        v.findViewById(R.id.pullDown).setOnClickListener(this);
        v.findViewById(R.id.scale).setOnClickListener(this);
        v.findViewById(R.id.upload).setOnClickListener(this);
    }

    /**
     * Options are seeded by type code. Codes 2, 3 and 5 get two options, (1,0,"",0) and
     * (2,0,"",1). Codes 0 and 1 get one, (1,1,"",0). Code 6 gets (1,1,"",0) and (1,2,"",1). Code 4
     * and any other code get none. Every new item starts as required, with question id 0, check
     * type 0 and an empty title and description.
     */
    private void launchEditor(Class clazz, int type){
        Log.e("===","=="+type);

        QuestionItems item = new QuestionItems();
        item.options = new ArrayList<>();
        if(type == 2 || type == 3 || type == 5){
            for(int i = 0; i < 2; i++){
                item.options.add(new QuestionItems.OptionItem((i+1),0,"",i));
            }
        } else if(type == 0 || type == 1){
            item.options.add(new QuestionItems.OptionItem(1,1,"",0));
        } else if(type == 6) {
            for (int i = 0; i < 2; i++) {
                item.options.add(new QuestionItems.OptionItem(1, (i + 1), "", i));
            }
        }

        item.questionId = 0;
        item.quType = type;
        item.isRequired = 1;
        item.checkType = 0;
        item.quDescription = "";
        item.quTitle = "";

        question = new Question();
        question.id = questionnaire.id;
        question.questionItem = item;

        // The question travels under the EXTRA_KEY_OBJECT key, and the popup closes only after the
        // start request is made.
        Intent intent = new Intent(context, clazz);
        intent.putExtra("EXTRA_KEY_OBJECT", question);
        context.startActivity(intent);
        popup.dismissDialog();
    }

    @Override public void onClick(View v) {
        // Type codes are radio 2, checkBox 3, singleText 0, textArea 1, pullDown 5, scale 6 and
        // upload 4; cancel just closes the popup.
        switch (v.getId()){
            case R.id.cancel:
                popup.dismissDialog();
                break;
            case R.id.radio:
                launchEditor(QuestionEditActivity.class, 2);
                break;
            case R.id.checkBox:
                launchEditor(QuestionEditActivity.class, 3);
                break;
            case R.id.singleText:
                launchEditor(QuestionEditActivity.class, 0);
                break;
            case R.id.textArea:
                launchEditor(QuestionEditActivity.class, 1);
                break;
            case R.id.pullDown:
                launchEditor(QuestionEditActivity.class, 5);
                break;
            case R.id.scale:
                launchEditor(QuestionEditActivity.class, 6);
                break;
            case R.id.upload:
                launchEditor(QuestionEditActivity.class, 4);
                break;
            default:
                break;
        }
    }
}
