/* Stand-in for the app's own variant of tsy MyOkHttp (not served): only the members this app calls.
 * Wraps the app's OkHttpClient; requests to the app's fixed server addresses go to this machine (server.Address). */
package com.tsy.sdk.myokhttp;

import com.tsy.sdk.myokhttp.builder.PostBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import server.Address;

public class MyOkHttp {

    private final OkHttpClient client;

    public MyOkHttp(OkHttpClient client) {
        this.client = client.newBuilder().addInterceptor(Address.interceptor()).build();
        Address.install();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public PostBuilder post() {
        return new PostBuilder(this);
    }

    /** Cancels every queued or running request tagged with {@code tag}; their handlers are not called. */
    public void cancel(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
