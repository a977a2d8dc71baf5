/*
 * Builds and caches the Retrofit service interfaces the app calls. Each getter builds its service
 * on first call from a fresh OkHttpClient and Retrofit builder, then keeps it in a static field.
 * The CRM, channel and main clients go through buildAuthClient, which adds token and client
 * headers to every request and, when given a raw certificate resource, trusts that certificate;
 * the WeChat client uses the plain buildClient. handleResult is the shared check for ApiResult
 * replies: it shows errors, sends the user to login on code 1 and turns code 50304 into an update
 * event.
 */
package com.pritera.android.microbusiness.data.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.UpdateMessage;
import com.pritera.android.microbusiness.data.net.service.CRMService;
import com.pritera.android.microbusiness.data.net.service.ChannelService;
import com.pritera.android.microbusiness.data.net.service.MainService;
import com.pritera.android.microbusiness.data.net.service.WXService;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.util.AppInitializer;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServices {
    private static CRMService crmService;
    private static MainService mainService;
    private static WXService wxService;
    private static ChannelService channelService;
    /**
     * Used by handleResult to parse update payloads; buildRetrofit calls
     * GsonConverterFactory.create(), which makes its own default Gson, so this date format does
     * not apply to service replies.
     */
    public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

    /**
     * Ignores the type and annotations it is given and returns a FileBodyConverter for every
     * request body type.
     */
    static class FileConverterFactory extends Converter.Factory {
        @Override
        public Converter<File, RequestBody> requestBodyConverter(Type type,
                                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return new FileBodyConverter();
        }
    }

    static class FileBodyConverter implements Converter<File, RequestBody> {
        @Override
        public RequestBody convert(File file) throws IOException {
            // Sends the file contents as the request body, labelled application/json whatever the
            // file holds.
            return RequestBody.create(MediaType.parse("application/json"), file);
        }
    }

    /**
     * Built once with the plain client and weixinUrl as read at that moment; later changes to
     * ApiUrls.weixinUrl do not reach the cached service.
     */
    public static WXService getWxService() {
        if (wxService == null) {
            wxService = buildRetrofit(newRetrofitBuilder()
                    , buildClient(newClientBuilder())
                    , ApiUrls.weixinUrl
            ).create(WXService.class);
        }
        return wxService;
    }

    /**
     * Returns true when the caller should stop handling the reply: on a null reply or on any
     * non-zero errorCode; only errorCode 0 gives false. Response starts errorCode at -1, so a body
     * without that field counts as an error. E.g. code 1 shows the message and then opens
     * LoginActivity, while code 50304 skips the message and parses it instead.
     */
    public static boolean handleResult(Context context, ApiResult apiResult) {

        if (apiResult == null) {
            return true;
        }

        if (apiResult.errorCode() != 0) {
            // Code 50304 carries JSON in errorMsg, so it is kept out of the message; a null
            // context skips only the message, not the steps below.
            if (context != null && apiResult.errorCode() != 50304) {
                ToastUtils.showToast(context, apiResult.errorMsg());
            }

            if (apiResult.errorCode() == 1) {
                // Passes the application instance, not the caller's context, so this step does not
                // depend on context being non-null.
                LoginActivity.launch(SiBuApplication.getInstance());
            }

            if (apiResult.errorCode() == 50304) {
                String msg = apiResult.errorMsg();
                // Parses the message text into an UpdateMessage and posts it through
                // AppInitializer; text that is not valid JSON makes Gson throw out of this method.
                UpdateMessage updateMessage = gson.fromJson(msg, UpdateMessage.class);
                AppInitializer.postUpdateEvent(updateMessage);
            }

            return true;
        }
        return false;
    }

    /**
     * Uses the Wesale-Token header and passes -1 for the certificate, so this client keeps
     * OkHttp's default TLS trust.
     */
    public static ChannelService getChannelService() {
        if (channelService == null) {
            channelService = buildRetrofit(newRetrofitBuilder(),
                    buildAuthClient(newClientBuilder(), "Wesale-Token", -1),
                    ApiUrls.cmsUrl
            ).create(ChannelService.class);
        }
        return channelService;
    }

    /**
     * Uses the Sibu-Token header, trusts the certificate in R.raw.server_crm and takes its base
     * URL from ApiUrls.crmUrl at first call.
     */
    public static CRMService getCrmService() {
        if (crmService == null) {
            crmService = buildRetrofit(newRetrofitBuilder(),
                    buildAuthClient(newClientBuilder(), "Sibu-Token", R.raw.server_crm),
                    ApiUrls.crmUrl
            ).create(CRMService.class);
        }
        return crmService;
    }

    /**
     * Same Wesale-Token header as the channel service, but trusts R.raw.server and targets
     * ApiUrls.napiUrl.
     */
    public static MainService getMainService() {
        if (mainService == null) {
            mainService = buildRetrofit(newRetrofitBuilder(),
                    buildAuthClient(newClientBuilder(), "Wesale-Token", R.raw.server),
                    ApiUrls.napiUrl
            ).create(MainService.class);
        }
        return mainService;
    }

    /**
     * Each service gets fresh builders, so settings added for one client do not carry into
     * another.
     */
    private static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder();
    }

    private static Retrofit.Builder newRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * Reads one X.509 certificate from raw resource cerId, stores it as the only entry of an empty
     * key store and builds a TLS socket factory whose trust managers use that store as their trust
     * anchors. Any failure, such as a missing resource or an unparsable certificate, is printed
     * and gives null, which buildAuthClient takes to mean keep the default factory.
     */
    public static SSLSocketFactory loadSslSocketFactory(int cerId) {
        try { // Loading CAs from an InputStream
            InputStream cert = SiBuApplication.getInstance().getResources().openRawResource(cerId);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            Certificate ca;
            ca = cf.generateCertificate(cert);
            // Creating a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream and password creates an empty store, which must happen
            // before any entry is set.
            keyStore.load(null, null);
            // The certificate is the single entry, under alias "0".
            keyStore.setCertificateEntry(Integer.toString(0), ca);

            // Creating a TrustManager that trusts the CAs in our KeyStore.
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            SSLContext context = SSLContext.getInstance("TLS");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Creating an SSLSocketFactory that uses our TrustManager
            context.init(null, tmf.getTrustManagers(), new SecureRandom());
            return context.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain client for services that do not send the app token: it retries on connection failure
     * and has a five second write timeout.
     */
    private static OkHttpClient buildClient(OkHttpClient.Builder builder) {
        Interceptor passThroughInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request());
            }
        };
        builder.retryOnConnectionFailure(true)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addNetworkInterceptor(passThroughInterceptor);

        return builder.build();
    }

    /**
     * The header named by tokenHeader carries the stored token, read again on each request so a new
     * login takes effect without rebuilding the client.
     */
    private static OkHttpClient buildAuthClient(final OkHttpClient.Builder builder, final String tokenHeader,
                                                int resid) {
        // Registered as a network interceptor, so it runs on each network attempt, including
        // retries and redirects. addHeader appends, so a header the request already has is sent
        // twice rather than replaced.
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                String token = DataManager.getInstance().getLocalData().getToken();
                Request.Builder requestBuilder = original.newBuilder().
                        addHeader(tokenHeader, token)
                        .addHeader("User-Agent", DataManager.getInstance().getUserAgent())
                        .addHeader("source", "Android")
                        .addHeader("version", CommonUtil.getVersionName(SiBuApplication.getInstance()));
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };

        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // messages are discarded
            }
        });

        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.retryOnConnectionFailure(true)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addNetworkInterceptor(headerInterceptor);
        // -1 means no custom certificate; a null factory from a failed load also leaves the
        // default in place.
        if (resid != -1) {
            SSLSocketFactory sf = loadSslSocketFactory(resid);
            if (sf != null) {
                builder.sslSocketFactory(sf);
            }
        }
        return builder.build();
    }

    /**
     * The Gson converter is added before the file converter, and Retrofit uses the first factory
     * that returns a converter; the RxJava2 adapter lets service methods return Rx types.
     */
    private static Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient, String baseurl) {
        return builder.baseUrl(baseurl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(new FileConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory
                        .create()).build();
    }
}
