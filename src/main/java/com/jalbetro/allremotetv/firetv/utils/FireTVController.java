/*
 * Holds process-wide Retrofit clients for one TV at a time, plus the stored client token.
 * getApi(ip) builds or reuses the receiver client, keyed by the IP it last built for. getDialApi
 * returns null until buildDialRetrofit has run. The interface offers pin display and verify calls
 * for pairing. The token saved by setToken is read by getToken and sent as the x-client-token
 * header on the remote, media, text and app calls.
 */
package com.jalbetro.allremotetv.firetv.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jalbetro.allremotetv.api.App;
import com.jalbetro.allremotetv.api.Description;
import com.jalbetro.allremotetv.api.Device;
import com.jalbetro.allremotetv.api.Pin;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Clients of a Fire TV: api for its remote receiver (HTTPS 8080, self-signed certificate) and
 * dialApi for DIAL (HTTP 8009), which starts that receiver. The client token from pairing is kept in
 * the app's preferences.
 */
public class FireTVController {
    /**
     * getToken and setToken both use this file and key, so a token written by one is read by the
     * other.
     */
    private static final String PREFS = "firetv";
    private static final String KEY_TOKEN = "client_token";

    /**
     * Sent as the x-api-key header by every caller of the receiver interface.
     */
    public static final String API_KEY = "0987654321";

    /**
     * Public and replaced by getApi(ip) and buildRetrofit, so code holding an earlier reference
     * keeps talking to the TV that client was built for.
     */
    public static FireTVApi api;
    private static FireTVDialApi dialApi;
    /**
     * Set only in getApi(ip); calling buildRetrofit directly replaces api without updating it.
     */
    private static String apiIp;

    public interface FireTVApi {
        /**
         * Both pin calls carry only the API key, with no client token header.
         */
        @POST("v1/FireTV/pin/display")
        Call<Description> pinDisplay(@Header("x-api-key") String apiKey, @Body Device device);

        @POST("v1/FireTV/pin/verify")
        Call<Description> pinVerify(@Header("x-api-key") String apiKey, @Body Pin pin);

        /** Remote keys: dpad_up, dpad_down, dpad_left, dpad_right, select, back, home, menu. */
        @POST("v1/FireTV")
        Call<ResponseBody> action(@Header("x-api-key") String apiKey, @Header("x-client-token") String token,
                                  @Query("action") String action);

        /** Media keys: play, pause. */
        @POST("v1/media")
        Call<ResponseBody> media(@Header("x-api-key") String apiKey, @Header("x-client-token") String token,
                                 @Query("action") String action);

        /** Types text into the focused field; body {"text": ...}. */
        @POST("v1/FireTV/text")
        Call<ResponseBody> text(@Header("x-api-key") String apiKey, @Header("x-client-token") String token,
                                @Body Map<String, String> text);

        @GET("v1/FireTV/apps")
        Call<List<App>> apps(@Header("x-api-key") String apiKey, @Header("x-client-token") String token);

        @POST("v1/FireTV/app/{appId}")
        Call<ResponseBody> openApp(@Header("x-api-key") String apiKey, @Header("x-client-token") String token,
                                   @Path("appId") String appId);
    }

    public interface FireTVDialApi {
        @POST("apps/FireTVRemote")
        Call<ResponseBody> openTv();
    }

    public static FireTVApi getApi() {
        return api;
    }

    /** api for ip, built again when it is missing (e.g. after a process restart) or for another TV. */
    public static FireTVApi getApi(String ip) {
        if (api == null || !ip.equals(apiIp)) {
            buildRetrofit(ip);
            apiIp = ip;
        }
        return api;
    }

    public static FireTVDialApi getDialApi() {
        return dialApi;
    }

    /** The stored client token, "" when none. */
    public static String getToken(Context context) {
        // The null check guarantees callers a non-null string, which goes straight into a request
        // header.
        String token = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
        return token == null ? "" : token;
    }

    public static void setToken(Context context, String token) {
        // apply writes to disk in the background, but a getToken right after already sees the new
        // value from the in-memory preferences.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }

    /** Builds api for https://ip:8080/, trusting the TV's self-signed certificate. */
    public static void buildRetrofit(String ip) {
        // Each call builds a new client. Gson reads the Description and App list answers and
        // writes the Device, Pin and Map bodies.
        api = new Retrofit.Builder()
                .baseUrl("https://" + ip + ":8080/")
                .client(trustAllClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FireTVApi.class);
    }

    /** Builds dialApi for DIAL on http://ip:8009/. */
    public static void buildDialRetrofit(String ip) {
        // Uses OkHttp's default client over plain HTTP, with no TLS setup.
        dialApi = new Retrofit.Builder()
                .baseUrl("http://" + ip + ":8009/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FireTVDialApi.class);
    }

    @SuppressLint({"CustomX509TrustManager", "TrustAllX509TrustManager"})
    private static OkHttpClient trustAllClient() {
        X509TrustManager trustAll = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustAll}, new SecureRandom());
            return new OkHttpClient.Builder()
                    .sslSocketFactory(context.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .build();
        } catch (Exception e) {
            // A TLS setup failure becomes an unchecked exception, so buildRetrofit throws and api
            // keeps its previous value.
            throw new IllegalStateException(e);
        }
    }
}
