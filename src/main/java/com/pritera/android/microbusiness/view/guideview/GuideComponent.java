package com.pritera.android.microbusiness.view.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view the guide shows next to its target: on which side (anchor), how it lines up with the
 * target along that side (fit position) and by how many pixels it is moved.
 */
public interface GuideComponent {

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    /**
     * OVER sets neither side, so both axes are aligned by the fit position.
     */
    int ANCHOR_OVER = 5;

    /**
     * Any value other than FIT_START or FIT_END centres the view.
     */
    int FIT_START = 16;
    int FIT_CENTER = 32;
    int FIT_END = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
