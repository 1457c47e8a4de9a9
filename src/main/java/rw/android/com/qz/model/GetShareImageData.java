/*
 * Holds the list of share images. Each image is Base64 JPEG text, and only getters exist.
 */
package rw.android.com.qz.model;

import java.util.List;

public class GetShareImageData {

    private List<ImageBean> image;

    public List<ImageBean> getImage() {
        return image;
    }

    public static class ImageBean {

        /** A Base64-encoded JPEG. */
        private String shareImg;

        public String getShareImg() {
            return shareImg;
        }
    }
}
