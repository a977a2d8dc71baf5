package com.pritera.android.microbusiness;

import com.pritera.android.microbusiness.ui.BaseActivity;

/**
 * Base of the click handlers that older screens bind to their layouts; keeps the screen they act
 * on.
 */
public class BaseClickHandler {

    /**
     * Holds the screen strongly, so a handler kept after the screen ends keeps the screen in
     * memory.
     */
    protected BaseActivity activity;

    public BaseClickHandler(BaseActivity activity) {
        this.activity = activity;
    }
}
