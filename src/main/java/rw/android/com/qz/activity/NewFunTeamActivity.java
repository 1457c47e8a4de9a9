/*
 * Shows a team page for the user id passed in the uid extra: a header with the customer's picture,
 * level icon, name, performance figures and member counts, and a paged list of direct members
 * below it. Pulling down resets to page 1 and reloads, and pulling up loads the next page while
 * hasMore is set. loadTeam builds each request from PageIndex and pageSize, fills the header on
 * every response, and replaces or extends the shared list before notifying the adapter. An empty
 * first page swaps the list for the empty-state layout.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.TeamMemberAdapter2;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.TeamListData;
import rw.android.com.qz.util.ToastUtil;

/**
 * 促生团队
 */
public class NewFunTeamActivity extends BaseActivity {
  private TextView name;

  private TextView personalPerformance;
  private TextView teamPerformance;
  private TextView newTeamInviterNum;
  private TextView newTeamGroupNum;
  private ImageView hatchTypeIcon;

  private LinearLayout linear;
  private ListView listview;

  private TeamMemberAdapter2 teamAdapter;

  private PtrClassicFrameLayout mPtrFrame;

  private CircleImageView head_pic;

  ScrollView scrollView;

  /**
   * Cleared when a page returns fewer than pageSize entries; each pull-down refresh sets it back
   * to true.
   */
  private Boolean hasMore = true;

  /**
   * Next page to request; starts at 1 and advances only after a response that shows the list.
   */
  private int PageIndex = 1;
  private int pageSize = 20;
  /**
   * Handed to the adapter in init2; loadTeam clears it or appends to it in place and then calls
   * notifyDataSetChanged.
   */
  private List<TeamListData.DirectPushListBean> list = new ArrayList<>();

  private String UserGUID = "";

  @Override
  public void init2(Bundle savedInstanceState) {
    setToolbarStyle(3);
    setTitle("我的团队");
    // Without a non-empty uid extra, UserGUID stays empty and is sent that way.
    if (!TextUtils.isEmpty(getIntent().getStringExtra("uid"))) {
      UserGUID = getIntent().getStringExtra("uid");
    }
    scrollView = (ScrollView) findViewById(R.id.scrollView);
    head_pic = (CircleImageView) findViewById(R.id.head_pic);
    name = (TextView) findViewById(R.id.name);
    personalPerformance = (TextView) findViewById(R.id.personal_performance);
    teamPerformance = (TextView) findViewById(R.id.team_performance);
    newTeamInviterNum = (TextView) findViewById(R.id.new_team_invter_num);
    newTeamGroupNum = (TextView) findViewById(R.id.new_team_group_num);
    listview = (ListView) findViewById(R.id.listview);
    linear = (LinearLayout) findViewById(R.id.linear);
    hatchTypeIcon = (ImageView) findViewById(R.id.hatch_type);

    teamAdapter = new TeamMemberAdapter2(this, list);
    listview.setAdapter(teamAdapter);

    mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
    mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
    mPtrFrame.setDurationToClose(200);
    mPtrFrame.setDurationToCloseHeader(1000);
    mPtrFrame.setPullToRefresh(false);
    mPtrFrame.setKeepHeaderWhenRefresh(true);
    mPtrFrame.setLastUpdateTimeRelateObject(this);
    // PtrDefaultHandler2 adds pull-up load-more to the pull-down refresh.
    mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
      @Override
      public void onLoadMoreBegin(PtrFrameLayout frame) {
        // With nothing more to load, the footer closes at once and a toast is shown instead of
        // sending a request.
        if (hasMore) {
          loadTeam();
        } else {
          mPtrFrame.refreshComplete();
          ToastUtil.showToast("没有更多数据");
        }
      }

      @Override
      public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting before loading makes the response clear the list and re-enables load-more.
        PageIndex = 1;
        hasMore = true;
        loadTeam();
      }
    });

    // The first page is requested by this posted autoRefresh, 100 ms after init2.
    mPtrFrame.postDelayed(new Runnable() {
      @Override
      public void run() {
        mPtrFrame.autoRefresh();
      }
    }, 100);
  }


  private void loadTeam() {
    Map<String, Object> params = UserManager.getBaseParams();
    params.put("UserGUID", UserGUID);
    params.put("page", PageIndex);
    params.put("size", pageSize);
    ApiService.getInstance().getTeamList(this, params, new BaseHttpCallbackListener<TeamListData>() {

      @Override
      public Void onSuccess(TeamListData teamListData) {
        // An empty picture string shows the bundled default portrait; any other value goes to
        // ImageLoader.
        if ("".equals(teamListData.getCustomer().getUserPic())) {
          head_pic.setImageResource(R.mipmap.default_portrait_icon);
        } else {
          ImageLoader.loadImage(NewFunTeamActivity.this, teamListData.getCustomer().getUserPic(), head_pic);
        }
        // The level icon depends on an exact match of the level text against this label; any other
        // value gets the second icon.
        if ("趣玩家".equals(teamListData.getCustomer().getLevelGUID_hz())) {
          hatchTypeIcon.setImageResource(R.mipmap.new_hatch_tips_gameplayer);
        } else {
          hatchTypeIcon.setImageResource(R.mipmap.new_hatch_tips_economicman);
        }
        name.setText(teamListData.getCustomer().getNickName());
        personalPerformance.setText(teamListData.getOwnNumber());
        teamPerformance.setText(teamListData.getTeamOwnNumber());
        // Prefixing "" turns each total into a String before setText.
        newTeamInviterNum.setText("" + teamListData.getOneTotal());
        newTeamGroupNum.setText("" + teamListData.getTeamTotal());
        // Only an empty first page shows the empty layout, and PageIndex does not advance then; an
        // empty later page takes the else branch and just ends paging.
        if (teamListData.getDirectPushList() != null && teamListData.getDirectPushList().size() == 0 && PageIndex == 1) {
          linear.setVisibility(View.VISIBLE);
          listview.setVisibility(View.GONE);
        } else {
          linear.setVisibility(View.GONE);
          listview.setVisibility(View.VISIBLE);
          if (PageIndex == 1) {
            list.clear();
            if (teamListData.getDirectPushList() != null) {
              // With pageSize 20 and 45 members, pages 1 and 2 return 20 each and page 3 returns
              // 5, which clears hasMore, so the next pull-up only shows the toast. With exactly 40
              // members, page 3 returns none and clears it the same way.
              if (teamListData.getDirectPushList().size() < pageSize) {
                hasMore = false;
              }
              for (TeamListData.DirectPushListBean mBean : teamListData.getDirectPushList()) {
                list.add(mBean);
              }
            }
          } else {
            if (teamListData.getDirectPushList() != null) {
              if (teamListData.getDirectPushList().size() < pageSize) {
                hasMore = false;
              }
              for (TeamListData.DirectPushListBean mBean : teamListData.getDirectPushList()) {
                list.add(mBean);
              }
            }
          }
          // Returns to the top only for a fresh first page, so appended pages keep the scroll
          // position.
          if (PageIndex == 1) {
            scrollView.smoothScrollTo(0, 0);
          }
          teamAdapter.notifyDataSetChanged();
          PageIndex++;
        }
        // Closes whichever of the header or footer started this load.
        mPtrFrame.refreshComplete();
        return null;
      }

      @Override
      public Void onFailure(Context context, int code, String msg) {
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
