/*
 * Shows downloadable share images in a banner, saves the selected one as a JPEG and opens a share
 * panel for it. loadShareImages fetches base64 images, fills imageBeans, sizes the custom
 * indicator and builds the banner. mPosition follows the selected page. Tapping save checks
 * storage permission, asking for it with requestCode if needed. After a grant it decodes the
 * selected image, writes it under UserManager's save path, asks the media scanner to index it and
 * calls shareImage. shareImage reads the same file path back.
 */
package rw.android.com.qz.activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mob.MobSDK;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.bean.NearbyScenicSpotDataBean;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.GetShareImageData;
import rw.android.com.qz.view.IndicatorView;

public class InvitationFriendActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "InvitationFriendActivity";
    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.banner_view)
    BannerViewPager<NearbyScenicSpotDataBean, BannerHolder> mViewPager;
    /**
     * Filled only by loadShareImages; it stays empty until the response arrives.
     */
    ArrayList<NearbyScenicSpotDataBean> imageBeans = new ArrayList<>();
    /**
     * Index of the selected banner page; it is also the file name suffix for saving and sharing.
     */
    private int mPosition = 0;
    /**
     * The same code is sent with each permission request and checked in
     * onRequestPermissionsResult.
     */
    int requestCode = 11;
    /**
     * Set by BannerHolder.onBind to the most recently bound image view; saveBitmap only uses it to
     * check that some page was shown.
     */
    ImageView currentImage;

    @Override
    public void init2(Bundle bundle) {
        setToolbarStyle(2);
        setTitle("分享好友");
        loadShareImages();
        save.setOnClickListener(this);
    }

    private void loadShareImages() {
        ApiService.getInstance().getShareImage(this, new BaseHttpCallbackListener<GetShareImageData>() {
            @Override
            public Void onSuccess(GetShareImageData result) {
                // Each returned entry becomes one bean holding its base64 image string.
                for (int i = 0; i < result.getImage().size(); i++) {
                    NearbyScenicSpotDataBean bean = new NearbyScenicSpotDataBean();
                    bean.setImg(result.getImage().get(i).getShareImg());
                    imageBeans.add(bean);
                }
                // The custom indicator gets one dot per image and starts at the current position.
                indicatorView.setIndicatorCount(imageBeans.size());
                indicatorView.setCurIndicatorIndex(mPosition);
                // Pages auto-advance every 3000 ms without wrapping, and neighbouring pages show
                // at the edges through the reveal width. The banner's own indicator is hidden
                // because IndicatorView is used instead.
                mViewPager.setIndicatorStyle(0).setHolderCreator(() -> createHolder()).setInterval(3000).setCanLoop(false)
                        .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                        .setRevealWidth(getResources().getDimensionPixelOffset(R.dimen.dp_20))
                        .setIndicatorVisibility(View.GONE)
                        .setIndicatorColor(Color.parseColor("#7C7C7C"), Color.parseColor("#ffffff"))
                        .setPageStyle(8)
                        .create(imageBeans);

                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int position) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps mPosition and the custom indicator in step with the page the user
                        // lands on.
                        mPosition = position;
                        indicatorView.setCurIndicatorIndex(position);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });

                mViewPager.startLoop();
                return null;
            }

            private BannerHolder createHolder() {
                return new BannerHolder(InvitationFriendActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                // Guards the list lookup; before images load the size is 0, so mPosition 0 fails
                // this check and only a toast is shown.
                if (mPosition < 0 || mPosition >= imageBeans.size()) {
                    ToastUtils.showShort("获取失败");
                    break;
                }
                int permission = android.support.v4.content.ContextCompat.checkSelfPermission(getApplication(),
                        WRITE_EXTERNAL_STORAGE);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    // The image is decoded again from the stored base64 string rather than taken
                    // from the visible view.
                    Bitmap bitmap = decodeBitmap(imageBeans.get(mPosition).getImg());
                    saveBitmap(bitmap);
                } else {
                    // The result arrives in onRequestPermissionsResult, which then saves.
                    ActivityCompat.requestPermissions(this,
                            new String[]{WRITE_EXTERNAL_STORAGE},
                            requestCode);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            // An empty grantResults array means the request was interrupted and is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Bitmap bitmap = decodeBitmap(imageBeans.get(mPosition).getImg());
                saveBitmap(bitmap);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    WRITE_EXTERNAL_STORAGE)) {
                new AlertDialog.Builder(this)
                        .setMessage("需要SD卡权限保存图片")
                        .setPositiveButton("OK", (dialog, which) -> requestStoragePermission(dialog, which))
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * The dialog and button arguments are ignored; it re-requests with the same code so the result
     * flows back to onRequestPermissionsResult.
     */
    private void requestStoragePermission(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this,
                new String[]{WRITE_EXTERNAL_STORAGE},
                requestCode);
    }


    // 保存bitmap到本地
    private void saveBitmap(Bitmap bitmap) {
        // Saving needs at least one bound banner page; otherwise only the "获取失败" toast is shown.
        if (currentImage != null) {
            String savePath;
            savePath = UserManager.getSavePath();
            if (FileUtils.createOrExistsDir(savePath)) {
                // For mPosition 2 the file is savePath + "/_qushe2.JPEG".
                String fileName = "/_qushe" + mPosition + ".JPEG";
                String file = savePath + fileName;
                // The last argument asks ImageUtils to recycle the bitmap after writing, so it
                // must not be used afterwards.
                if (ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, true)) {
                    // The scan broadcast makes the new file visible to gallery apps.
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri localUri = Uri.fromFile(new File(file));
                    localIntent.setData(localUri);
                    this.sendBroadcast(localIntent);
                    // Sharing starts only after a successful save, since it shares the file
                    // written here.
                    shareImage();
                } else {
                    ToastUtils.showShort("保存图片失败！");
                }
            } else {
                ToastUtils.showShort("获取SD失败！");
            }
        } else {
            ToastUtils.showShort("获取失败");
        }
    }

    /**
     * Base64.decode throws on malformed input, and decodeByteArray returns null when the bytes are
     * not an image.
     */
    public Bitmap decodeBitmap(String base64){
        byte []asBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(asBytes, 0, asBytes.length);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.ac_invatation_friend_layout;
    }

    public class BannerHolder implements com.zhpan.bannerview.holder.ViewHolder<NearbyScenicSpotDataBean> {

        private Context mContext;

        public BannerHolder(Context context) {
            mContext = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.ac_carouse_item;
        }

        @Override
        public void onBind(View view, NearbyScenicSpotDataBean data, int position, int size) {
            // Each bind overwrites currentImage, so it follows whichever page was bound last.
            currentImage = view.findViewById(R.id.image);
            Bitmap bitmap = decodeBitmap(data.getImg());
            currentImage.setImageBitmap(bitmap);
        }

        /**
         * Same decoding as the outer decodeBitmap, so it has the same failure cases.
         */
        public Bitmap decodeBitmap(String base64){
            byte []asBytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(asBytes, 0, asBytes.length);
        }
    }

    /**
     * 分享
     */
    private void shareImage() {
        OnekeyShare oks = new OnekeyShare();
        oks.setDisappearShareToast(true);
        // Only the two Wechat platforms are switched to image sharing from the saved file; other
        // platforms keep the default parameters.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(WechatMoments.NAME)) {
                    // This path must match the one built in saveBitmap, or the shared file will
                    // not exist.
                    String savePath = UserManager.getSavePath() + "/_qushe" + mPosition + ".JPEG";
                    paramsToShare.setImagePath(savePath);
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                } else if (platform.getName().equals(Wechat.NAME)) {
                    String savePath = UserManager.getSavePath() + "/_qushe" + mPosition + ".JPEG";
                    paramsToShare.setImagePath(savePath);
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
            }
        });
        // Share outcomes are only logged, with the platform action code and result map or error
        // message.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e(TAG, "分享成功==》 " + i + " == " + hashMap.toString());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e(TAG, "分享失败==》 " + i + " == " + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e(TAG, "分享取消==》 " + i);
            }
        });
        oks.show(MobSDK.getContext());
    }
}
