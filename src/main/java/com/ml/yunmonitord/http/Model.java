/*
 * Runs each request on its own daemon thread, which POSTs the JSON body to serverUrl()/api/<what>
 * and parses the reply as a JSON object. The thread fills the request's own Bundle with the result
 * and then posts delivery to the main thread. Callbacks are found again through a per-request
 * token in the pending map, and cancelHttp removes entries so that late answers are dropped.
 */
package com.ml.yunmonitord.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.util.JSONModelingUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends each request to the app's server off the main thread and hands the parsed answer back on
 * the main thread as Message(what, arg1 0 success | 1 failure, 0, ParcelablePoolObject): its
 * Bundle holds "success_msg", or "error_code" and "error_msg", beside the request's own keys.
 */
public class Model {
    private static Model instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Maps a fresh token for each request to its callback. An entry leaves on delivery or through
     * cancelHttp, so one callback may wait on several requests at once.
     */
    private final Map<Object, HttpResultCallBack> pending = new HashMap<>();

    public static synchronized Model peekInstance() {
        if (instance == null) {
            instance = new Model();
        }
        return instance;
    }

    public static String serverUrl() {
        // The server base address comes from a system property, falling back to localhost:8080
        // when the property is unset.
        return System.getProperty(StringConstantResource.SERVER_URL_PROPERTY, "http://localhost:8080");
    }

    public ParcelablePoolObject getPoolObject() {
        return new ParcelablePoolObject();
    }

    public void request(Message message, HttpResultCallBack callBack) {
        final int what = message.what;
        // Reuses the caller's carrier so that result keys land beside the request's own keys; a
        // missing or foreign obj gets a fresh carrier, which sends the body "{}".
        final ParcelablePoolObject o = message.obj instanceof ParcelablePoolObject ? (ParcelablePoolObject) message.obj : getPoolObject();
        final String body = o.getData().getString("httpRequest", "{}");
        final Object token = new Object();
        pending.put(token, callBack);
        Thread thread = new Thread(() -> {
            Bundle bundle = o.getData();
            // Stays 1, meaning failure, unless the server answers OK and the model has been
            // stored.
            int arg1 = 1;
            try {
                JsonObject json = post(what, body);
                // A reply missing its result, code or msg member throws here, which ends in
                // error_code -1 with the exception message.
                if ("OK".equals(json.get("result").getAsString())) {
                    put(bundle, JSONModelingUtil.jsonToModel(what, json));
                    arg1 = 0;
                } else {
                    bundle.putInt("error_code", json.get("code").getAsInt());
                    bundle.putString("error_msg", json.get("msg").getAsString());
                }
            } catch (Exception e) {
                bundle.putInt("error_code", -1);
                bundle.putString("error_msg", String.valueOf(e.getMessage()));
            }
            final Message result = Message.obtain(null, what, arg1, 0, o);
            mainHandler.post(() -> {
                // Removing by token means a callback cancelled through cancelHttp is never called,
                // and each answer is delivered at most once.
                HttpResultCallBack c = pending.remove(token);
                if (c != null) {
                    c.CallBack(result);
                }
            });
        });
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops delivery of every pending answer to this callback. */
    public void cancelHttp(HttpResultCallBack callBack) {
        // Compares by identity, so only that exact callback instance is dropped.
        pending.values().removeIf(c -> c == callBack);
    }

    private static JsonObject post(int what, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl() + "/api/" + what).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the reply in 4096-byte chunks until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            // A reply that is not a JSON object throws here and becomes an error result.
            return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    private static void put(Bundle bundle, Object o) {
        // Stores a Parcelable model as it is, then falls back to any other Serializable value, and
        // otherwise to its toString. A null model stores nothing under success_msg.
        if (o instanceof Parcelable) {
            bundle.putParcelable("success_msg", (Parcelable) o);
        } else if (o instanceof Serializable) {
            bundle.putSerializable("success_msg", (Serializable) o);
        } else if (o != null) {
            bundle.putString("success_msg", o.toString());
        }
    }
}
