/*
 * Shows a user's team page: a header with the customer's avatar, level icon, nickname and
 * performance totals, above a paged list of direct-push members. Pull-to-refresh drives all
 * loading. A refresh resets page and hasMore and then calls loadTeamData; a load-more calls it
 * only while hasMore is true. loadTeamData sends the current page and pageSize, refills the header
 * on every response, and either shows the empty layout or adds rows to the shared list the adapter
 * reads. The handler callbacks and the response callback share the page counter, the hasMore flag
 * and the list.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.MaskedTeamAdapter;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.TeamListData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

public class NewFunTeamOneActivity extends BaseActivity{

    private CircleImageView head_pic;

    private TextView  name;

    private TextView personalPerformance;

    private TextView  teamPerformance;

    private TextView  inviteNum;

    private TextView  teamGroupNum;

    private MylListView listview;

    private LinearLayout linear;

    private ImageView hatchTypeIcon;

    private MaskedTeamAdapter teamAdapter;

    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Cleared once a response returns fewer than pageSize rows, and set back to true only by a
     * refresh.
     */
    private Boolean hasMore =true;
    /**
     * 1-based page to request next. It is incremented after each response that is not the empty
     * first page, so after page 1 loads it holds 2.
     */
    private int page=1;
    private int pageSize = 20;
    /**
     * The adapter is handed this same instance, so rows are cleared and added in place and
     * notifyDataSetChanged sees them.
     */
    private List<TeamListData.DirectPushListBean> list = new ArrayList<>();
    ScrollView scrollView;
    /**
     * Empty unless the launching intent carries a non-empty uid extra; it is sent as UserGUID in
     * every request.
     */
    private String userGuid="";


    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("我的团队");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("uid")))
            userGuid=getIntent().getStringExtra("uid");
        scrollView=findViewById(R.id.scrollView);
        head_pic=findViewById(R.id.head_pic);
        name=findViewById(R.id.name);
        personalPerformance=findViewById(R.id.personal_performance);
        teamPerformance=findViewById(R.id.team_performance);
        inviteNum=findViewById(R.id.new_team_invter_num);
        teamGroupNum=findViewById(R.id.new_team_group_num);
        listview=findViewById(R.id.listview);
        linear=findViewById(R.id.linear);
        hatchTypeIcon=findViewById(R.id.hatch_type);
        // The adapter wraps the list that loadTeamData fills, so a reload never needs a new
        // adapter.
        teamAdapter = new MaskedTeamAdapter(this, list);
        listview.setAdapter(teamAdapter);


        mPtrFrame = findViewById(R.id.rotate_header_list_view_frame);

        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With false, the refresh starts when the user releases the pull past the 0.8
        // header-height ratio, not as soon as the pull reaches it.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        // PtrDefaultHandler2 handles both pull-down refresh at the top and load-more at the
        // bottom.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            // Load the next page
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (hasMore){
                    loadTeamData();
                }else {
                    // The footer must still be closed when no request is made, or the load-more
                    // indicator would stay on screen.
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            // Reload from the first page
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=1;
                hasMore=true;
                loadTeamData();

            }
        });

        // Refresh Automatically when first entering the page.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }

    private void loadTeamData(){
        final Map<String, Object> params = UserManager.getBaseParams();
        params.put("UserGUID", userGuid);
        params.put("page",page);
        params.put("size",pageSize);
        ApiService.getInstance().getTeamList(NewFunTeamOneActivity.this, params, new BaseHttpCallbackListener<TeamListData>() {
            @Override
            public Void onSuccess(TeamListData data) {


                // The header is rewritten on every successful response, later pages included.
                if ("".equals(data.getCustomer().getUserPic())) {
                    head_pic.setImageResource(R.mipmap.default_portrait_icon);
                } else {
                    ImageLoader.loadImage(NewFunTeamOneActivity.this, data.getCustomer().getUserPic(), head_pic);
                }
                if ("趣玩家".equals(data.getCustomer().getLevelGUID_hz())) {
                    hatchTypeIcon.setImageResource(R.mipmap.new_hatch_tips_gameplayer);
                } else {
                    hatchTypeIcon.setImageResource(R.mipmap.new_hatch_tips_economicman);
                }
                name.setText(data.getCustomer().getNickName());
                personalPerformance.setText(data.getOwnNumber());
                teamPerformance.setText(data.getTeamOwnNumber());
                inviteNum.setText(data.getOneTotal()+"");
                teamGroupNum.setText(data.getTeamTotal()+"");
                // The empty layout shows only when page 1 returns no rows. An empty later page
                // goes to the else branch instead, where its size of 0 clears hasMore.
                if ((data.getDirectPushList()==null||data.getDirectPushList().size()==0)&&page==1){
                    linear.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                }else {
                    linear.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list contents and later pages append. A short page ends
                    // paging: with 45 rows and pageSize 20, pages return 20, 20 and 5, and the 5
                    // sets hasMore false.
                    if (page == 1) {
                        list.clear();
                        if (data.getDirectPushList() != null) {
                            if (data.getDirectPushList().size() < pageSize)
                                hasMore = false;
                            for (TeamListData.DirectPushListBean temp : data.getDirectPushList()) {
                                list.add(temp);
                            }
                        }
                    } else {
                        if (data.getDirectPushList() != null) {
                            if (data.getDirectPushList().size() < pageSize)
                                hasMore = false;
                            for (TeamListData.DirectPushListBean temp : data.getDirectPushList()) {
                                list.add(temp);
                            }
                        }
                    }
                    // Scrolls to the top only for a fresh first page, so appending a later page
                    // keeps the user's position.
                    if (page==1)
                    scrollView.smoothScrollTo(0,0);
                    teamAdapter.notifyDataSetChanged();
                    page++;
                }
                // Closes whichever indicator started this load, the header for a refresh or the
                // footer for a load-more.
                mPtrFrame.refreshComplete();


                return null;
            }


            @Override
            public Void onFailure(Context context, int code, String msg) {
                // The indicator is closed on failure too. page is left unchanged, so the next
                // load-more asks for the same page again.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_new_fun_team_layout;
    }
}
