/*
 * Base type for presenters, holding the hosting activity and a typed view that subclasses call
 * back into.
 */
package com.pritera.android.microbusiness.presenter;

import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

/**
 * Base classes for other presenters to inherit
 * */
public class BasePresenter<GV extends PresenterView> {
    public BaseLoadingActivity context;
    protected GV view;

    public BasePresenter(BaseLoadingActivity context, GV view){
        this.context=context;
        this.view=view;
    }
}
