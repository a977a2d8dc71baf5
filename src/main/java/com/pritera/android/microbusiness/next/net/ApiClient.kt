/*
 * Builds the app's Retrofit service singletons. Each service gets its own OkHttpClient with
 * 20-second connect, read and write timeouts, an interceptor that adds the named token header, and
 * for two of the three services a socket factory that trusts one bundled certificate. All services
 * are built eagerly when the object is first accessed. Each one's interceptor and socket factory
 * go into createOkHttpClient, and the finished client goes to createService. The application
 * instance and its resources must already be available at that point.
 */
package com.pritera.android.microbusiness.next.net

import android.text.TextUtils
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.pritera.android.microbusiness.SiBuApplication
import com.pritera.android.microbusiness.R
import com.pritera.android.microbusiness.data.DataManager
import com.pritera.android.microbusiness.data.net.Http
import com.pritera.android.microbusiness.next.net.service.EmptyService
import com.pritera.android.microbusiness.next.net.service.MSGService
import com.pritera.android.microbusiness.next.net.service.WSService
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    /**
     * 超时时间，单位秒
     */
    private var writeTimeout: Long = 20
    /**
     * These timeouts must stay declared above the service properties. Object properties initialise
     * in declaration order, and createOkHttpClient reads these values while building each service.
     * Moved below, they would still be 0 at that point, and OkHttp treats 0 as no timeout.
     */
    private var connectTimeout: Long = 20
    private var readTimeout: Long = 20

    /**
     * API服务函数
     */
    val wsService: WSService = this.createService(Http.URL_NAPI,
            WSService::class.java, this.createOkHttpClient(R.raw.server,
            this.createHeaderInterceptor("Wesale-Token")))

    /**
     * CRM服务函数
     */

    private val crmService: EmptyService = this.createService(Http.URL_CRM, EmptyService::class.java, this.createOkHttpClient(R.raw.server_crm,
            this.createHeaderInterceptor("Sibu-Token")))
    /**
     * MSG服务
     */
    val msgService: MSGService = this.createService(Http.URL_MSG,
            MSGService::class.java, this.createOkHttpClient(-1,
            this.createHeaderInterceptor("Wesale-Token")))

    /**
     * 构造Retrofit服务Class类
     *
     * @param baseUrl 全局路径
     * @param clazz   创建的服务类名称
     * @return 创建好的服务类
     */
    private fun <T> createService(baseUrl: String, clazz: Class<T>, client: OkHttpClient): T {
        // Because services are built while the object initialises, this exception surfaces on the
        // first access to ApiClient.
        if (baseUrl.isEmpty()) {
            throw IllegalArgumentException("baseUrl is empty")
        }
        val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build()
        return retrofit.create<T>(clazz)
    }

    /**
     * 创建 OkHttpClient 用于构造Retrofit
     *
     * @return OkHttpClient
     */
    private fun createOkHttpClient(sslRawId: Int, interceptor: Interceptor?): OkHttpClient {
        val builder = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        // -1 means no bundled certificate, so the client keeps OkHttp's default trust, as
        // msgService does.
        if (sslRawId != -1) {
            builder.sslSocketFactory(createSslSocketFactory(sslRawId))
        }
        if (interceptor != null) {
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }

    fun createSslSocketFactory(rawId: Int): SSLSocketFactory? {
        try {
            val app = SiBuApplication.getInstance()
            val ins = app.resources.openRawResource(rawId)
            val cerFactory = CertificateFactory.getInstance("X.509")
            // The key store is loaded empty and then holds a single X.509 certificate from the raw
            // resource under alias "0". The resulting trust managers accept only servers whose
            // chain leads to that certificate.
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            keyStore.load(null)
            keyStore.setCertificateEntry(0.toString(), cerFactory.generateCertificate(ins))
            val sslContext = SSLContext.getInstance("TLS")
            val trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Any failure, such as an unreadable resource or a malformed certificate, is printed
            // and reported as null.
            e.printStackTrace()
            return null
        }
    }

    /**
     * 构造统一未部分要添加的头文件
     *
     * @return 统一未部分要添加的头文件
     */
    fun createHeaderInterceptor(key: String): Interceptor {
        return Interceptor { chain ->
            val request: Request
            // An empty key leaves the request unchanged. Otherwise the token and User-Agent are
            // read from DataManager on every request, so a newly stored token applies without
            // rebuilding the clients.
            if (TextUtils.isEmpty(key)) {
                request = chain.request()
            } else {
                request = chain.request().newBuilder().addHeader(key, DataManager.getInstance().getLocalData().getToken()).addHeader("User-Agent", DataManager.getInstance().userAgent).build()
            }
            chain.proceed(request)
        }
    }
}
