/*
 * Draws a rain of red packets that fall and spin over the view, and reports which one the user
 * taps. startDropping stores the reward list and starts a PacketDropTimer that adds one
 * FallingPacket per 200 ms tick while entries remain. It also starts an endlessly repeating
 * animator, used only as a frame clock, that advances each packet's y and rotation by elapsed
 * time. onDraw paints the shared packets list, onTouchEvent removes a hit packet and gives it the
 * money of its list entry, and stop cancels the timer and animator and recycles every bitmap.
 */
package rw.android.com.qz.redbag;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.model.RedEnveloperainSelectData;

/**
 * 红包雨控件
 */
public class RedPacketTest extends View {

    private int speed;
    private float minScale;
    private float maxScale;

    /**
     * Only the first id is ever decoded; startCountdown returns without dropping anything when
     * this array is empty.
     */
    private int[] bitmapIds = {
            R.mipmap.redpacket_ing_redpacket,
    };

    /**
     * Shared by the drop timer (adds), the frame listener (moves), onDraw (paints) and
     * onTouchEvent (removes); list order is drawing order, so later packets are drawn on top.
     */
    private ArrayList<FallingPacket> packets = new ArrayList<>();

    private Paint paint;
    private ValueAnimator animator;
    private long lastFrameTime;
    private OnRedPacketClickListener clickListener;
    List<RedEnveloperainSelectData.RedBean> redBeans = new ArrayList<>();
    private int droppedCount = 0; // 已掉落的数量
    /**
     * Entries still to drop; set to the list size when a PacketDropTimer is built and decremented
     * for each added packet.
     */
    private int remainingCount=0;
    /**
     * Stays 0 until the first measure pass, and FallingPacket then falls back to the screen width.
     */
    private int measuredWidth;
    /**
     * List index of the last hit found by findPacketAt, used by onTouchEvent to remove that
     * packet.
     */
    private int position;
    private PacketDropTimer dropTimer;

    public RedPacketTest(Context context) {
        super(context);
        speed = 4;
        maxScale = 0.9f;
        minScale = 0.9f;
        init();
    }


