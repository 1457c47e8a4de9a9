/*
 * Static overloads for a URL, a resource id or a file all route to the single Object overload,
 * which hands the source to Glide. The loadImage methods are aliases that take the same route.
 */
package rw.android.com.qz.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The app's own image loading, handed to Glide. The source may be a URL, a resource id or a file.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, Object source, ImageView imageView) {
        Glide.with(context).load(source).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        // The cast to Object selects the generic overload. Without it, this call would resolve to
        // this same String method and recurse forever.
        load(context, (Object) url, imageView);
    }

    public static void load(Context context, int resId, ImageView imageView) {
        load(context, (Object) resId, imageView);
    }

    public static void load(Context context, File file, ImageView imageView) {
        load(context, (Object) file, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, (Object) url, imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        load(context, (Object) resId, imageView);
    }
}
