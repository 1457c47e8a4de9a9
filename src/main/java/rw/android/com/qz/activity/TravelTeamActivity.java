/*
 * Shows the user's team summary: avatar, nickname, two card counts, two member counts and a
 * membership title. init2 requests the data once through ApiService.getTravelMyTeam, and the
 * success callback fills the bound views. The two look links open TravelTeamListActivity and tell
 * it which team level to list through the key_type extra.
 */
package rw.android.com.qz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.model.TravelMyTeamData;

public class TravelTeamActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toobar_left_back)
    ImageView toobarLeftBack;
    @BindView(R.id.toobar_left_text)
    TextView toobarLeftText;
    @BindView(R.id.ll_toobar_content)
    LinearLayout llToobarContent;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_right_button)
    ImageView toolbarRightButton;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.person_image)
    CircleImageView personImage;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_zt)
    TextView tvZt;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.tv_jt)
    TextView tvJt;
    @BindView(R.id.tv_zt_num)
    TextView tvZtNum;
    @BindView(R.id.tv_jt_num)
    TextView tvJtNum;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.tv_p)
    TextView tvP;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(2);
        setTitle("我的团队");

        loadTeamData("");


        // Both links share onClick, which tells them apart by view id.
        tvLook.setOnClickListener(this);
        tvLookT.setOnClickListener(this);
    }

    private void loadTeamData(String level) {
        // Sends 1 and "level1" to getTravelMyTeam. Only onSuccess is overridden, so failures fall
        // to BaseHttpCallbackListener's own handling.
        ApiService.getInstance().getTravelMyTeam(this, 1, "level1", new BaseHttpCallbackListener<TravelMyTeamData>() {
            @Override
            public Void onSuccess(TravelMyTeamData o) {
                // When the portrait address equals this fixed placeholder picture, the bundled
                // default icon is set instead of loading the remote image.
                if ("http://203.0.113.10//upload/404.png".equals(o.getUser().getUserPic())) {
                    personImage.setImageResource(R.mipmap.default_portrait_icon);
                } else {
                    ImageLoader.load(TravelTeamActivity.this, o.getUser().getUserPic(), personImage);
                }
                name.setText(o.getUser().getNickName());
                // tvZt and tvJt take the level-1 and further-level card counts; tvZtNum and
                // tvJtNum take the l1 and l2 member totals with their labels.
                tvZt.setText(String.format("%d", o.getUser().getTourInfo().getLevel1_card_count()));
                tvJt.setText(String.format("%d", o.getUser().getTourInfo().getLevelmore_card_count()));
                tvZtNum.setText(String.format("直推人数：%d", o.getTotal().getL1_count()));
                tvJtNum.setText(String.format("间推人数：%d", o.getTotal().getL2_count()));
                // Levels 0 to 3 each map to a title. Any other value leaves tvP with the text it
                // already had.
                int card_level = o.getUser().getTourInfo().getCard_level();
                if (card_level == 0) {
                    tvP.setText("普通用户");
                } else if (card_level == 1) {
                    tvP.setText("趣玩家");
                } else if (card_level == 2) {
                    tvP.setText("趣行者");
                } else if (card_level == 3) {
                    tvP.setText("趣团长");
                }
                return null;
            }
        });
    }

    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_look_t)
    TextView tvLookT;

    @Override
    public void onClick(View v) {
        // One Intent serves both links. tv_look sends key_type "level1" and tv_look_t sends
        // "level2"; any other id would start the list with no key_type.
        Intent intent = new Intent(this, TravelTeamListActivity.class);
        switch (v.getId()) {
            case R.id.tv_look:
                intent.putExtra("key_type", "level1");
                break;
            case R.id.tv_look_t:
                intent.putExtra("key_type", "level2");
                break;
        }
        com.blankj.utilcode.util.ActivityUtils.startActivity(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_travel_team_layout;
    }
}
