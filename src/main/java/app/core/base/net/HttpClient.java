package app.core.base.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client. The server's address is the system property
 * {@link #BASE_URL_PROPERTY}, so runs and tests can point it at a local server.
 */
public class HttpClient {
    public static final String BASE_URL_PROPERTY = "qyad.base.url";
    public static final String DEFAULT_BASE_URL = "https://openapi.service.example/";

    /**
     * volatile so the double-checked getInstance never hands out a half-built client.
     */
    public static volatile HttpClient instance;

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    /** Answers of a call, handed over on the main thread. */
    public interface Callback<T> {
        /** Called first, whatever the outcome. */
        default void onFinish() {
        }

        /**
         * Gets only a successful reply with a non-null body.
         */
        void onSuccess(T result);

        /**
         * Gets transport failures, thrown exceptions, and non-2xx or empty replies as "HTTP
         * <code>".
         */
        void onError(Throwable e);
    }

    /**
     * Shared with RequestUtils.call, so both paths use one connection pool.
     */
    public final OkHttpClient okHttpClient = new OkHttpClient();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Retrofit retrofit;
    public String retrofitUrl;

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized so two threads can't race the rebuild below.
     */
    public synchronized <T> T create(Class<T> service) {
        String baseUrl = getBaseUrl();
        // Rebuilt only when the property has changed since the last build.
        if (retrofit == null || !baseUrl.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            retrofitUrl = baseUrl;
        }
        return retrofit.create(service);
    }

    /** Runs the call off the main thread and hands its answer to the callback on the main thread. */
    public <T> void request(Call<T> call, Callback<T> callback) {
        executor.execute(() -> {
            try {
                Response<T> response = call.execute();
                T body = response.body();
                // A 2xx reply with no body, such as 204, goes to onError.
                if (response.isSuccessful() && body != null) {
                    mainHandler.post(() -> {
                        callback.onFinish();
                        callback.onSuccess(body);
                    });
                } else {
                    fail(callback, new Exception("HTTP " + response.code()));
                }
            } catch (Exception e) {
                fail(callback, e);
            }
        });
    }

    public void fail(Callback<?> callback, Exception e) {
        mainHandler.post(() -> {
            callback.onFinish();
            callback.onError(e);
        });
    }
}
