/*
 * Base class for activities. onCreate locks the screen to portrait, sets the layout when
 * getLayoutId2 is nonzero, binds ButterKnife views and, if enabled, sets up the immersion status
 * bar. It then wires the toolbar and calls init2, initData, initView and initListener in that
 * order. Toolbar views are found by fixed resource ids, so a subclass layout must use those ids to
 * get the title, subtitle, back button and styles. onDestroy pauses Glide, cancels the shared HTTP
 * client's requests for this activity, and releases the immersion bar and view bindings.
 */
package rw.android.com.qz.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.gyf.barlibrary.ImmersionBar;
import com.hss01248.dialog.StyledDialog;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.R;

/**
 * Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created only when useImmersionBar returns true; otherwise it stays null, which onDestroy
     * checks.
     */
    protected ImmersionBar immersionBar;

    /**
     * Toolbar views looked up in initToolbar; each stays null when the layout has no view with
     * that id.
     */
    private Toolbar mToolbar;
    private LinearLayout mLlToobarContent;
    private TextView mToolbarTitle, subtitleView;
    private ImageView leftBackButton;
    private ImageView rightButton;
    /**
     * Bindings from onCreate, released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // With zero, no content is set here, so ButterKnife and initToolbar, which run next, find
        // none of this class's views.
        if (getLayoutId2() != 0) {
            setContentView(getLayoutId2());
        }
        // Binding must follow setContentView so the annotated views already exist.
        unbinder = ButterKnife.bind(this);
        if (useImmersionBar()) {
            initImmersionBar();
        }
        initToolbar();
        // Subclass hooks run only after the layout, bindings and toolbar are ready; initData runs
        // before initView.
        init2(savedInstanceState);
        initData();
        initView();
        initListener();
    }


    /**
     * Installs only the views that were found; the back listener is attached only when a toolbar
     * exists and showBackButton returns true.
     */
    public  void initToolbar(){

        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_title);
        subtitleView = findViewById(R.id.toolbar_subtitle);
        leftBackButton = findViewById(R.id.toobar_left_back);
        rightButton = findViewById(R.id.toolbar_right_button);
        mLlToobarContent = findViewById(R.id.ll_toobar_content);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }

        // The custom title view replaces the action bar's own title text.
        if (mToolbarTitle != null) {
            //关闭默认的 toolbar 标题显示
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // getToolbar repeats the id lookup rather than reading mToolbar.
        if (getToolbar() != null && showBackButton()) {
            setBackClickListener();
        }

    }

    /**
     * Returns a new lookup by id, or null when the layout has no toolbar.
     */
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * Overloads the framework setTitle(CharSequence), so a String argument selects this method; it
     * writes the custom title view and does nothing when that view is absent.
     */
    public void setTitle(String title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    /**
     * Makes the subtitle visible on its first use, so a subtitle hidden in the layout appears once
     * text is set.
     */
    public void setSubtitle(String str) {
        if (null != subtitleView) {
            if (subtitleView.getVisibility() != View.VISIBLE) subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(str);
        }
    }

    /**
     * A view with id top_view, if present, becomes the title bar under a transparent status bar;
     * init applies the settings.
     */
    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        View topView = findViewById(R.id.top_view);
        if (topView != null) immersionBar.titleBar(topView).fitsSystemWindows(false).statusBarColor(R.color.transparent);
        immersionBar.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isDestroyed exists only from API 17, hence the split. Below 17 only the thread and
        // finishing checks apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Util.isOnMainThread() && !this.isFinishing() && !isDestroyed())
                Glide.with(this).pauseRequests();
        } else {
            if (Util.isOnMainThread() && !this.isFinishing())
                Glide.with(this).pauseRequests();
        }
        // Cancels requests that the app's shared HTTP client holds under this activity, so their
        // callbacks do not reach a destroyed screen.
        MyApplication.getInstance().getMyOkHttp().cancel(this);
        if (immersionBar != null) immersionBar.destroy();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Style 0 and style 3 both give orange with white text. Style 1 is transparent with white
     * text, style 2 is white with black text, and style 4 is red with white text. Any other value
     * changes nothing. The background is skipped when its container is absent. The back icon
     * changes only when showBackButton returns true.
     */
    @SuppressWarnings("ResourceType")
    public void setToolbarStyle(int toobarStyle) {

            if (toobarStyle == 0) {//橙底白字

                if (mLlToobarContent != null) mLlToobarContent.setBackgroundColor(ContextCompat.getColor(this, R.color.rgb_FF8307));
                mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                subtitleView.setTextColor(ContextCompat.getColor(this, R.color.white));
                if (showBackButton()) leftBackButton.setImageResource(R.mipmap.left_back_white_icon);
            } else if (toobarStyle == 1) {//透明底/白字
                if (mLlToobarContent != null) mLlToobarContent.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                subtitleView.setTextColor(ContextCompat.getColor(this, R.color.white));
                if (showBackButton()) leftBackButton.setImageResource(R.mipmap.left_back_white_icon);
            } else if (toobarStyle == 2) {//白底/黑字
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and up the light flag gives dark status bar icons on the white
                    // bar, and layout-fullscreen lets content extend under the bar.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                if (mLlToobarContent != null) mLlToobarContent.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.black));
                subtitleView.setTextColor(ContextCompat.getColor(this, R.color.black));
                if (showBackButton()) leftBackButton.setImageResource(R.drawable.back_left);
            } else if (toobarStyle == 3) {//橙底白字
                if (mLlToobarContent != null) mLlToobarContent.setBackgroundColor(ContextCompat.getColor(this, R.color.rgb_FF8307));
                mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                subtitleView.setTextColor(ContextCompat.getColor(this, R.color.white));
                if (showBackButton()) leftBackButton.setImageResource(R.mipmap.left_back_white_icon);
            }  else if (toobarStyle == 4) {//红底白字
                if (mLlToobarContent != null) mLlToobarContent.setBackgroundColor(ContextCompat.getColor(this, R.color.rgb_CD0919));
                mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                subtitleView.setTextColor(ContextCompat.getColor(this, R.color.white));
                if (showBackButton()) leftBackButton.setImageResource(R.mipmap.left_back_white_icon);
            }

    }


    /**
     * Layout resource for setContentView; return 0 to skip it.
     */
    public abstract int getLayoutId2();

    /**
     * Called in onCreate after the toolbar is set up, with the saved state bundle.
     */
    public abstract void init2(Bundle savedInstanceState);

    /**
     * Optional hooks, empty by default, run after init2 in the order initData, initView,
     * initListener.
     */
    public void initData() {

    }

    public void initView() {

    }

    public void initListener() {

    }

    /**
     * Return false to skip status bar setup; immersionBar then stays null.
     */
    protected boolean useImmersionBar(){return true;}

    /**
     * Controls both whether the back button gets its click listener and whether setToolbarStyle
     * swaps its icon.
     */
    protected boolean showBackButton(){return true;}

    /**
     * Delegates to onBackPressed, so any subclass override of it applies.
     */
    private void setBackClickListener() {
        if (leftBackButton != null) {
            leftBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Hides the soft keyboard for the focused view; with no focused view nothing happens.
     */
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Both cancelable flags are false, so the loading dialog stays until dismissLoading is called.
     */
    public void showDialog() {
        StyledDialog.buildLoading().setCancelable(false,false).show();
    }

    public void dismissLoading() {
        StyledDialog.dismissLoading();
    }
}