    /**
     * Speed and scales are read from attributes only in this constructor (defaults 4, 0.9, 0.9);
     * the one-argument constructor uses the same defaults.
     */
    public RedPacketTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPacketStyle);
        speed = typedArray.getInt(R.styleable.RedPacketStyle_speed, 4);
        maxScale = typedArray.getFloat(R.styleable.RedPacketStyle_maxScale, 0.9f);
        minScale = typedArray.getFloat(R.styleable.RedPacketStyle_minScale, 0.9f);
        typedArray.recycle();
        init();
    }

    /**
     * 初始化红包
     */
    private void init() {
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);
        animator = ValueAnimator.ofFloat(0, 1);
        setLayerType(LAYER_TYPE_HARDWARE, null); // 开启硬件加速
        initAnimator();
    }

    /**
     * 初始化动画
     */
    private void initAnimator() {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long now = System.currentTimeMillis();
                // Elapsed wall-clock time drives motion rather than the animator fraction, so the
                // distance covered is the same at any frame rate: at speed 880 a 16 ms frame moves
                // a packet about 14 px.
                float deltaTime = (now - lastFrameTime) / 1000f; // 时间间隔（秒）
                lastFrameTime = now;

                for (int i = 0; i < packets.size(); i++) {
                    FallingPacket packet = packets.get(i);
                    // 更新位置和旋转
                    packet.y += packet.speed * deltaTime;
                    // 更新旋转角度
                    packet.rotation += packet.rotationSpeed * deltaTime;
                }

                invalidate(); // 触发重绘
            }
        });
        // The 0-to-1 values are never read; repeating forever with a short duration keeps the
        // update callbacks coming until stop cancels the animator.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300);
    }

    /**
     * 停止动画
     */
    public void stop() {
        if (dropTimer != null) {
            dropTimer.cancel();
            dropTimer = null;
        }
        // Clearing before invalidate leaves onDraw with no packets, so recycled bitmaps are never
        // drawn.
        clear();
        invalidate();
        animator.cancel();
    }

    /**
     * 开始下落
     */
    public void startDropping( List<RedEnveloperainSelectData.RedBean> redBeans) {
        // Cancelling an earlier timer stops two timers from adding packets at the same time.
        if (dropTimer != null) {
            dropTimer.cancel();
            dropTimer = null;
        }
        // Reset so that the first new packet gets index 1, which matches redBeans entry 0.
        droppedCount = 0;
        clear(); // 清除之前的红包
        this.redBeans = redBeans;
        startCountdown(redBeans.size(), redBeans);
        // Set just before start so that the first frame's deltaTime is near zero rather than the
        // time since an earlier run.
        lastFrameTime = System.currentTimeMillis();
        animator.start();
    }

    public void startCountdown(int count, List<RedEnveloperainSelectData.RedBean> redBeans) {
        if (bitmapIds == null || bitmapIds.length == 0)
            return;
        // Runs for 15 s with a 200 ms tick, about 75 ticks, so at most that many packets drop from
        // one list; a 10-entry list is fully dropped in about 2 s.
        dropTimer = new PacketDropTimer(1000 * 15, 200, redBeans);
        dropTimer.start();
    }

    /**
     * 清空红包
     */
    private void clear() {
        for (FallingPacket packet : packets) {
            packet.recycle();
        }
        packets.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        FallingPacket packet;
        for (int i = 0; i < packets.size(); i++) {
            packet = packets.get(i);
            Matrix matrix = new Matrix();
            // Moves the packet's centre to the origin, rotates about it, then moves it to (x +
            // width/2, y + height/2), so the bitmap spins around its centre rather than its
            // top-left corner.
            matrix.setTranslate(-packet.width / 2, -packet.height / 2);
            matrix.postRotate(packet.rotation);
            matrix.postTranslate(packet.width / 2 + packet.x, packet.height / 2 + packet.y);
            canvas.drawBitmap(packet.bitmap, matrix, paint);
        }
    }

    public interface OnRedPacketClickListener {
        void onRedPacketClick(FallingPacket packet);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only presses are handled, but true is returned for every event so that the view keeps
        // receiving the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i("position1","x"+event.getX()+"    y"+event.getY());
            // findPacketAt also stores the hit's list index in position, and the removal below
            // relies on that value.
            FallingPacket packet = findPacketAt(event.getX(), event.getY());
            if (packet != null) {
                Log.i("RedBagFlag", droppedCount + "");
                // Example: the third packet dropped has index 3 and takes the money of redBeans
                // entry 2.
                packet.money = (float) redBeans.get(packet.index-1).getMoney();
                Log.i("ssssssssssssss", packet.money + "");
                packets.remove(position);
                if (clickListener != null) {
                    clickListener.onRedPacketClick(packet);
                }
            }
        }
        return true;
    }

    /**
     * 找到被点击的红包，考虑Z序（假设后添加的在上层）
     */
    private FallingPacket findPacketAt(float x, float y) {
        for (int i = packets.size() - 1; i >= 0; i--) { // 从后往前检查（Z序高的在前）
            if (packets.get(i).contains(x, y)) {
                position = i;
                Log.i("position",""+position);
                return packets.get(i);
            }
        }
        return null;
    }

    public void setOnRedPacketClickListener(OnRedPacketClickListener listener) {
        this.clickListener = listener;
    }

    public class PacketDropTimer extends CountDownTimer {
        List<RedEnveloperainSelectData.RedBean> list;

        public PacketDropTimer(long millisInFuture, long countDownInterval, List<RedEnveloperainSelectData.RedBean> list) {
            super(millisInFuture, countDownInterval);
            this.list = list;
            // Writes the outer view's remainingCount, so building a new timer restarts the count
            // for the new list.
            remainingCount = list.size();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks that come after every entry has dropped do nothing until the timer finishes.
            if (remainingCount > 0) {
                droppedCount++;
                Log.i("RedBagFlag", droppedCount + "");
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapIds[0]);
                FallingPacket packet = new FallingPacket(getContext(), bitmap, RedPacketTest.this.speed,RedPacketTest.this.maxScale, RedPacketTest.this.minScale, measuredWidth, list, droppedCount);
                packets.add(packet);
                remainingCount--;
            }
        }

        @Override
        public void onFinish() {
            // Packets that are still falling keep their own index, so later taps still read the
            // matching entry.
            droppedCount = 0;
        }
    }

}
