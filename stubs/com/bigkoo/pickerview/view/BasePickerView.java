/*
 * Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView), which no
 * registry serves: the dialog holding a picker's layout and its wheels. Wheels are taken from the
 * layout by id name; those it lacks are added in a row below it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final PickerOptions options;
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout root;
    private final View content;
    private ViewGroup addedRow;
    /** The view the picker was last shown for; passed back with the choice. */
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
        } else {
            TextView finish = new TextView(context);
            finish.setText(android.R.string.ok);
            finish.setGravity(Gravity.END);
            finish.setPadding(32, 24, 32, 24);
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            content = finish;
        }
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    /**
     * Runs the builder's CustomListener on the layout.
     */
    protected void customize() {
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    /**
     * The wheel named name in the layout, or one added to the row below it (inside the layout's
     * container view when it has one).
     */
    protected WheelView wheel(String container, String name) {
        View found = byName(name);
        if (found instanceof WheelView) {
            return (WheelView) found;
        }
        if (addedRow == null) {
            View box = byName(container);
            if (box instanceof LinearLayout) {
                addedRow = (ViewGroup) box;
            } else {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                addedRow = row;
            }
        }
        WheelView wheel = new WheelView(context);
        addedRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The view with id name in the layout, or null. */
    protected View byName(String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : content.findViewById(id);
    }

    /**
     * Gives a wheel the builder's text size and divider colour.
     */
    protected void style(WheelView wheel) {
        wheel.setTextSize(options.textSizeContent);
        if (options.dividerColor != 0) {
            wheel.setDividerColor(options.dividerColor);
        }
    }

    /**
     * Shows the picker for v, which comes back with the choice.
     */
    public void show(View v) {
        clickView = v;
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Unlike the library, which adds a picker that is not a dialog to the activity's
            // window, this stub always uses a Dialog; isDialog only sets its gravity and width.
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(options.isDialog ? WindowManager.LayoutParams.WRAP_CONTENT
                    : WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Hands the wheels' current choice to the listener.
     */
    public abstract void returnData();
}
