/*
 * Profile tab fragment. initData fills the user code, level name and portrait from
 * UserManager.getUserInfo. One onViewClicked handler serves all twelve bound click targets by
 * switching on the view id. Only four ids lead anywhere: three open screens, and stv_out asks
 * before logging out.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.BindView;
import butterknife.OnClick;

import rw.android.com.qz.R;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.dialog.SureDialog;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.ui.activity.TransferAccountActivity;
import rw.android.com.qz.ui.activity.UserInfoActivity;
import rw.android.com.qz.ui.activity.WithdrawActivity;

/**
 * The old "mine" tab, replaced by fragment.NewMineFragment and no longer placed anywhere. It shows
 * the user code and level; the portrait opens the profile, the recharge and withdraw icons their
 * screens, and the last row logs out. The old tab's other rows have no recorded target.
 */
public class FourthFragment extends BaseFragment {

    @BindView(R.id.iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.tv_user_code)
    TextView mTvUserCode;
    @BindView(R.id.tv_lv)
    TextView mTvLV;
    @BindView(R.id.ll_btn_1)
    LinearLayout mLlBtn1;
    @BindView(R.id.ll_btn_3)
    LinearLayout mLlBtn3;
    @BindView(R.id.iv_cz)
    ImageView mIvCz;
    @BindView(R.id.iv_tx)
    ImageView mIvTx;
    @BindView(R.id.stv_btn_1)
    SuperTextView mStvBtn1;
    @BindView(R.id.stv_btn_2)
    SuperTextView mStvBtn2;
    @BindView(R.id.stv_btn_3)
    SuperTextView mStvBtn3;
    @BindView(R.id.stv_btn_4)
    SuperTextView mStvBtn4;
    @BindView(R.id.stv_btn_5)
    SuperTextView mStvBtn5;
    @BindView(R.id.stv_btn_6)
    SuperTextView mStvBtn6;
    @BindView(R.id.stv_out)
    SuperTextView mStvOut;

    @Override
    protected int getLayoutId3() {
        return R.layout.a_fragment_fourth;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // getUserInfo must return a user here, because its result is used without a null check.
        UserInfoData userInfo = UserManager.getUserInfo();
        mTvUserCode.setText(userInfo.getUserCode());
        mTvLV.setText(userInfo.getLevelName());
        // Glide is called only when there is a picture; with none, the portrait keeps the image
        // set by the layout.
        if (userInfo.getUserPic() != null) {
            Glide.with(this).load(userInfo.getUserPic()).into(mIvPortrait);
        }
    }

    @OnClick({R.id.iv_portrait, R.id.ll_btn_1, R.id.ll_btn_3, R.id.iv_cz, R.id.iv_tx, R.id.stv_btn_1,
            R.id.stv_btn_2, R.id.stv_btn_3, R.id.stv_btn_4, R.id.stv_btn_5, R.id.stv_btn_6, R.id.stv_out})
    public void onViewClicked(View view) {
        // ll_btn_1, ll_btn_3 and stv_btn_1 to stv_btn_6 fall through to default, so tapping them
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_portrait:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.iv_cz:
                startActivity(new Intent(getActivity(), TransferAccountActivity.class));
                break;
            case R.id.iv_tx:
                startActivity(new Intent(getActivity(), WithdrawActivity.class));
                break;
            case R.id.stv_out:
                // Logout waits for the dialog's yes button; dismissing the dialog leaves the user
                // logged in.
                SureDialog dialog = new SureDialog(getActivity());
                dialog.setMessage("是否退出登录？");
                dialog.setYes("确定", new SureDialog.YesListener() {
                    @Override
                    public void onYes() {
                        UserManager.logout();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }
}
