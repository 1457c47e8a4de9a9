/*
 * Shows a pull-to-refresh list of welfare activities under a white toolbar titled "福利". A refresh
 * gesture calls loadData, which asks ApiService for the activities. handleRedBagData then fills
 * the month and title labels, replaces the list field, sets a new WelfareAdapter over that list
 * and closes the refresh header. Item taps read the same list field, so they see the items of the
 * most recent response. Status-bar styling runs through a SimpleImmersionProxy that receives the
 * fragment's lifecycle callbacks and uses initImmersionBar.
 */
package rw.android.com.qz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.activity.RobRedPacketHomeActivity;
import rw.android.com.qz.adapter.WelfareAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.RedBagActivitysData;

/**
 * Desc:福利
 */

public class RedBagFragment extends Fragment implements SimpleImmersionOwner {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView through
     * RedBagFragment_ViewBinding, which assigns them directly, so they must not be private.
     */
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.fuli_list)
    ListView fuli_list;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.fuli_name)
    TextView fuli_name;

    private WelfareAdapter adapter;

    /**
     * Starts empty and is replaced, not changed in place, by each successful response; the click
     * listener and the adapter are both given this list, so handleRedBagData updates them
     * together.
     */
    private List<RedBagActivitysData.DataBean> list = new ArrayList<>();

    /**
     * Built at field initialisation with this fragment as owner, so it exists before any lifecycle
     * callback is forwarded to it.
     */
    private SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.ac_red_bag_fragment, null);
        // Binding must come before initView, which uses mToolbarTitle, mPtrFrame and fuli_list
        // straight away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//小于23是无效
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (mLlToobarContent != null) {
            mLlToobarContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        mToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        mToolbarTitle.setText("福利");


        //刷新
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, a refresh starts on release after dragging past 0.8 of the
        // header height, and the kept header stays shown until refreshComplete is called.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // Within this class, loadData is reached only through this handler. The header is closed
        // in handleRedBagData once the response arrives, or in onFailure when the request fails.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        // The footer is added with no header views, so it sits at position list.size(), which the
        // click guard below skips.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_fuli_list_below, null);
        fuli_list.addFooterView(view);
        ImageView viewById = (ImageView) view.findViewById(R.id.fuli_image);
        viewById.setOnClickListener(null);

        fuli_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A footer tap arrives with position equal to list.size(): with three activities
                // the footer is position 3 and returns here.
                if (position >= list.size()) {
                    return;
                }
                // Only status 1 can open anything, and only an activity named "Red" has a target;
                // other open activities do nothing, while any other status shows the "activity
                // ended" toast.
                if (list.get(position).getStatus() == 1) {
                    if ("Red".equals(list.get(position).getActivity_name())) {
//                        抢红包活动
                        ActivityUtils.startActivity(new Intent(getActivity(), RobRedPacketHomeActivity.class));
                    }

                } else {
                    ToastUtils.showShort("该活动已结束");
                }
            }
        });

    }

    /**
     * desc: 刷新数据
     * return: void
     * mothod_name: loadData
     */
    public void loadData() {
        // The result is cast to RedBagActivitysData, so this request must produce that type.
        ApiService.getInstance().getRedBagActivities(getActivity(), new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object o) {
                return handleRedBagData((RedBagActivitysData) o);
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // Closing the header here stops a failed request from leaving the refresh spinner
                // running; the base listener then handles the error.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    /**
     * desc: 处理数据
     * param:
     * return: Void
     * mothod_name: handleRedBagData
     */
    private Void handleRedBagData(RedBagActivitysData data) {
        // String concatenation turns the month into a String, so the CharSequence overload of
        // setText is used and not the resource-id one.
        month.setText(data.getMonth() + "");
        fuli_name.setText(data.getTitle());
        // The response list replaces the field and a new adapter is built over it, so positions in
        // the click listener match the rows shown.
        list = data.getData();
        adapter = new WelfareAdapter(getActivity(), list);
        fuli_list.setAdapter(adapter);
        mPtrFrame.refreshComplete();
        // Returns null only because the callback's return type is Void.
        return null;
    }


    /**
     * Each of these overrides calls super first and then passes the same event to
     * immersionDelegate.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons suit the white toolbar, and fitsSystemWindows keeps the content
        // below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true lets the proxy apply initImmersionBar for this fragment.
        return true;
    }
}
