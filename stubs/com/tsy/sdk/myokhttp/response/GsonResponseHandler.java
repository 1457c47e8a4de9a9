/* Stand-in for the app's own variant of tsy MyOkHttp (not served): only the members this app calls.
 * With setAes(key) the answer body is AES-decrypted (util.DESedeEncrypt.aesDecrypt) before Gson parses it into T,
 * T being the type argument of the subclass's superclass. Both callbacks run on the main thread. */
package com.tsy.sdk.myokhttp.response;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.tsy.sdk.myokhttp.util.DESedeEncrypt;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class GsonResponseHandler<T> {

    /** Parses answers; a Void type argument (Data of no interest) reads as null, as Gson does on Android. */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Void.class, new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    }).create();

    private String aesKey;

    public abstract void onSuccess(int statusCode, T response);

    public abstract void onFailure(int statusCode, String error_msg);

    public void setAes(String key) {
        this.aesKey = key;
    }

    private Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /** The OkHttp callback that decodes the answer and reports to this handler. */
    public Callback callback() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    failOnMain(0, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    failOnMain(code, String.valueOf(e.getMessage()));
                    return;
                } finally {
                    response.close();
                }
                if (call.isCanceled()) {
                    return;
                }
                if (!response.isSuccessful()) {
                    failOnMain(code, "fail status=" + code);
                    return;
                }
                final T result;
                try {
                    String json = aesKey == null ? body : DESedeEncrypt.aesDecrypt(body, aesKey);
                    result = GSON.fromJson(json, getType());
                } catch (Exception e) {
                    failOnMain(code, "fail parse " + e.getMessage());
                    return;
                }
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(code, result);
                    }
                });
            }
        };
    }

    private void failOnMain(final int code, final String message) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                onFailure(code, message);
            }
        });
    }

    /** Posts to the main looper; a plain JVM without one (unit tests of the protocol) runs it here. */
    private static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
