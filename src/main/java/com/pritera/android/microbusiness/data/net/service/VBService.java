/*
 * Declares one Retrofit GET that returns a Call, which runs only when the caller executes or
 * enqueues it.
 */
package com.pritera.android.microbusiness.data.net.service;

import com.pritera.android.microbusiness.data.model.VB;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VBService {
    @GET("app/index?source=android")
    Call<VB> getVB(@Query("evn") String evn);
}
