/*
 * toRequestBody turns a request bean into JSON, adds the device fields from deviceFields wherever
 * the bean has no such key, then encrypts the text and wraps it as a text/plain body. get and post
 * first redirect URLs on the default host to the configured base URL. call then runs the request
 * on HttpClient's executor and blocks the calling thread until the reply body arrives as a string.
 * sign is separate and makes an md5 signature over sorted parameters.
 */
package app.shared.core.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xq.qyad.ADApplication;
import com.xq.qyad.bean.home.CBaseB;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.core.base.net.HttpClient;
import app.data.EncryptUtils;
import app.data.JsonUtils;
import app.data.SdkManager;
import app.data.SpUtils;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds the encoded request body every call carries, signs parameters, and makes the quiz's
 * synchronous calls through the app's client and base URL.
 */
public class RequestUtils {
    public static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public static String encrypt(String data) {
        return EncryptUtils.encrypt(data);
    }

    /**
     * md5 over "key=value" pairs sorted by key and joined with "&".
     */
    public static String sign(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural order, e.g. {b=2, a=1} signs "a=1&b=2"; a null value is
        // written as "null", and a null key makes TreeMap throw.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return EncryptUtils.md5(sb.toString());
    }

    /**
     * The bean's JSON with the device fields of CBaseB added, encoded with EncryptUtils.encrypt.
     */
    public static RequestBody toRequestBody(Object bean) {
        JsonObject json = new Gson().toJsonTree(bean).getAsJsonObject();
        // Gson omits null fields by default, so an unset device field adds nothing, and a key
        // already in the bean keeps the bean's value.
        for (Map.Entry<String, JsonElement> entry : new Gson().toJsonTree(deviceFields()).getAsJsonObject().entrySet()) {
            if (!json.has(entry.getKey())) {
                json.add(entry.getKey(), entry.getValue());
            }
        }
        return RequestBody.create(TEXT, encrypt(JsonUtils.toJson(json)));
    }

    public static CBaseB deviceFields() {
        Context context = SdkManager.getInstance().getContext();
        CBaseB base = new CBaseB();
        base.setModel(Build.MODEL);
        base.setBrand(Build.BRAND);
        base.setModeldefault(Build.DEVICE);
        base.setOsversion(Build.VERSION.SDK_INT);
        base.setSdk_int(Build.VERSION.SDK_INT);
        base.setSdk_release(Build.VERSION.RELEASE);
        base.setUid(SpUtils.getUserId());
        base.setI(SpUtils.getDeviceImei());
        base.setAi(SpUtils.getDeviceAndroidId());
        base.setOaid(SpUtils.getDeviceOaid());
        // Seconds since the epoch, plus a new random reqId, so no two bodies are the same.
        base.setStamptime(String.valueOf(System.currentTimeMillis() / 1000));
        base.setReqId(UUID.randomUUID().toString());
        if (!TextUtils.isEmpty(ADApplication.channel)) {
            base.setChannel(ADApplication.channel);
        }
        // A failed package lookup, or a null context, is caught here; the device fields set above
        // are still returned, just without package name or version.
        try {
            base.setPackageName(context.getPackageName());
            base.setVersion(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base;
    }

    public static String get(String url, Map<String, Object> params) throws Exception {
        HttpUrl.Builder builder = HttpUrl.get(toLocalUrl(url)).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return call(new Request.Builder().url(builder.build()).build());
    }

    public static String post(String url, Object bean) throws Exception {
        return call(new Request.Builder().url(toLocalUrl(url)).post(toRequestBody(bean)).build());
    }

    /** The code names the production host; the request goes to the configured base URL. */
    public static String toLocalUrl(String url) {
        // For example, DEFAULT_BASE_URL + "wenda/quesindex" becomes getBaseUrl() +
        // "wenda/quesindex"; any other URL passes through unchanged.
        if (url.startsWith(HttpClient.DEFAULT_BASE_URL)) {
            return HttpClient.getBaseUrl() + url.substring(HttpClient.DEFAULT_BASE_URL.length());
        }
        return url;
    }

    /** Runs the request on the client's worker and waits for its answer. */
    public static String call(Request request) throws Exception {
        HttpClient client = HttpClient.getInstance();
        Callable<String> task = () -> {
            // The HTTP status isn't checked, so an error response's body comes back like any
            // other; try-with-resources closes the response after it is read.
            try (Response response = client.okHttpClient.newCall(request).execute()) {
                return response.body().string();
            }
        };
        // get() blocks until the task ends; an exception inside the task reaches the caller
        // wrapped in ExecutionException.
        return client.executor.submit(task).get();
    }
}
