/*
 * Drives a sign-in and task screen whose data is loaded from the server in a fixed chain. A
 * pull-to-refresh, fired automatically once shortly after init2, calls loadSignInStatus. Its
 * success handler stores the shared status field, sets the sign-in button, and marks the first num
 * of seven day cells. It then calls loadTasks, which builds both list adapters and hands the
 * stored status to TaskAdapter. A successful signIn, started from the header button or the first
 * daily-task row, posts MessageEvent(3000) and reruns the same chain, so every view is rebuilt
 * from fresh server data.
 */
package rw.android.com.qz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.adapter.RedBagTaskAdapter;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.model.RedEnveloperainisSignInData;
import rw.android.com.qz.model.RedEnveloperaintaskData;
import rw.android.com.qz.util.ToastUtil;
import rw.android.com.qz.view.MylListView;

public class RedPacketMoreChanceActivity extends BaseActivity
        implements OnClickListener {

    /**
     * These view fields are assigned by RedPacketMoreChanceActivity_ViewBinding, so a renamed
     * field or id must be changed there as well.
     */
    @BindView(R.id.toobar_left_back)
    ImageView toobar_left_back;

    @BindView(R.id.sign_in)
    ImageView sign_in;

    //签到的次数
    @BindView(R.id.day)
    TextView day;
    /**
     * The seven day cells: resetDayBackgrounds sets all of them to the unchecked image, then
     * loadSignInStatus marks the first num of them as checked.
     */
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.five)
    TextView five;
    @BindView(R.id.six)
    TextView six;
    @BindView(R.id.seven)
    TextView seven;

    @BindView(R.id.day_task)
    MylListView day_task;
    @BindView(R.id.activity_task)
    MylListView activity_task;

    //签到任务的状态（从服务器获取）：0未签到，否则已签到
    private int status;

    /**
     * Both list references are replaced by the server's lists on each loadTasks, so the empty
     * initial lists only matter before the first load finishes.
     */
    private TaskAdapter dayTaskAdapter;
    private List<RedEnveloperaintaskData.ListEveryBean> dayTaskList = new ArrayList<>();

    private RedBagTaskAdapter activityTaskAdapter;
    private List<RedEnveloperaintaskData.ListEndBean> activityTaskList = new ArrayList<>();

    @BindView(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_red_more_chance_layout;
    }

    /**
     * Sets up the toolbar and pull-to-refresh, then schedules the first data load; the sign-in and
     * back buttons get their click handlers here.
     */
    @Override
    public void init2(Bundle savedInstanceState) {

        toobar_left_back.setImageResource(R.drawable.back_left);
        setToolbarStyle(2);
        setTitle("\u6d3b\u52a8\u4efb\u52a1");

        // In this pull-to-refresh library, 0.8 means a refresh starts once the header is pulled to
        // 80% of its height; with pull-to-refresh off it fires on release rather than mid-pull.
        // The close durations are in milliseconds.
        mPtrFrame.setRatioOfHeaderHeightToRefresh(0.8f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // The header is closed at once, before the request is sent, so it never waits on
                // the network; the data arrives later through the callbacks.
                mPtrFrame.refreshComplete();
                //刷新签到状态
                loadSignInStatus();
            }
        });

        // The first load goes through this auto refresh 100 ms after setup; it triggers
        // onRefreshBegin just as a manual pull would.
        mPtrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        }, 100);

        sign_in.setOnClickListener(this);
        // Leaving posts the same MessageEvent(3000) that a successful sign-in posts.
        toobar_left_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBusHelper.post(new MessageEvent(3000));
            }
        });
    }

    /**
     * Asks the server whether today is signed in and how many days are counted, updates the
     * header, then chains into loadTasks.
     */
    private void loadSignInStatus(){
        ApiService.getInstance().isSignIn(this, new BaseHttpCallbackListener<RedEnveloperainisSignInData>() {
            @Override
            public Void onSuccess(RedEnveloperainisSignInData data) {


                status = data.getStatus();
                // A status of 0 leaves the button clickable; any other value swaps the image and
                // disables clicks, so onClick cannot start a second signIn.
                if (status == 0){
                    sign_in.setImageResource(R.mipmap.redpacket_quest_btn);
                    sign_in.setClickable(true);
                } else {

                    sign_in.setImageResource(R.mipmap.redpacket_quest_registered);

                    sign_in.setClickable(false);
                }
                // The number is shown as-is. For example, num = 3 checks cells one, two and three;
                // 0, negatives or anything above 7 fall to default and leave all seven unchecked.
                int num = data.getNum();
                day.setText(num + "");
                // The reset is needed because cells keep their backgrounds across refreshes;
                // without it, a lower count would still show the old checked cells.
                resetDayBackgrounds();
                switch (num) {
                    case 1:
                        one.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        break;
                    case 2:
                        one.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        two.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        break;
                    case 3:
                        one.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        two.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        three.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        break;
                    case 4:
                        one.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        two.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        three.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        four.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        break;
                    case 5:
                        one.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        two.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        three.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        four.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        five.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        break;
                    case 6:
                        one.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        two.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        three.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        four.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        five.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        six.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        break;
                    case 7:
                        one.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        two.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        three.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        four.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        five.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        six.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        seven.setBackgroundResource(R.mipmap.redpacket_quest_checkin);
                        break;
                    default:
                        break;
                }

                // Called only after status has been set above, because TaskAdapter copies status
                // when it is built.
                loadTasks();
                return null;
            }
        });
    }

    /**
     * Sends the sign-in request; on success it shows a toast, posts MessageEvent(3000) and reloads
     * status, which rebuilds both lists with the new status.
     */
    private void signIn() {
        ApiService.getInstance().signIn(this, new BaseHttpCallbackListener<RedEnveloperainisSignInData>() {
            @Override
            public Void onSuccess(RedEnveloperainisSignInData data) {

                ToastUtil.showToast("\u7b7e\u5230\u6210\u529f");

                EventBusHelper.post(new MessageEvent(3000));

                //刷新签到状态
                loadSignInStatus();
                return null;
            }
        });
    }

    /**
     * Fetches both task lists and builds new adapters for them each time, rather than updating the
     * old adapters in place.
     */
    private void loadTasks(){
        ApiService.getInstance().getRedEnvelopeTask(this, new BaseHttpCallbackListener<RedEnveloperaintaskData>() {
            @Override
            public Void onSuccess(RedEnveloperaintaskData data) {

                //每日任务
                dayTaskList = data.getList_every();
                //活动任务
                activityTaskList = data.getList_end();

                // The adapter receives status as an int copy, so it only sees a later change when
                // loadSignInStatus runs again and triggers a new loadTasks.
                dayTaskAdapter = new TaskAdapter(RedPacketMoreChanceActivity.this, dayTaskList, status);
                day_task.setAdapter(dayTaskAdapter);

                activityTaskAdapter = new RedBagTaskAdapter(RedPacketMoreChanceActivity.this, activityTaskList);
                activity_task.setAdapter(activityTaskAdapter);

                return null;
            }
        });
    }

    /**
     * Only sign_in is handled here; the back button has its own listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_in:
                signIn();
                break;

            default:
                break;
        }
    }

    /**
     * Puts all seven day cells back to the unchecked image before the current count is applied.
     */
    private void resetDayBackgrounds() {
        one.setBackgroundResource(R.mipmap.redpacket_quest_notsignin);
        two.setBackgroundResource(R.mipmap.redpacket_quest_notsignin);
        three.setBackgroundResource(R.mipmap.redpacket_quest_notsignin);
        four.setBackgroundResource(R.mipmap.redpacket_quest_notsignin);
        five.setBackgroundResource(R.mipmap.redpacket_quest_notsignin);
        six.setBackgroundResource(R.mipmap.redpacket_quest_notsignin);
        seven.setBackgroundResource(R.mipmap.redpacket_quest_notsignin);
    }

    /**
     * Renders the daily tasks. Position 0 is always drawn as the sign-in row, whatever task it
     * holds. Every later row shows its count, and only a task whose id is 2 gets a row click.
     */
    public class TaskAdapter extends BaseAdapter {
        private Context mContext;
        private List<RedEnveloperaintaskData.ListEveryBean> tasks;
        private int status;
        public TaskAdapter(Context mContext, List<RedEnveloperaintaskData.ListEveryBean> tasks, int status) {
            this.mContext = mContext;
            this.tasks = tasks;
            this.status = status;
        }


        @Override
        public int getCount() {
            return tasks.size();
        }

        @Override
        public Object getItem(int i) {
            return tasks.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Uses the ViewHolder pattern: child views are looked up once per inflated row and
            // kept in the tag, so recycled rows skip the findViewById calls.
            ViewHolder holder;
            if (view== null){

                view = LayoutInflater.from(mContext).inflate(R.layout.ac_red_bag_task_item, null, false);
                holder = new ViewHolder();
                holder.relative = view.findViewById(R.id.relative);
                holder.image1 = view.findViewById(R.id.image1);
                holder.linear = view.findViewById(R.id.linear);
                holder.title = view.findViewById(R.id.title);
                holder.contentText = view.findViewById(R.id.content);
                holder.number = view.findViewById(R.id.number);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }
            holder.title.setText(tasks.get(i).getTaskname());
            holder.contentText.setText(tasks.get(i).getTaskcon());
            ImageLoader.loadImage(mContext, tasks.get(i).getIcon(), holder.image1);

            // The first row hides the count and its button follows status: while unsigned (0) it
            // gets the active image and calls signIn on click.
            if (i == 0){
                holder.number.setVisibility(View.GONE);
                // Listeners are set or cleared in every branch because a recycled view may still
                // carry a listener from another position.
                holder.relative.setOnClickListener(null);
                if (status == 0){//当日未签到
                    holder.linear.setBackgroundResource(R.mipmap.redpacket_quest_btn);
                    holder.linear.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            signIn();
                        }
                    });
                } else {//当日已签到
                    holder.linear.setBackgroundResource(R.mipmap.redpacket_quest_registered);
                    holder.linear.setOnClickListener(null);
                }
            } else {

                // Only a task with id 2 opens FullWebViewActivity with a fixed url and title;
                // every other row has its row click cleared.
                if (tasks.get(i).getId() == 2){//id为2的任务（分享好友）：点击整行打开分享页面
                    holder.relative.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, FullWebViewActivity.class);
                            intent.putExtra("url", "http://203.0.113.10/ShareStyle.html");
                            intent.putExtra("title", "\u5206\u4eab\u597d\u53cb");
                            ActivityUtils.startActivity(intent);
                        }
                    });
                } else {
                    holder.relative.setOnClickListener(null);
                }

                // These three lines undo the first-row setup in case this view was recycled from
                // position 0.
                holder.number.setVisibility(View.VISIBLE);
                holder.linear.setBackgroundResource(R.mipmap.redpacket_quest_bg);
                holder.linear.setOnClickListener(null);
                holder.number.setText(tasks.get(i).getNums());
            }

            return view;
        }

        /**
         * Holds the row's child views so that getView can reuse them.
         */
        class ViewHolder{

            private RelativeLayout relative;
            private LinearLayout linear;
            private  TextView title, number;
            private  TextView contentText;
            private ImageView image1;
        }
    }
}
