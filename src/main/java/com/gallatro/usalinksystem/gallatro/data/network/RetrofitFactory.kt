/*
 * Builds the APIInterface client that Retrofit implements. create() assembles a Retrofit instance
 * with RxJava2 call adapting, scalar and Gson conversion, and the OkHttp client from
 * getOkHttpClient(), then asks Retrofit to implement the interface. Each create() call builds a
 * new OkHttpClient and Retrofit, reusing the single gson instance.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitFactory {

    /**
     * Lenient parsing lets Gson accept slightly malformed JSON, and Date fields must match the
     * pattern below.
     */
    private var gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .setLenient()
            .create()

    private const val TAG = "RetrofitFactory"

    fun create(): APIInterface {
        Log.i(TAG, "create: ")
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getOkHttpClient())
                .baseUrl("https://api.salonbooking.example/")
                .build()

        return retrofit.create(APIInterface::class.java)
    }


    private fun getOkHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines, not headers or bodies.
        logging.level = HttpLoggingInterceptor.Level.BASIC

        val httpClient = OkHttpClient.Builder()
        // Application interceptors run in the order added, so each one sees the request as changed
        // by those above it.
        httpClient.addInterceptor(NetworkInterceptor)
        httpClient.addInterceptor(BadHttpCodeInterceptor)
        httpClient.addInterceptor(HeaderInterceptor())
        httpClient.addInterceptor(logging)
        // Last, so the others see the app's own URLs: points every request at gallatro.server when set.
        httpClient.addInterceptor(ServerOverrideInterceptor)
        // Read and connect timeouts are 60 seconds each, while the write timeout stays at OkHttp's
        // default.
        httpClient.readTimeout(60, TimeUnit.SECONDS)
        httpClient.connectTimeout(60, TimeUnit.SECONDS)

        return httpClient.build()
    }

}
