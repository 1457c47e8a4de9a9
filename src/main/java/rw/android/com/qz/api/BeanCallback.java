package rw.android.com.qz.api;

import android.content.Context;

import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rw.android.com.qz.util.ToastUtil;

/**
 * Parses a plain JSON answer into {@code clazz} with Gson. With showLoading a loading dialog is shown from
 * the start of the request until its answer or error has been handled. Callers implement only onResponse.
 */
public abstract class BeanCallback<T> extends Callback<T> {

    private final Class<T> clazz;
    private final boolean showLoading;
    private final Context context;

    public BeanCallback(Class<T> clazz, boolean showLoading, Context context) {
        this.clazz = clazz;
        this.showLoading = showLoading;
        this.context = context;
    }

    @Override
    public void onBefore(Request request, int id) {
        if (showLoading && context != null) {
            StyledDialog.buildLoading().setCancelable(false, false).show();
        }
    }

    @Override
    public void onAfter(int id) {
        if (showLoading && context != null) {
            StyledDialog.dismissLoading();
        }
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), clazz);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtil.showToast("网络貌似不给力呀！");
    }
}
