/*
 * Drives the avatar change end to end. It writes a 1200×800 blue JPEG into shared pictures, signs
 * in on the Mine tab, taps the avatar, works the picker screen by hand and hands its result back.
 * It then waits for the server's stored UserPic to change. It checks that the stored image is 1000
 * px wide and kept the photo's colour, and waits for the avatar view to show it.
 */
package rw.android.com.qz.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.lzy.imagepicker.ui.ImageGridActivity;

import rw.android.com.qz.R;
import rw.android.com.qz.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics make JPEG encoding, decoding and pixel reads produce real pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest extends FromMineTab {

    @Test
    public void pickCompressAndUploadANewAvatar() throws Exception {
        // The picker lists images from shared storage, so the photo must exist before it opens.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Kept so the wait below can tell when the server has a new picture.
        String before = server.state().userByPhone(PHONE).str("UserPic");

        MainActivity main = openMine(PHONE);
        tapMine(main, R.id.head_pic);
        // Robolectric only records the started activity, so the test launches the picker itself
        // from that intent.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = launch(ImageGridActivity.class, pick);
        GridView grid = findGrid(picker.getWindow().getDecorView());
        // Picking the first cell must finish the picker with a result, as the next line asserts.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(picker.isFinishing());
        // Hands the picker's result to the Mine screen, as returning from the picker would.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitUntil("uploaded", () -> !before.equals(server.state().userByPhone(PHONE).str("UserPic")));
        String url = server.state().userByPhone(PHONE).str("UserPic");
        // Removing the server's fixed host prefix from the URL leaves the path under which the
        // server keeps the file.
        byte[] stored = server.file(url.substring("http://203.0.113.1".length()));
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(1000, uploaded.getWidth());
        // Samples a point well inside the uploaded image.
        assertTrue(isPhotoColour(uploaded.getPixel(500, 500)));

        ImageView head = main.findViewById(R.id.head_pic);
        // The avatar counts as updated only once its bitmap's centre pixel has the photo's colour.
        waitUntil("new picture shown", () -> head.getDrawable() instanceof BitmapDrawable
                && isPhotoColour(centre(((BitmapDrawable) head.getDrawable()).getBitmap())));
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The picked photo's colour 0x3366CC, give or take what JPEG makes of it. */
    private static boolean isPhotoColour(int pixel) {
        // Each channel may be off by up to 7, e.g. a red of 0x30 passes.
        return Math.abs(Color.red(pixel) - 0x33) < 8 && Math.abs(Color.green(pixel) - 0x66) < 8 && Math.abs(Color.blue(pixel) - 0xCC) < 8;
    }

    /**
     * Depth-first search for the first GridView in the view tree; null when there is none.
     */
    private static GridView findGrid(android.view.View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                GridView g = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }
}
