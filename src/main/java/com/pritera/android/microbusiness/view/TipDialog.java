/*
 * Two-button confirm dialog: the caller passes the message and button labels, sets a
 * TipDialogListener and shows it. onCreate inflates the layout and labels the buttons. show sets
 * the message afterwards, because the message view exists only once the first show has run
 * onCreate. A button tap reports to the listener and then dismisses the dialog.
 */
package com.pritera.android.microbusiness.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class TipDialog extends Dialog implements View.OnClickListener {

    Activity activity;
    TextView cancelView;
    TextView sureView;
    TextView messageView;
    String cancelText;
    String sureText;
    String message;

    TipDialogListener listener;

    public void setListener(TipDialogListener listener){
        this.listener = listener;
    }

    public TipDialog(Activity activity, String message, String sure, String cancel){
        super(activity, R.style.tip_dialog);
        this.activity = activity;
        this.message = message;
        this.sureText = sure;
        this.cancelText = cancel;
    }

    @Override public void dismiss() {
        super.dismiss();
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure:
                // Without a listener, a tap returns early before dismiss, so the dialog stays open
                // until it is cancelled another way.
                if(listener == null) return;
                listener.onSure();
                break;
            case R.id.cancel:
                if(listener == null) return;
                listener.onCancel();
                break;
            default:
                return;
        }
        dismiss();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        sureView = (TextView)findViewById(R.id.sure);
        cancelView = (TextView)findViewById(R.id.cancel);
        sureView.setText(sureText);
        cancelView.setText(cancelText);
        messageView = (TextView)findViewById(R.id.tvMsg);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        setCancelable(true);
    }

    @Override
    public void show() {
        super.show();
        // super.show runs onCreate on the first show, and onCreate finds messageView; setting the
        // text before that would hit a null view.
        messageView.setText(message);
    }

    public interface TipDialogListener{
        void onSure();
        void onCancel();
    }
}
