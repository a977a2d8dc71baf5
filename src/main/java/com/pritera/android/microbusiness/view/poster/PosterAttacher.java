package com.pritera.android.microbusiness.view.poster;

import uk.co.senab.photoview.PhotoViewAttacher;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.MotionEventCarrier;
import com.pritera.android.microbusiness.rx.event.MotionEventHolder;

/**
 * PhotoView-style attacher that also posts touch down and up events on RxBus before normal
 * handling.
 */
public class PosterAttacher extends PhotoViewAttacher {
    /**
     * Instantiates a new PosterAttacher.
     *
     * @param imageView ImageView to attach to.
     */
    public PosterAttacher(ImageView imageView) {
        super(imageView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction, not the masked action, so only first-pointer down and up match; other actions
        // are passed straight on.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                RxBus.getInstance().post(new MotionEventHolder(event));
                break;
            case MotionEvent.ACTION_UP:
                RxBus.getInstance().post(new MotionEventCarrier(event));
                break;
        }
        return super.onTouch(v, event);
    }

}
