/*
 * Renders one table column as a vertical stack of TextViews, one per string. bind() stores the
 * texts and alignment and rebuilds every child, so each call replaces whatever the view showed
 * before.
 */
package com.pritera.android.microbusiness.view.tableRecyclerLayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

import java.util.List;

public class CellView extends LinearLayout {

    private List<String> texts;
    private int alignment;

    public CellView(Context context) {
        this(context, null);
    }
    public CellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    private void rebuildViews() {
        // Clearing first lets a recycled view be rebound without piling new cells onto old ones; a
        // null or empty list leaves it empty.
        if(getChildCount() != 0)
            removeAllViews();
        if(texts == null || texts.size() <= 0)
            return;
        for(int i = 0; i < texts.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            textView.setPadding(20, 20, 20, 20);
            // Alignment 0 centers text both ways, and any other value centers only vertically. For
            // example, TableRecyclerView passes the position, so only column 0 is fully centered.
            textView.setGravity(alignment == 0 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            textView.setBackgroundResource(R.drawable.table_textview_bg);
            textView.setText(texts.get(i));
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(getContext(),R.color.question_content_color));
            addView(textView);
        }
    }

    public void bind(List<String> texts, int alignment) {
        this.texts = texts;
        this.alignment = alignment;
        rebuildViews();
    }
}
