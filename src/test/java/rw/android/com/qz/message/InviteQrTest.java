/*
 * Checks that the invite QR screen and the Alipay UID hint both show codes that scan back to the
 * user's RegisterLink and ApliayUid. decode feeds a bitmap's pixels to ZXing, and it is used on
 * the ImageView's bitmap, on the saved file and on a drawing of the whole window. NATIVE graphics
 * mode makes Robolectric render real pixels, which these scans need.
 */
package rw.android.com.qz.message;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import rw.android.com.qz.AppTest;
import rw.android.com.qz.R;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.ui.activity.AccountHintUIDActivity;
import rw.android.com.qz.ui.activity.ShareQRActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sh3: the invite and Alipay-UID codes scan from what the screen shows and from the saved snapshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteQrTest extends AppTest {

    @Test
    public void inviteQrShowsTheRegisterLinkToCopyAndSave() throws Exception {
        // signIn returns the user, and userInfo gives the map holding RegisterLink and ApliayUid.
        Map<String, Object> info = server.userInfo(signIn(PHONE));
        ShareQRActivity screen = launch(ShareQRActivity.class);
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        // The code is generated after launch, so the test waits until the ImageView holds a
        // BitmapDrawable.
        waitUntil("QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(info.get("RegisterLink"), decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));

        click(screen, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(info.get("RegisterLink"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForToast("已复制到粘贴板");

        // The permission is granted before saving so the save goes ahead. The file is then read
        // from getImageSaveDir plus "/_qz.JPEG" and decoded again, which proves the saved image
        // still scans.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, R.id.tv_save);
        waitForToast("保存图片成功！");
        assertEquals(info.get("RegisterLink"), decode(BitmapFactory.decodeFile(UserManager.getImageSaveDir() + "/_qz.JPEG")));
    }

    @Test
    public void alipayUidHintShowsItsQrCode() throws Exception {
        Map<String, Object> info = server.userInfo(signIn(PHONE));
        AccountHintUIDActivity screen = launch(AccountHintUIDActivity.class);
        View shown = screen.getWindow().getDecorView();
        // Draws the decor view into an ARGB bitmap the size of the window. This scans what the
        // screen shows, not a particular view.
        Bitmap shot = Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(shot));
        assertEquals(info.get("ApliayUid"), decode(shot));
        // Submitting only finishes the hint screen.
        click(screen, R.id.stv_submit);
        assertTrue(screen.isFinishing());
    }

    /**
     * Throws ZXing's NotFoundException or a related exception when no code can be read.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        // One int per pixel, row by row. A 300×300 bitmap gives 90,000 entries, and the stride
        // equals the width, so the rows are packed.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white before QRCodeReader looks for a
        // code.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
