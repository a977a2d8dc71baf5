/*
 * Versioned layout made of modules, each with a type, a description, a show flag and action
 * entries. ActionBean adds its own list of ActionBean to the HomeBean fields, so entries can nest
 * to any depth.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class HomePage implements Serializable {

    public String version;
    public List<ModelsBean> models;

    public static class ModelsBean implements Serializable {

        public int type;//模块类型
        public String typeDesc;
        public boolean show; //是否展示
        public List<ActionBean> list;


        public static class ActionBean extends HomeBean implements Serializable {

            public List<ActionBean> list;
        }

    }




}
