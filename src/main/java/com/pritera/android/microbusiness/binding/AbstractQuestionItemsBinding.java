/*
 * Base type for a binding that shows a QuestionItems, exposing a title TextView and a content
 * TextView that the subclass finds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.que.QuestionItems;

public abstract class AbstractQuestionItemsBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView content;

    protected QuestionItems question;

    /**
     * The subclass passes slot 2 as title and slot 1 as content; only content is written during
     * binding, and title keeps whatever the layout gives it.
     */
    protected AbstractQuestionItemsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView title
            , TextView content
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.content = content;
    }
    public abstract void setQuestion(QuestionItems question);

}
