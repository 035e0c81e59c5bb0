/*
 * Builds Retrofit service proxies that exchange XML with two hosts, BASE_URL and BASE_URL_IKYS. A
 * single instance is created on the first call to with and kept in a static field. Each
 * createService or createIKYSService call builds a fresh Retrofit and OkHttp client, stores that
 * Retrofit in the static retrofit field and returns a proxy for the given interface. getRetrofit
 * therefore returns whichever Retrofit was built last, or null before any call.
 */
package com.torlavan.diyanet.kurban.data;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class ServiceGenerator {

    /**
     * Taken from the kurban.donation.url system property when that is set, and from the given
     * default otherwise.
     */
    public static final String BASE_URL = System.getProperty("kurban.donation.url", "https://donation-test.example/");
    public static final String BASE_URL_IKYS = "https://services.example/";

    public static final String API_ADRESS = "WebServices/OnlineDonationIntegrationWS.asmx/";
    public static final String API_ADRESS_IKYS = "Servisler/IKYSWebServisi.asmx/";

    private static Retrofit retrofit;

    private Context context;
    private static ServiceGenerator serviceGenerator;

    public static ServiceGenerator with(Context c) {
        // Only the Context from the first call is kept; later calls return the existing instance
        // whatever Context they pass.
        if (serviceGenerator == null) {
            serviceGenerator = new ServiceGenerator(c);
        }
        return serviceGenerator;
    }

    private ServiceGenerator(Context c) {
        this.context = c;
    }

    public <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = getRetrofitBuilder();
        return retrofit.create(serviceClass);
    }

    public <S> S createIKYSService(Class<S> serviceClass) {
        Retrofit retrofit = getIKYSRetrofitBuilder();
        return retrofit.create(serviceClass);
    }

    private Retrofit getIKYSRetrofitBuilder() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL_IKYS)
                .client(getDefaultClient())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return retrofit;
    }

    private Retrofit getRetrofitBuilder() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getDefaultClient())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return retrofit;
    }

    private OkHttpClient getDefaultClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response made through
        // this client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Connecting, writing and reading each give up after 20 seconds.
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

}
