/*
 * Reads the spot from the launching Intent in init2, fills the views and keeps id, title and
 * coordinates in fields for later taps. The navigate tap passes title and coordinates on to
 * MapActivity. The date tap opens a picker that stores the chosen day in bookingTime. The reserve
 * tap requires that day, sends it with the spot id, and on success opens the reservation list and
 * closes this screen.
 */
package rw.android.com.qz.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Locale;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.TravelCardInfoData;
import rw.android.com.qz.util.ToastUtil;

/**
 * A scenic spot (extras "id", "title", "image", "rmk1" = introduction, "rmk2" = address, "lat",
 * "lng"): shows it, opens the route, and books a visit on a chosen date (reservePoint).
 */
public class ScenicSpotDetailsActivity extends BaseActivity implements View.OnClickListener {

    private String spotId;
    private String title;
    private String lat;
    private String lng;
    /**
     * Null until a date is picked; reserve refuses to send while it is null or empty.
     */
    private String bookingTime;
    private TextView dateView;

    @Override
    public int getLayoutId2() {
        return R.layout.ac_scenic_spot_details;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("景区详情");
        Intent intent = getIntent();
        spotId = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");

        ImageView image = (ImageView) findViewById(R.id.spot_image);
        String imageUrl = intent.getStringExtra("image");
        // Without an image URL, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(image);
        }
        ((TextView) findViewById(R.id.spot_title)).setText(title);
        ((TextView) findViewById(R.id.spot_address)).setText(intent.getStringExtra("rmk2"));
        ((TextView) findViewById(R.id.spot_intro)).setText(intent.getStringExtra("rmk1"));
        dateView = (TextView) findViewById(R.id.spot_date);
        dateView.setOnClickListener(this);
        findViewById(R.id.spot_navigate).setOnClickListener(this);
        findViewById(R.id.spot_reserve).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spot_navigate:
                // The extras use the same keys MapActivity reads: "title", "lat" and "lng".
                Intent mapIntent = new Intent(this, MapActivity.class);
                mapIntent.putExtra("title", title);
                mapIntent.putExtra("lat", lat);
                mapIntent.putExtra("lng", lng);
                startActivity(mapIntent);
                break;
            case R.id.spot_date:
                pickDate();
                break;
            case R.id.spot_reserve:
                reserve();
                break;
            default:
                break;
        }
    }

    /**
     * Visits can be booked from today on.
     */
    private void pickDate() {
        // The picker opens on today's date.
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month + 1; month index 2 with day 5 yields
                // text ending in "-03-05". The fixed locale keeps the digits Latin whatever the
                // device's locale.
                bookingTime = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                dateView.setText(bookingTime);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The minimum is set one second before now, so today itself stays selectable while earlier
        // days are blocked.
        dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        dialog.show();
    }

    private void reserve() {
        if (TextUtils.isEmpty(bookingTime)) {
            ToastUtil.showToast("请选择预约日期");
            return;
        }
        // The date goes to the server as yyyy-MM-dd text.
        ApiService.getInstance().reservePoint(this, spotId, bookingTime, new BaseHttpCallbackListener<TravelCardInfoData>() {
            @Override
            public Void onSuccess(TravelCardInfoData data) {
                ToastUtil.showToast("预约成功");
                // On success the reservation list opens and this screen closes, so Back does not
                // return to the booked spot.
                startActivity(new Intent(ScenicSpotDetailsActivity.this, MeAppointmentActivity.class));
                finish();
                return null;
            }
        });
    }
}
