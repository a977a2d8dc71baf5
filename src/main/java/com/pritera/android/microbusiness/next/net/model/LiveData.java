/*
 * Holds an id, two image URLs and a nested Map object whose list of LiveBroadcast items carries
 * text, an action URL and two image URLs each. Data runs from LiveData to Map to the list, and
 * each level is null while unset, so callers walking getMap().getLiveBroadcast() need null checks
 * at both steps.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;
import java.util.List;

public final class LiveData implements Serializable {
    private String headImgUrl;
    private String bgImgUrl;
    /**
     * Map here is the nested class below, not java.util.Map. Inside this file the simple name
     * resolves to the nested class, so importing java.util.Map would clash with it.
     */
    private Map map;
    private int id;

    public final String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public final void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public final String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public final void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final Map getMap() {
        return this.map;
    }

    public final void setMap(Map map) {
        this.map = map;
    }

    public static final class Map implements Serializable {
        private List<LiveBroadcast> liveBroadcast;

        /**
         * The four strings of each item are independent, and none is checked for being a valid
         * URL.
         */
        public static final class LiveBroadcast implements Serializable {
            private String bgIconImgUrl;
            private String text;
            private String actionUrl;
            private String iconImgUrl;

            public final String getBgIconImgUrl() {
                return this.bgIconImgUrl;
            }

            public final void setBgIconImgUrl(String bgIconImgUrl) {
                this.bgIconImgUrl = bgIconImgUrl;
            }

            public final String getText() {
                return this.text;
            }

            public final void setText(String text) {
                this.text = text;
            }

            public final String getActionUrl() {
                return this.actionUrl;
            }

            public final void setActionUrl(String actionUrl) {
                this.actionUrl = actionUrl;
            }

            public final String getIconImgUrl() {
                return this.iconImgUrl;
            }

            public final void setIconImgUrl(String iconImgUrl) {
                this.iconImgUrl = iconImgUrl;
            }
        }

        /**
         * Returns the stored list itself, so changes the caller makes show up in this object.
         */
        public final List<LiveBroadcast> getLiveBroadcast() {
            return this.liveBroadcast;
        }

        public final void setLiveBroadcast(List<LiveBroadcast> liveBroadcast) {
            this.liveBroadcast = liveBroadcast;
        }
    }
}
