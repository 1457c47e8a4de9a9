/*
 * Sets up process-wide services and holds shared state. onCreate stores the singleton, starts the
 * SDKs, builds the HTTP client and registers activity lifecycle tracking. It also starts a
 * one-second idle timer, configures image picking and loading, and installs itself as the default
 * uncaught-exception handler. The lifecycle callbacks and the timer share elapsedMillis: every
 * activity start or stop zeroes it. After 15 minutes with no such event, the timer shows a
 * countdown dialog and stops until the dialog reports success.
 */
package rw.android.com.qz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.mob.MobSDK;
import com.tsy.sdk.myokhttp.MyOkHttp;

import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;

import rw.android.com.qz.util.LocationHelper;
import rw.android.com.qz.widget.ImagePickerLoader;
import rw.android.com.qz.widget.dialog.CountdownDialog;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;
    private MyOkHttp mMyOkHttp;
    public LocationHelper locationHelper;

    private int FunEarnStatus;

    public int getFunEarnStatus() {
        return FunEarnStatus;
    }

    public void setFunEarnStatus(int funEarnStatus) {
        FunEarnStatus = funEarnStatus;
    }

    /**
     * 15 * 60 = 900 seconds; the timer compares its count against 1000 * 900 = 900,000 ms.
     */
    private final int monitorTimeout = 15*60; //监听过期时间，单位：秒
    /**
     * A value of zero means "not set" to the text getters.
     */
    private double latitude = 0D, longitude = 0D;
    private String city = "";

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * A longitude of exactly 0 counts as unset and gives an empty string. Any other value uses the
     * double's default text, e.g. 30.25 gives "30.25".
     */
    public String getLongitudeText() {
        if (longitude == 0.00 || longitude == 0.0)
            return "";
        return longitude + "";
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Same rule as the longitude: exactly 0 yields an empty string.
     */
    public String getLatitudeText() {
        if (latitude == 0.00 || latitude == 0.0)
            return "";
        return latitude + "";
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public MyOkHttp getMyOkHttp() {
        return mMyOkHttp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load before any of the SDK
        // setup below.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that anything reached from the steps below can already call
        // getInstance.
        instance = this;
        SDKInitializer.initialize(this.getApplicationContext());         //百度地图sdk

        locationHelper = new LocationHelper();
        MobSDK.init(this);
        JPushInterface.setDebugMode(true);//设置开发者模式
        JPushInterface.init(this);

        initHttpClient();

        com.hss01248.dialog.StyledDialog.init(this.getApplicationContext());

        registerLifecycleCallbacks();
        // The first tick comes one second after launch; handler is already non-null because field
        // initializers run before onCreate.
        handler.postDelayed(monitorTask, 1000);
        com.uuzuche.lib_zxing.activity.ZXingLibrary.initDisplayOpinion(this);

        initImagePicker();

        AutoSizeConfig.getInstance().setLog(false);

        // From here on, an uncaught exception on any thread ends in uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);

        // The disk cache holds 50 * 1024 * 1024 = 52,428,800 bytes with MD5-named files, and LIFO
        // order loads the most recently queued images first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);
    }

    private void initHttpClient() {
        LogUtils.getConfig().setLogSwitch(false);
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(getApplicationContext()));
        // A connect may take up to 30 s, while each read or write waits only 8 s; cookies pass
        // through a SharedPreferences-backed jar, so they persist across restarts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cookieJar(cookieJar)
                .build();
        mMyOkHttp = new MyOkHttp(client);
    }

    /**
     * The number of activities started and not yet stopped; it reaches 0 when the last one stops.
     */
    int startedCount; //启动计数
    boolean inBackground = true; //标记前台还是后台, 首次启动时默认为后台
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                com.hss01248.dialog.ActivityStackManager.getInstance().addActivity(activity);
            }
            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Any activity start counts as user activity and restarts the idle count.
                resetElapsed();
                if (inBackground) {
                    LogUtils.d("前台");
                    inBackground = false;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                resetElapsed();
                // Only the stop that brings the count to zero flips to background; switching
                // screens keeps it above zero if the new activity starts before the old one stops.
                if (startedCount == 0) {
                    LogUtils.d("后台");
                    inBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                com.hss01248.dialog.ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    //图片选择器配置
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);        //裁剪框的形状
        imagePicker.setFocusWidth(600);                            //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(600);                           //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Milliseconds since the last reset; monitorTask advances it and resetElapsed zeroes it.
     */
    private long elapsedMillis;
    private Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            elapsedMillis += 1000;
            // An equality test, so the dialog fires once per count, on the 900th tick after a
            // reset.
            if (elapsedMillis == 1000 * monitorTimeout) {
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .asCustom(new CountdownDialog(ActivityUtils.getTopActivity(), new CountdownDialog.SuccessListener() {
                            @Override
                            public void onSuccess() {
                                // The count is zeroed before resuming, so the next dialog waits
                                // another full 15 minutes.
                                resetElapsed();
                                resumeMonitoring();
                            }
                        }))
                        .show();
                // Pausing makes the check below skip the repost, so the timer stays stopped until
                // resumeMonitoring.
                pauseMonitoring();
            }
            if (!monitorPaused) {
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Created while the application object is built on the main thread, so the timer runs on the
     * main looper, where showing a dialog is allowed.
     */
    private Handler handler = new Handler();
    private boolean monitorPaused = false;

    private void resetElapsed() {
        elapsedMillis = 0;
    }

    private void resumeMonitoring() {
        // The guard stops a second copy of the task from being posted while one is already
        // running.
        if (monitorPaused) {
            LogUtils.d("触发启动监听");
            monitorPaused = false;
            handler.postDelayed(monitorTask, 1000);
        }
    }

    private void pauseMonitoring() {
        monitorPaused = true;
        LogUtils.d("触发停止监听");
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Removes the push alias using sequence number 0, then ends the process with status 0; no
        // other handler receives the exception.
        JPushInterface.deleteAlias(this, 0);
        System.exit(0);
    }

}
