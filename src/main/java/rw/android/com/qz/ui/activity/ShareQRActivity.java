/*
 * Shows the current user's invitation code and a QR code for their registration link, and lets the
 * user copy the link or save an image. initView fetches the user info; until that succeeds
 * userInfo stays null and both buttons do nothing. Saving needs the write-storage permission. With
 * the permission already granted it saves at once. Otherwise it requests the permission, and
 * onRequestPermissionsResult either resumes the save or, when the system allows a rationale,
 * explains why and asks again.
 */
package rw.android.com.qz.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.UserInfoData;

public class ShareQRActivity extends BaseActivity {
    @BindView(R.id.tv_text_1)
    TextView mTvText1;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    /**
     * Set only by the user-info success callback, and also serves as the ready flag for the button
     * handler.
     */
    private UserInfoData userInfo;
    /**
     * Matched in onRequestPermissionsResult to pick out this activity's storage request.
     */
    int storagePermissionRequestCode = 11;

    @Override
    public void initView() {
        super.initView();
        ApiService.getInstance().getUserInfo(this, new BaseHttpCallbackListener() {
            @Override
            public Void onSuccess(Object object) {
                return onData((UserInfoData) object);
            }

            public Void onData(UserInfoData object) {
                // Keeps the data on the activity and in UserManager before drawing, so the copy
                // button uses the same link that the QR image encodes.
                userInfo = object;
                UserManager.saveUserInfo(object);
                mTvText1.setText(object.getRecommendationCode());
                // The QR bitmap is square, 150 dp per side converted to pixels.
                Bitmap qrCodeBitmap = CodeUtils.createImage(object.getRegisterLink(), UserManager.dp2px(ShareQRActivity.this, 150), UserManager.dp2px(ShareQRActivity.this, 150), null);
                mIvQrCode.setImageBitmap(qrCodeBitmap);
                return null;
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_share_qr;
    }

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(1);
        setTitle("邀请好友");
    }

    @OnClick({R.id.tv_copy, R.id.tv_save})
    public void onViewClicked(View view) {
        if (userInfo == null)
            return;
        switch (view.getId()) {
            case R.id.tv_copy:
                UserManager.copyToClipboard(this, userInfo.getRegisterLink());
                ToastUtils.showShort("已复制到粘贴板");
                break;
            case R.id.tv_save:
                // The permission is checked on every tap because it can be revoked between taps.
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已有权限
                    saveQrCode();
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == storagePermissionRequestCode) {
            // An empty grantResults array, which occurs when the request is interrupted, is
            // handled as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//权限申请成功
                saveQrCode();
            } else {//权限申请失败
                // When this returns false, no dialog is shown and the denial ends here.
                boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (showRequestPermission) { //说明权限用途后再次申请
                    new AlertDialog.Builder(this)
                            .setMessage("需要SD卡权限保存图片")
                            // request the permission again when the user taps OK
                            .setPositiveButton("OK", (dialog, which) -> requestStoragePermission())
                            .setNegativeButton("Cancel", null)
                            .create()
                            .show();
                }
            }
        }
    }

    private void saveQrCode() {
        // The saved picture is whatever is currently drawn in the whole window, not a separate
        // render of the QR bitmap.
        getWindow().getDecorView().setDrawingCacheEnabled(true);//设置缓存
        Bitmap bitmap = getWindow().getDecorView().getDrawingCache();
        if (bitmap != null) {
            String path;
            if (FileUtils.createOrExistsDir(path = UserManager.getImageSaveDir())) {
                // The file name is fixed, so every save targets the same path in the image
                // directory.
                path += "/_qz.JPEG";
                Log.i("图片地址", path);
                if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, false)) {
                    ToastUtils.showShort("保存图片成功！");
                    // The scan broadcast asks the media scanner to index the new file so gallery
                    // apps can list it.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(path));
                    intent.setData(uri);
                    sendBroadcast(intent);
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
}
