package rw.android.com.qz.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.api.ResponseData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.ui.activity.LoginActivity;

/**
 * The signed-in user and the small helpers the screens share: request bodies carrying the token,
 * parameter maps, the cached user profile, logout, clipboard, file encoding and empty list views.
 * The token and the profile (as JSON) are kept in SPUtils under "token" and "user".
 */
public class UserManager {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";

    private static UserManager instance;
    private static UserInfoData userInfo;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public String getUserCode() {
        return getUserInfo().getUserCode();
    }

    /**
     * A request body with the stored token; the caller sets its Data.
     */
    public static ResponseData newResponseData() {
        ResponseData responseData = new ResponseData();
        responseData.setToken(SPUtils.getInstance().getString(KEY_TOKEN));
        return responseData;
    }

    public static Map<String, Object> newParamMap() {
        return new HashMap<>();
    }

    public static Map<String, Object> getBaseParams() {
        return new HashMap<>();
    }

    public static Map<String, Object> getRequestMap() {
        return new HashMap<>();
    }

    public static Map<String, Object> getRequestParams() {
        return new HashMap<>();
    }

    public static Map<String, Object> getWithdrawParams() {
        return new HashMap<>();
    }

    public static Map<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * The saved profile. Before any profile is saved, an empty one is returned.
     */
    public static synchronized UserInfoData getUserInfo() {
        if (userInfo == null) {
            String json = SPUtils.getInstance().getString(KEY_USER);
            if (!TextUtils.isEmpty(json)) {
                try {
                    userInfo = new Gson().fromJson(json, UserInfoData.class);
                } catch (JsonParseException e) {
                    // "user" may still hold the bare UserGUID written at login.
                    userInfo = null;
                }
            }
        }
        return userInfo != null ? userInfo : new UserInfoData();
    }

    public static UserInfoData getUser() {
        return getUserInfo();
    }

    public static synchronized void saveUserInfo(UserInfoData data) {
        userInfo = data;
        if (data == null) {
            SPUtils.getInstance().remove(KEY_USER);
        } else {
            SPUtils.getInstance().put(KEY_USER, new Gson().toJson(data));
        }
    }

    /**
     * Forgets the token and the profile, closes every screen and opens the login screen.
     */
    public static void logout() {
        synchronized (UserManager.class) {
            userInfo = null;
        }
        SPUtils.getInstance().remove(KEY_TOKEN);
        SPUtils.getInstance().remove(KEY_USER);
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Folder for the share images.
     */
    public static String getSavePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/qz";
    }

    /**
     * Folder for images saved to the gallery.
     */
    public static String getImageSaveDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/qz";
    }

    public static String encodeImage(String path) {
        return encodeFile(path);
    }

    /**
     * The file's bytes as Base64 text, or "" when it cannot be read.
     */
    public static String encodeFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(new File(path));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Gives the adapter a "no data" view, shown while its list is empty.
     */
    public static void setEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        if (adapter.getData().isEmpty()) {
            TextView emptyView = new TextView(recyclerView.getContext());
            emptyView.setText("暂无数据");
            emptyView.setGravity(Gravity.CENTER);
            int padding = dp2px(recyclerView.getContext(), 40);
            emptyView.setPadding(0, padding, 0, padding);
            adapter.setEmptyView(emptyView);
        }
    }

    public static void showEmptyIfNeeded(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        setEmptyView(adapter, recyclerView);
    }

    public static void refreshAdapter(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        adapter.notifyDataSetChanged();
        setEmptyView(adapter, recyclerView);
    }
}
