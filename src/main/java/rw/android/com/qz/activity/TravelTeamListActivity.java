/*
 * Shows one page-by-page list of team members, either direct or indirect, chosen by the "key_type"
 * intent extra. loadTeamList() requests page pageIndex. Its callback sets the title count and the
 * adapter mode, then fills the shared list. It moves pageIndex forward and clears hasMore once a
 * page comes back shorter than pageSize. Pull-down refresh resets both values and reloads from
 * page 1, and pull-up load-more asks for the next page only while hasMore holds. An empty first
 * page hides the list frame and shows the linear placeholder instead.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.TeamMemberAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.TravelMyTeamData;
import rw.android.com.qz.util.ToastUtil;

public class TravelTeamListActivity extends BaseActivity {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toobar_left_back)
    ImageView toobarLeftBack;
    @BindView(R.id.toobar_left_text)
    TextView toobarLeftText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbarRightButton;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout rotateHeaderListViewFrame;
    @BindView(R.id.linear)
    LinearLayout linear;
    private PtrClassicFrameLayout mPtrFrame;
    /**
     * Next page to ask the server for; starts at 1, goes up after each successful load that shows
     * the list, and goes back to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Not sent with the request; used only to guess the last page, e.g. a page of 10 keeps hasMore
     * true while a page of 7 sets it false.
     */
    private int pageSize=10;
    /**
     * Checked by load-more; once false, pulling up only closes the footer and shows a toast until
     * a refresh sets it true again.
     */
    private Boolean hasMore = true;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private List<TravelMyTeamData.ListBean> list = new ArrayList<>();/*集合*/
    private  TeamMemberAdapter adapter;
    /**
     * Team type from the intent; only "level1" selects the direct-team title and adapter mode, and
     * any other value, null included, selects the indirect one.
     */
    private String type="";
    @Override
    public int getLayoutId2() {
        return R.layout.acti_travel_team_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("key_type");
        // The success callback uses adapter and mPtrFrame, which are assigned in init2().
        loadTeamList(type);
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("直推人数");
        adapter = new TeamMemberAdapter(this, list);
        listview.setAdapter(adapter);
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // Refresh fires once the header is pulled to 0.8 of its height; with
        // setPullToRefresh(false) it starts on release rather than as soon as that point is
        // reached.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // The "last updated" time in the header is remembered per this activity object.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (hasMore) {
                    loadTeamList(type);
                } else {
                    // With nothing left to load, the footer is closed at once, since no request
                    // will arrive to close it.
                    mPtrFrame.refreshComplete();
                    ToastUtil.showToast("没有更多数据");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting before the request makes onSuccess take the page-1 branch, which
                // clears the old rows before adding new ones.
                pageIndex = 1;
                hasMore=true;
                loadTeamList(type);
            }
        });
    }

    private void loadTeamList(String teamType) {
        ApiService.getInstance().getTravelMyTeam(this, pageIndex, teamType, new BaseHttpCallbackListener<TravelMyTeamData>() {
            @Override
            public Void onSuccess(TravelMyTeamData model) {
                // The title count comes from the server totals, not the list size: l1_count for
                // "level1", l2_count otherwise.
                if ("level1".equals(teamType)) {
                    setTitle("直推人数(" + model.getTotal().getL1_count() + ")");
                    adapter.setType(1);
                } else {
                    setTitle("间推人数(" + model.getTotal().getL2_count() + ")");
                    adapter.setType(0);
                }


                // Only an empty first page shows the placeholder. An empty later page goes to the
                // else branch: it adds nothing, sets hasMore false because 0 < 10, and still moves
                // pageIndex forward.
                if ((model.getList() == null || model.getList().size() == 0) && pageIndex == 1 ) {
                    linear.setVisibility(View.VISIBLE);
                    mPtrFrame.setVisibility(View.GONE);
                } else {
                    linear.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list, e.g. after a refresh; later pages append to what
                    // is already shown.
                    if (pageIndex == 1) {
                        list.clear();
                        if (model.getList() != null) {
                            if (model.getList().size() < pageSize) {
                                hasMore = false;
                            }
                            for (TravelMyTeamData.ListBean bean : model.getList()) {
                                list.add(bean);
                            }
                        }
                    } else {
                        if (model.getList() != null) {
                            if (model.getList().size() < pageSize) {
                                hasMore = false;
                            }
                            for (TravelMyTeamData.ListBean bean : model.getList()) {
                                list.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Moved forward only here, so a failed or empty first-page request asks for
                    // the same page again next time.
                    pageIndex++;
                }
                // Called in both branches so the header or footer closes whether the list or the
                // placeholder is shown.
                mPtrFrame.refreshComplete();
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // The pull indicator is closed before the base failure handling runs; pageIndex
                // and list stay as they were.
                mPtrFrame.refreshComplete();
                return super.onFailure(context, code, msg);
            }
        });
    }
}
