/*
 * Builds five tab cells in code from parallel title and icon resource arrays and keeps their icon
 * and title views by index. selectTab is where the chosen index is recorded, the cells are marked
 * selected and every icon is refreshed; the constructor, clicks, pager page changes and setData
 * all go through it. Server data replaces titles at once, and icons through showIcon, which
 * prefers a server image for each tab and falls back to the built-in drawable.
 */
package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.HomeIcon;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.ImageLoader;

import java.util.List;

/**
 * The bottom bar of the main screen: five tabs (home, mall, message, sell, me), each an icon over
 * a title. A tap selects the tab, turns the pager to its page and tells the listener; icons and
 * titles may come from the server (setData).
 */
public class TabLayoutView extends LinearLayout {

    public interface OnClickTabListener {
        void onClickTab(int index);
    }

    private static final int[] TITLES = {R.string.tab_home, R.string.tab_mall, R.string.tab_message,
            R.string.tab_sell, R.string.tab_me};
    private static final int[] ICONS = {R.drawable.tab_home, R.drawable.tab_mall, R.drawable.tab_message,
            R.drawable.tab_sell, R.drawable.tab_me};

    private final ImageView[] icons = new ImageView[TITLES.length];
    private final TextView[] titles = new TextView[TITLES.length];
    /**
     * Null until setData succeeds; showIcon looks here for each tab's images.
     */
    private List<HomeIcon.Models> serverIcons;
    private ViewPager viewPager;
    private OnClickTabListener listener;
    /**
     * The chosen tab's index, 0 to 4; showIcon compares against it to pick the selected image.
     */
    private int selected = 0;

    public TabLayoutView(Context context) {
        this(context, null);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // At density 2 the 24 dp icon is 48 px and the 4 dp padding is 8 px.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < TITLES.length; i++) {
            // Copied into a final variable so each click listener keeps its own tab number.
            final int index = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            icons[i] = new ImageView(context);
            icons[i].setImageResource(ICONS[i]);
            tab.addView(icons[i], new LayoutParams(iconSize, iconSize));
            titles[i] = new TextView(context);
            titles[i].setText(TITLES[i]);
            titles[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // The colour state list follows the selected state that selectTab sets on the tab
            // cell.
            titles[i].setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text));
            tab.addView(titles[i], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                    if (viewPager != null) {
                        // The pager jumps straight to the page without animating; once
                        // setViewPager is wired, its page callback may call selectTab again with
                        // the same index.
                        viewPager.setCurrentItem(index, false);
                    }
                    if (listener != null) {
                        listener.onClickTab(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0);
    }

    /**
     * Follows the pager: turning to a page selects its tab.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The listener is added rather than set, so other page listeners on the pager keep
        // working; selectTab ignores pager positions outside 0 to 4.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    public void setOnClickTabListenter(OnClickTabListener listener) {
        this.listener = listener;
    }

    public Integer getTabSelected() {
        return selected;
    }

    public void selectTab(int index) {
        if (index < 0 || index >= TITLES.length) {
            return;
        }
        selected = index;
        for (int i = 0; i < TITLES.length; i++) {
            ((View) icons[i].getParent()).setSelected(i == index);
            // Every icon is redrawn, since the old tab must return to its normal image and the new
            // one take its selected image.
            showIcon(i);
        }
    }

    /**
     * The server's icons and titles for the tabs; bottomIconType 1 to 5 names the tab.
     */
    public void setData(Response<HomeIcon> response) {
        if (response == null || response.result == null || response.result.models == null) {
            return;
        }
        serverIcons = response.result.models;
        for (HomeIcon.Models model : serverIcons) {
            // Type 1 maps to index 0 and 5 to index 4; other types and empty descriptions leave
            // the built-in title.
            int index = model.bottomIconType - 1;
            if (index >= 0 && index < TITLES.length && !TextUtils.isEmpty(model.bottomIconTypeDesc)) {
                titles[index].setText(model.bottomIconTypeDesc);
            }
        }
        // Reselecting the current tab reloads all icons now that serverIcons is set.
        selectTab(selected);
    }

    /**
     * A server icon for the tab (its activity image while selected) or the built-in one.
     */
    private void showIcon(int index) {
        if (serverIcons != null) {
            for (HomeIcon.Models model : serverIcons) {
                if (model.bottomIconType - 1 == index) {
                    // An empty URL does not end the loop, so a later model of the same type may
                    // still supply an image.
                    String url = index == selected ? model.activityImgUrl : model.normalImgUrl;
                    if (!TextUtils.isEmpty(url)) {
                        ImageLoader.loadImage(icons[index], url);
                        return;
                    }
                }
            }
        }
        // Reached when there is no server data, no matching model or only empty URLs; this also
        // puts the built-in icon back after a server image.
        icons[index].setImageResource(ICONS[index]);
    }
}
