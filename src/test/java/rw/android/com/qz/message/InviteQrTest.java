package rw.android.com.qz.message;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.ui.activity.AccountHintUIDActivity;
import rw.android.com.qz.ui.activity.ShareQRActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteQrTest extends AppTest {

    @Test
    public void inviteQrShowsTheRegisterLinkToCopyAndSave() throws Exception {
        Map<String, Object> info = server.userInfo(signIn(PHONE));
        ShareQRActivity screen = launch(ShareQRActivity.class);
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        waitUntil("QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(info.get("RegisterLink"), decode(qr));

        click(screen, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(info.get("RegisterLink"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForToast("已复制到粘贴板");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.tv_save);
        waitForToast("保存图片成功！");
        assertTrue(new File(UserManager.getImageSaveDir() + "/_qz.JPEG").length() > 0);
    }

    @Test
    public void alipayUidHintShowsItsQrCode() throws Exception {
        Map<String, Object> info = server.userInfo(signIn(PHONE));
        AccountHintUIDActivity screen = launch(AccountHintUIDActivity.class);
        assertEquals(info.get("ApliayUid"), decode(screen.findViewById(R.id.iv_qr_code)));
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
