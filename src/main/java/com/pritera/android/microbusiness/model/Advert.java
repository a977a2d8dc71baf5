package com.pritera.android.microbusiness.model;

import java.io.Serializable;

/**
 * Advert message; all fields come from MessageModel.
 */
public class Advert extends MessageModel implements Serializable {

    /**
     * Adds no state of its own. Every field stays null until it is filled.
     */
    public Advert() {
    }
}
