/*
 * Builds the Retrofit implementation of LMDEndPoints in three variants: the default base URL from
 * URLS, the default base URL plus fixed headers added by an interceptor, or a base URL the caller
 * supplies. Each getLMDEndPoints call builds a new OkHttpClient and Retrofit instance and
 * overwrites both static fields, so those fields hold only the most recently built client. Every
 * variant sets 120-second read and connect timeouts.
 */
package sa.ixsabex.lmd.data.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    /**
     * Holds whichever instance the most recent getRetrofit call built, of any variant.
     */
    private static Retrofit retrofit;
    private static LMDEndPoints  lmdEndPoints;

    /**
     * The interceptor keeps a reference to the headers map and reads it on each request, so later
     * changes to that map show up on later requests made through this client.
     */
    public static LMDEndPoints getLMDEndPoints(Map<String,String> headers) {
        lmdEndPoints= getRetrofit(headers).create(LMDEndPoints.class);
        return lmdEndPoints;
    }

    public static LMDEndPoints getLMDEndPoints( ) {
        lmdEndPoints= getRetrofit().create(LMDEndPoints.class);

        return lmdEndPoints;
    }

    /**
     * Retrofit requires a base URL's path to end with "/", and Retrofit.Builder throws
     * IllegalArgumentException otherwise.
     */
    public static LMDEndPoints getLMDEndPoints(String baseUrl) {
        lmdEndPoints = getRetrofit(baseUrl).create(LMDEndPoints.class);

        return lmdEndPoints;
    }
    private static Retrofit getRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()

                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS);

        // Lenient Gson accepts slightly malformed JSON that strict parsing rejects, such as
        // unquoted names or single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
                // Reading URLS here runs its static initialisation the first time, and that needs
                // the application context.
                retrofit = new Retrofit.Builder()
                .baseUrl(URLS.getBaseUrl())

                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build();


        return retrofit;
    }

    // The headers map is added to every request; a header whose value is null is left out.
    private static Retrofit getRetrofit(Map<String, String> headers) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()

                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // request.header replaces any existing header of the same name instead of
                    // adding a second one.
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.entrySet())
                        if (header.getValue() != null) request.header(header.getKey(), header.getValue());
                    return chain.proceed(request.build());
                });

        // Unlike the other two variants, this one uses Gson's default strict converter rather than
        // the lenient instance.
        retrofit = new Retrofit.Builder()
                .baseUrl(URLS.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        return retrofit;
    }

    private static Retrofit getRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS);
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build();
        return retrofit;
    }

}
