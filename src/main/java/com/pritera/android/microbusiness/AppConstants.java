package com.pritera.android.microbusiness;

import com.pritera.android.microbusiness.data.model.BoxBagNum;
import com.pritera.android.microbusiness.data.model.ScanBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keys and in-memory state shared between screens.
 */
public final class AppConstants {

    /**
     * Intent extra: the link a content screen shares.
     */
    public static final String extraShareUrlKey = "EXTRA_KEY_SHARE_URL";

    /**
     * Codes scanned for an order's delivery, by order id, kept while the seller leaves and comes
     * back to the delivery screen.
     */
    public static final HashMap<String, List<ScanBean>> scanBeansCache = new HashMap<>();

    /**
     * The boxes and bags scanned for an order's delivery, by order id, then by product id.
     */
    public static final HashMap<String, HashMap<String, ArrayList<BoxBagNum>>> boxBagsCache = new HashMap<>();

    /**
     * Not instantiable. The caches above are plain HashMaps: not synchronized, and their entries
     * stay until removed, for the life of the process.
     */
    private AppConstants() {
    }
}
