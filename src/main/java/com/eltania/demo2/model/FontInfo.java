package com.eltania.demo2.model;

import java.io.Serializable;

/**
 * A font of the text editor: its name, its file under assets/fonts, the sample text shown in
 * it, and whether the row shows an icon.
 */
public class FontInfo implements Serializable {
    /**
     * All four fields are Serializable types, so the whole object can be put in an Intent or
     * Bundle.
     */
    private String name;
    /**
     * A file name with its extension, such as DejaVuSans.otf. TextEditor stores only the part
     * before the first dot as the typeface name.
     */
    private String res;
    private String styleText;
    private boolean showIcon;

    public FontInfo(String name, String res, String styleText, boolean showIcon) {
        this.name = name;
        this.res = res;
        this.styleText = styleText;
        this.showIcon = showIcon;
    }

    public String getName() {
        return name;
    }

    public String getRes() {
        return res;
    }

    public String getStyleText() {
        return styleText;
    }

    public boolean isShowIcon() {
        return showIcon;
    }
}
