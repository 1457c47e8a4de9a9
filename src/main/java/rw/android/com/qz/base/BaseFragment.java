/*
 * Base class for fragments built on SupportFragment. onCreateView inflates getLayoutId3 and
 * onViewCreated binds the views. onActivityCreated then runs the optional immersion setup,
 * followed by initViews, initBundle, initListener and initData. Cleanup happens in onDestroyView,
 * which cancels the shared HTTP client's requests for this fragment and releases the bindings and
 * the immersion bar.
 */
package rw.android.com.qz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.R;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends SupportFragment {

    protected Activity mActivity;
    protected View rootView;
    protected ImmersionBar immersionBar;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host for subclasses; the cast requires the context to be an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        rootView = inflater.inflate(getLayoutId3(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound by this point; initViews runs before initBundle reads any arguments.
        if (useImmersionBar()) initImmersionBar();
        initViews();
        initBundle();
        initListener();
        initData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Reads rootView, so it must run after onCreateView. It leaves the navigation bar unchanged.
     */
    private void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        View topView = rootView.findViewById(getTopViewId());
        if (topView != null) immersionBar.titleBar(topView).fitsSystemWindows(true).statusBarColor(R.color.transparent);
        immersionBar.navigationBarEnable(false).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Cleanup is tied to the view because the fragment can outlive it and create a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApplication.getInstance().getMyOkHttp().cancel(this);
        if (unbinder != null) unbinder.unbind();
        if(immersionBar!=null) immersionBar.destroy();
    }

    protected abstract int getLayoutId3();

    protected abstract void initViews();

    protected void initBundle(){}

    protected void initListener() {}

    protected abstract void initData();

    /**
     * Off by default, unlike in BaseActivity.
     */
    protected boolean useImmersionBar() {return false;}

    /**
     * Subclasses that enable the immersion bar return the id of their title bar view here.
     */
    protected int getTopViewId() {
        return 0;
    }
}
