package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * One entry of template/template.json: the asset folder holding a template's files.
 */
public class TemplatePath implements Serializable {
    private String filePath;

    /**
     * Names a folder, not a single file.
     */
    public String getFilePath() {
        return filePath;
    }
}
