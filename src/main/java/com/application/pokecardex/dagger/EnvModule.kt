/*
 * Builds the networking chain in order: a logging interceptor goes into an OkHttpClient, which
 * with a Gson instance configures the Retrofit that creates the PokecardexAPI implementation.
 * Every binding is Singleton-scoped, so the component shares one of each.
 */
package com.application.pokecardex.dagger

import com.application.pokecardex.networking.PokecardexAPI
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/** Network graph on the base URL the application reads from Remote Config. */
@Module
class EnvModule(private val baseUrl: String) {

    /**
     * BASIC logs request and response lines only, without headers or bodies.
     */
    @Provides @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Provides @Singleton
    fun provideOkHTTPclient(interceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(interceptor).build()

    /**
     * Calls returning RxJava types subscribe on the io scheduler by default, so callers need not
     * add subscribeOn for network work; the given Gson converts both request and response bodies.
     */
    @Provides @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()

    @Provides @Singleton
    fun pokecardexAPI(retrofit: Retrofit): PokecardexAPI = retrofit.create(PokecardexAPI::class.java)
}
