/*
 * Decides how a popup over a PosterImageView should be nudged. It sets a horizontal shift when the
 * popup, centred on the view, would cross the nearer screen edge, and a flag when there is less
 * room below the view than the popup's height.
 */
package com.pritera.android.microbusiness.util;

import android.view.View;

import com.pritera.android.microbusiness.data.model.ToggleState;
import com.pritera.android.microbusiness.view.poster.PosterImageView;

public class PopupPositionCalculator {

    public static ToggleState calculatePopupPosition(PosterImageView touchedView, View popupView, int shift) {
        ToggleState toggleState = new ToggleState();
        int editTextWidth = touchedView.getWidth();
        int editTextHeight = touchedView.getHeight();

        int screenWidthDp = CommonUtil.getScreenWidth(touchedView.getContext());
        int screenHeightDp = CommonUtil.getScreenHeight(touchedView.getContext());

        // Measured unconstrained to get its natural size before it is shown.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();

        boolean isShortDistanceToBottom = screenHeightDp -
                touchedView.top -
                editTextHeight <
                popupHeight;
        if (touchedView.right <= screenWidthDp / 2) {// left half of screen
            // For example, left 20 and width 100 put the centre at 70; a 300-wide popup needs 150
            // on each side, so count becomes shift.
            if (touchedView.left + editTextWidth / 2 < popupWidth / 2) {
                toggleState.count = shift;
            }
        } else {// right half of screen
            if (screenWidthDp - (touchedView.left + editTextWidth / 2) < popupWidth / 2) {
                toggleState.count = -shift;
            }
        }

        toggleState.enabled = isShortDistanceToBottom;
        return toggleState;
    }
}
