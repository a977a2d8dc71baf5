/*
 * A centred horizontal row holding a small spinner followed by a loading label, shown at the end
 * of a list while a page loads. setStatus switches it between visible and INVISIBLE, and it starts
 * in the idle state.
 */
package com.garvario.sr.rv;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more row at the end of a list: status 0 shows a spinner with "loading", status 1 hides
 * it while no page is loading.
 */
public class StatusView extends LinearLayout {

    public static final int STATUS_LOADING = 0;
    public static final int STATUS_IDLE = 1;

    public StatusView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp is converted to pixels for this display and used as the top and bottom padding.
        // Half of it is the gap before the label: at density 2 that is 24 px and 12 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing progressBarStyleSmall as the default style attribute gives the small spinner.
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        TextView text = new TextView(context);
        text.setText("正在加载…");
        text.setPadding(padding / 2, 0, 0, 0);
        addView(text);
        setStatus(STATUS_IDLE);
    }

    public void setStatus(int status) {
        // INVISIBLE rather than GONE keeps the row's height, so the list does not jump when
        // loading starts or stops. Any value other than STATUS_LOADING hides the row.
        setVisibility(status == STATUS_LOADING ? VISIBLE : INVISIBLE);
    }
}
