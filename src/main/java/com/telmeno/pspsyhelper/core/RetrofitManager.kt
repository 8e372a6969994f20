/*
 * One Retrofit instance, built on the first builder() call and then shared, with
 * HttpPath.BASE_URL, Gson bodies, RxJava2 call results, and 15 s connect and 30 s read timeouts.
 */
package com.telmeno.pspsyhelper.core

import com.telmeno.pspsyhelper.api.HttpPath
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitManager {
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(HttpPath.BASE_URL)
            .client(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @JvmStatic
    fun builder(): Retrofit = retrofit
}
