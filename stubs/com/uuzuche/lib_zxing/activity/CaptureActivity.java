/* Stand-in for com.uuzuche:lib_zxing's scanner screen (a camera device): only the members this app
 * uses. There is no camera: the screen closes with RESULT_CANCELED, unless a test has handed it an
 * image with setNextImage, which it decodes with zxing and returns as the library does
 * (RESULT_OK; result_type 1 and result_string, or result_type 2 when no code is found). */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String nextImage;

    /** Test hook only: the next scan (once) sees the image file at this path. */
    public static synchronized void setNextImage(String path) {
        nextImage = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path;
        synchronized (CaptureActivity.class) {
            path = nextImage;
            nextImage = null;
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                finishWith(CodeUtils.RESULT_SUCCESS, result);
            }

            @Override
            public void onAnalyzeFailed() {
                finishWith(CodeUtils.RESULT_FAILED, "");
            }
        });
    }

    private void finishWith(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
