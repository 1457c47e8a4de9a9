/*
 * Registers a WeChat receiving account from two inputs: a nickname and the payload of a WeChat
 * payment QR code. Tapping the picture offers two sources, a camera scan or an album pick. Both
 * start with the same request code, so onActivityResult routes on the result code. An album image
 * is compressed with Luban and decoded with CodeUtils.analyzeBitmap, while a scan's decoded text
 * comes back in the result extras. Both paths end in setUrl, which fills qrUrl. Submit needs both
 * the nickname and qrUrl; on success it posts MessageEvent 1001 and closes.
 */
package rw.android.com.qz.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.model.StringMsgData;
import rw.android.com.qz.widget.dialog.StringListDialog;

public class EditWxAccountActivity extends BaseActivity {

    /**
     * Nickname input. Submit checks and sends its text untrimmed as PayName.
     */
    @BindView(R.id.et_text_1)
    EditText mEtText1;
    /**
     * Tapping opens the source chooser. After a payload is accepted, it shows a QR code redrawn
     * from that payload rather than the picked photo.
     */
    @BindView(R.id.add_pic)
    ImageView mAddPic;
    @BindView(R.id.stv_submit)
    SuperTextView mStvSubmit;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("新增微信收款账户");
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_edit_wx_account;
    }

    @OnClick({R.id.stv_submit, R.id.add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_submit:
                // The nickname is checked before the QR code, so only the first missing item is
                // reported per tap.
                if (TextUtils.isEmpty(mEtText1.getText().toString())) {
                    ToastUtils.showShort("请填写微信昵称");
                    return;
                }
                if (TextUtils.isEmpty(qrUrl)) {
                    ToastUtils.showShort("请上传微信二维码");
                    return;
                }
                // The base parameters from UserManager get four fields. PayOrder and PayPic are
                // fixed strings, and only PayName and PayUrl come from the user.
                Map<String, Object> map = UserManager.getBaseParams();
                map.put("PayOrder", "1");
                map.put("PayName", mEtText1.getText().toString());
                map.put("PayUrl", qrUrl);
                map.put("PayPic", "11");


                // Only onSuccess is overridden, so any other outcome falls to
                // BaseHttpCallbackListener's default handling.
                ApiService.getInstance().addReceivingAccount(this, map, new BaseHttpCallbackListener<BaseData>() {
                    @Override
                    public Void onSuccess(BaseData result) {
                        EventBusHelper.post(new MessageEvent(1001));
                        finish();
                        return null;
                    }
                });
                break;
            case R.id.add_pic:
                // The type field of each entry (0 or 1) is what onSelect branches on; the first
                // constructor argument is left empty.
                List<StringMsgData> mDataList = new ArrayList<>();
                mDataList.add(new StringMsgData("", "识别二维码", 0));
                mDataList.add(new StringMsgData("", "相册", 1));
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new StringListDialog(this, mDataList, new StringListDialog.SelectListener() {
                    @Override
                    public void onSelect(StringMsgData modelBean) {
                        if (modelBean.getType() == 0) {
                            launchIntent = new Intent(EditWxAccountActivity.this, CaptureActivity.class);
                            // Both options use CAMERA_SCAN_CODE. onActivityResult tells them apart
                            // by the picker's RESULT_CODE_ITEMS, not by the request code.
                            startActivityForResult(launchIntent, CAMERA_SCAN_CODE);
                        } else if (modelBean.getType() == 1) {
                            launchIntent = new Intent(EditWxAccountActivity.this, ImageGridActivity.class);
                            // Cropping is turned off so the picked image comes back whole for
                            // decoding.
                            ImagePicker.getInstance().setCrop(false);
                            startActivityForResult(launchIntent, CAMERA_SCAN_CODE);
                        }
                    }
                })).show();
                break;
        }
    }

    /**
     * Shared by the scanner and the album picker.
     */
    private static final int CAMERA_SCAN_CODE = 1114;
    /**
     * Holds the most recent compressed file Luban produced.
     */
    private File imageFile;
    private Intent launchIntent;
    /**
     * Null until setUrl accepts a payload; submit refuses to send while it is empty.
     */
    private String qrUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CODE_ITEMS marks the picker's return. Any other result code with CAMERA_SCAN_CODE
        // is read as scanner output.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == CAMERA_SCAN_CODE) {
                // Reads the picked items stored under EXTRA_RESULT_ITEMS; their paths are
                // collected below.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                //设置二维码图片
                List<String> paths = new ArrayList<>();
                // Every picked item is queued. Luban reports each file through onSuccess
                // separately, so whichever valid decode lands last stays in qrUrl.
                for (ImageItem i : images) {
                    paths.add(i.path);
                }
                // With ignoreBy(100), files under 100 KB are passed through without compression.
                Luban.with(this)
                        .load(paths)
                        .ignoreBy(100)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Empty paths and paths ending in .gif, compared in lower case,
                                // are left uncompressed.
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onSuccess(File file) {
                                imageFile = file;
                                com.blankj.utilcode.util.LogUtils.d(file.getPath());
                                // Decoding runs on the compressed copy, not the original path.
                                CodeUtils.analyzeBitmap(imageFile.getPath(), new CodeUtils.AnalyzeCallback() {
                                    @Override
                                    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                        com.blankj.utilcode.util.LogUtils.d(result);
                                        setUrl(result);
                                    }

                                    @Override
                                    public void onAnalyzeFailed() {
                                        ToastUtils.showShort("识别二维码失败，请上传正确的二维码");
                                    }
                                });
                            }

                            @Override
                            public void onStart() {
                            }

                            // A compression error ends the flow with no message and leaves qrUrl
                            // unchanged.
                            @Override
                            public void onError(Throwable e) {
                            }

                        })
                        .launch();
            } else {
                // Reached when RESULT_CODE_ITEMS comes back without data or with another request code.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAMERA_SCAN_CODE) {
            // A scan that returns no data ends silently. No extras shows the failure message.
            // Other result types than success and failure do nothing.
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                ToastUtils.showShort("识别二维码失败，请上传正确的二维码");
                return;
            }
            // RESULT_TYPE is read twice. A success hands RESULT_STRING to setUrl, a failure shows
            // a toast, and any other type is ignored.
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                setUrl(bundle.getString(CodeUtils.RESULT_STRING));
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                ToastUtils.showShort("识别二维码失败，请上传正确的二维码");
            }
        }
    }

    private void setUrl(String result) {
        if (!result.contains("wxp://"))
            ToastUtils.showShort("识别二维码失败，请上传正确的微信二维码");
        else {
            qrUrl = result;
            //生成二维码
            mAddPic.setImageBitmap(CodeUtils.createImage(qrUrl, UserManager.dp2px(this, 140.0F), UserManager.dp2px(this, 140.0F), null));
        }
    }
}
