/*
 * Holds the state of one falling red packet: its scaled bitmap, top-left position, fall speed,
 * rotation, a touch hit box and which entry of a shared reward list it stands for. The constructor
 * picks a size and a start column above the view and consumes the source bitmap. The owning view
 * then moves y and rotation every frame, tests touches with contains and frees the bitmap with
 * recycle.
 */
package rw.android.com.qz.redbag;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rw.android.com.qz.model.RedEnveloperainSelectData;

public class FallingPacket {
    public Bitmap bitmap;
    public float x; // 左上角x
    public float y; // 左上角y
    public int width;
    public int height;
    public float speed;
    public float rotation;
    public float rotationSpeed;
    public boolean swingable;
    public float money;
    List<RedEnveloperainSelectData.RedBean> list = new ArrayList<>();
    public int index;

    public FallingPacket(Context context, Bitmap bitmap, int speed, float maxScale, float minScale, int viewWidth, List<RedEnveloperainSelectData.RedBean> list, int droppedCount) {
        this.list = list;
        // Drop number starting at 1; the owning view reads list entry index - 1 as this packet's
        // money.
        index = droppedCount;
        double scale = Math.random();
        // With the default 0.9/0.9 range almost every random value falls outside it, so scale
        // becomes 0.9 and a 200 px wide bitmap is drawn 180 px wide.
        if (scale < minScale || scale > maxScale) scale = maxScale;
        this.width = (int) (bitmap.getWidth() * scale);
        this.height = this.width * bitmap.getHeight() / bitmap.getWidth();
        if (viewWidth == 0)
            viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.bitmap = Bitmap.createScaledBitmap(bitmap, this.width, this.height, true);
        // The caller's bitmap is recycled here, so it must not be used after construction.
        bitmap.recycle();
        //初始化红包的起始位置在控件上方，使其不可见
        int tempPoint = new Random().nextInt(viewWidth) - this.width;
        x = tempPoint <= 0 ? 0 : tempPoint;
        y = -this.height;
        // Pixels per second: speed 4 gives 880.
        this.speed = speed * 220;
        rotation = (float) Math.random() * 180 - 90;
        rotationSpeed = 90 * (float) Math.random() - 45;
        this.swingable = isSwingable();
    }

    public boolean contains(float touchX, float touchY) {
        // 简单的矩形碰撞检测，四周各扩大50
        return touchX > this.x-50 && touchX < this.x + 50 + width && touchY > this.y-50 && touchY < this.y + 50 + height;
    }

    // 回收资源
    public void recycle() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public boolean isSwingable() {
        return true;
    }
}
