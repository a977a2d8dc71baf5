package com.pritera.android.microbusiness.data.net;

/**
 * Base URLs of the next.net clients. They are the hosts ApiUrls picks for the environment, read
 * once when this class is first used.
 */
public class Http {
    /**
     * Host of the WSService endpoints (the napi paths).
     */
    public static final String URL_NAPI = ApiUrls.napiUrl;
    /**
     * Host of the MSGService endpoints (the cms paths).
     */
    public static final String URL_MSG = ApiUrls.cmsUrl;
    /**
     * Host of the CRM endpoints, taken from ApiUrls.crmUrl and fixed once this class is loaded.
     */
    public static final String URL_CRM = ApiUrls.crmUrl;
}
