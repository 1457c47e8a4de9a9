/*
 * Shows the group creation form, with a grid of entries and start and end time fields that are
 * filled from a date-and-hour picker. init2 sets the toolbar and title, fills the grid adapter
 * with seven strings and routes the two time views to onClick. onClick stores the tapped view in
 * timeTarget and builds a new picker. When the picker's confirm button returns data, the chosen
 * time is formatted and written into that stored view. timeTarget is the only state shared between
 * the click and the callback, so it is set before the picker is shown.
 */
package rw.android.com.qz.GroupBuy.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rw.android.com.qz.GroupBuy.adapter.VisitPersonAdapter;
import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.view.MyGridView;

/**
 * 创建拼团
 */
public class CreateGroupBuyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price_ori)
    TextView tvPriceOri;
    @BindView(R.id.tv_price_now)
    TextView tvPriceNow;
    @BindView(R.id.tv_chose)
    TextView tvChose;
    @BindView(R.id.tv_visit)
    TextView tvVisit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.ck_f)
    CheckBox ckF;
    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.gridview)
    MyGridView gridview;


    /**
     * Receives list in init2 and feeds the grid.
     */
    private VisitPersonAdapter gridAdapter;
    private List<String> list = new ArrayList<>();
    /**
     * Rebuilt on every showTimePicker call; the confirm and cancel handlers read this field, so
     * they act on the picker built most recently.
     */
    private TimePickerView timePicker;
    /**
     * The time view tapped last; the picker's select callback writes into it.
     */
    private TextView timeTarget;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(3);
        setTitle("创建拼团");
        gridAdapter = new VisitPersonAdapter(this);
        gridview.setAdapter(gridAdapter);
        // The loop yields "0" to "6", so the grid gets seven cells.
        for (int i = 0; i < 7; i++) {
            list.add(i + "");
        }
        gridAdapter.setList(list);
        gridAdapter.notifyDataSetChanged();

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // Only the start-time and end-time views are routed to onClick. The others get no
        // listener here.
        tvStartTime.setOnClickListener(this::onClick);
        tvEndTime.setOnClickListener(this::onClick);


    }

    @Override
    public int getLayoutId2() {
        return R.layout.acti_create_group;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the start and end time fall through with no action.
        switch (v.getId()) {
            case R.id.tv_start_time://开始时间
            case R.id.tv_end_time:
                // Both ids share this branch; the cast holds because both fields are bound as
                // TextView, and storing the view lets one picker serve both fields.
                timeTarget = (TextView) v;
                showTimePicker();

                break;
        }
    }

    private void showTimePicker() {
        // The picker opens on the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the 1 here and the 2 below select the second and
        // third months; the two calendars bound what the wheels can reach.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the picked time into whichever view onClick stored.
                timeTarget.setText(formatDate(date));
            }
        }).setDividerColor(0xFFFFFFFF)
                .setTextColorCenter(0xFFCCCCCC)
                .setLineSpacingMultiplier(1.6f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .setLayoutRes(R.layout.pop_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // These ids must exist in pop_time; if one is missing, findViewById
                        // returns null and the setOnClickListener call below throws.
                        final TextView submit = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//点击确定事件
                                // Confirm runs returnData before dismissing, while cancel only dismisses.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {//点击取消事件
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D).build();
        // Shown straight after build, so each tap on a time field builds and shows a new picker.
        timePicker.show();
    }

    //格式化时间
    private String formatDate(Date date) {
        // A new formatter is made on every call. The pattern gives a four-digit year, a two-digit
        // month and day, and a 24-hour clock, so a time at 3 pm shows its hour as "15".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
}
