/*
 * Help-centre screen that shows a list of help entries under a header and opens a detail screen
 * when an entry is tapped. initBundle sets up the RecyclerView, the ThirdFragmentAdapter and the
 * header. initData requests the entries asynchronously and puts them into that adapter.
 * onItemClick passes the tapped entry's name and content to FQADetailsActivity. The adapter is
 * shared by the network callback and the click handler, so both depend on initBundle having
 * created it first.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.FQAListData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.ui.activity.FQADetailsActivity;
import rw.android.com.qz.ui.adapter.ThirdFragmentAdapter;

/**
 * 帮助中心
 */
public class ThirdFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    /**
     * These views are assigned by ThirdFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.ll_toobar_content)
    LinearLayout mLlToobarContent;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    /**
     * Created in initBundle; the request callback fills it, and onItemClick reads from it.
     */
    private ThirdFragmentAdapter fqaAdapter;
    private UserInfoData userInfo;


    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.top_view;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.a_fragment_third;
    }

    @Override
    protected void initData() {
        userInfo = UserManager.getUserInfo();
        // The request returns at once, and the list is delivered later to onSuccess.
        ApiService.getInstance().getNoviceHelp(getActivity(), "1",
                new BaseHttpCallbackListener<List<FQAListData>>() {


                    @Override
                    public Void onSuccess(List<FQAListData> fqaListData) {
                        return showList(fqaListData);
                    }

                    public Void showList(List<FQAListData> beanList) {
                        // The response can arrive after the views have been unbound, so a null
                        // RecyclerView means the screen is gone and the result is dropped;
                        // otherwise setNewData replaces the adapter's contents as a whole.
                        if (mRlvContent == null) {
                            return null;
                        }
                        fqaAdapter.setNewData(beanList);
                        return null;
                    }
                });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    protected void initViews() {
        mToolbarTitle.setText("帮助中心");
        // The toolbar background colour is resolved from resources against the activity, so this
        // needs the fragment to be attached.
        mLlToobarContent.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.rgb_FF9840));
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        // The header is inflated against the RecyclerView's parent so its layout params resolve
        // correctly, but with attachToRoot false, because the adapter is what adds it to the list.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_third,
                (ViewGroup) mRlvContent.getParent(), false);
        // Banner taps are routed to this fragment's onClick.
        headerView.findViewById(R.id.iv_banner).setOnClickListener(this);
        mRlvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        fqaAdapter = new ThirdFragmentAdapter();
        mRlvContent.setAdapter(fqaAdapter);
        // The header is shown as an extra row above the data rows and is not part of getData.
        fqaAdapter.addHeaderView(headerView);
        fqaAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index into the adapter's data list, which holds only
        // entries, never the header.
        FQAListData fqaListData = fqaAdapter.getData().get(position);
        Intent intent = new Intent(getContext(), FQADetailsActivity.class);
        // The detail screen receives only the entry's name and content as string extras under
        // these two keys, not the entry object itself.
        intent.putExtra("CommonName", fqaListData.getCommonName());
        intent.putExtra("CommonContent", fqaListData.getCommonContent());
        com.blankj.utilcode.util.ActivityUtils.startActivity(getActivity(), intent);


    }
}
