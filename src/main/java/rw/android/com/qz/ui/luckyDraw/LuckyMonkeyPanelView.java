/*
 * Runs a lucky-draw panel of eight items with a highlight that steps around a ring. Two background
 * threads sleep and then post work to the UI thread. One toggles two blink images every 250 ms
 * while the view is attached. The other advances the highlight after each delay returned by
 * getInterruptTime. The boolean flags are the only link between callers and these loops: startSpin
 * raises running, stopAt sets the target and stopping, and resetState on detach clears all three
 * so each loop ends after its current sleep.
 */
package rw.android.com.qz.ui.luckyDraw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import rw.android.com.qz.R;

public class LuckyMonkeyPanelView extends FrameLayout {
    /**
     * Items in ring order; the spin walks this array, so its length of 8 sets both the wrap point
     * and the lap that triggers speeding up.
     */
    private rw.android.com.qz.ui.luckyDraw.Focusable[] itemViewArr = new rw.android.com.qz.ui.luckyDraw.Focusable[8];

    /**
     * Returns the array itself, so callers reach the same item views that the spin walks.
     */
    public rw.android.com.qz.ui.luckyDraw.Focusable[] getItemViewArr() {
        return itemViewArr;
    }

    /**
     * Index in itemViewArr of the item the highlight moved onto last.
     */
    private int currentIndex = 0;
    /**
     * Counts every spin tick; only getInterruptTime changes it.
     */
    private int tickCount = 0;
    /**
     * Ring index where a stopping spin ends; it must lie in 0 to 7, or the spin never stops.
     */
    private int targetIndex = 0;
    private boolean blinking = false;
    private boolean running = false;
    private boolean stopping = false;
    /**
     * Sleep in ms between spin ticks, kept between 50 and 150.
     */
    private int interruptDelay = 150;
    private ImageView blinkImageFirst;
    private ImageView blinkImageSecond;

    private PanelItemView item1;
    private PanelItemView item2;
    private PanelItemView item3;
    private PanelItemView item4;
    private PanelItemView item6;
    private PanelItemView item7;
    private PanelItemView item8;
    private PanelItemView item9;


    public LuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_lucky_mokey_panel, this);
        initViews();

    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Blinking starts each time the view is attached, paired with resetState on detach.
        startBlinking();
    }

    @Override protected void onDetachedFromWindow() {
        // Clearing the flags makes both background loops fail their while checks, so they do not
        // run on after detach.
        resetState();
        super.onDetachedFromWindow();
    }

    private void initViews() {
        item1 = (PanelItemView) findViewById(R.id.item1);
        item2 = (PanelItemView) findViewById(R.id.item2);
        item3 = (PanelItemView) findViewById(R.id.item3);
        item4 = (PanelItemView) findViewById(R.id.item4);
        item6 = (PanelItemView) findViewById(R.id.item6);
        item7 = (PanelItemView) findViewById(R.id.item7);
        item8 = (PanelItemView) findViewById(R.id.item8);
        item9 = (PanelItemView) findViewById(R.id.item9);
        // 顺时针排序
        itemViewArr[0] = item4;
        itemViewArr[1] = item1;
        itemViewArr[2] = item2;
        itemViewArr[3] = item3;
        itemViewArr[4] = item6;
        itemViewArr[5] = item9;
        itemViewArr[6] = item8;
        itemViewArr[7] = item7;

    }

    private void resetState() {
        blinking = false;
        running = false;
        stopping = false;
    }

    private void startBlinking() {
        blinking = true;
        new Thread(new Runnable() {
            @Override public void run() {
                while (blinking) {

                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // UI changes are posted because this loop runs off the main thread.
                    post(new Runnable() {
                        @Override public void run() {
                            // The runnable returns without any change while either blink image is
                            // null.
                            if (blinkImageFirst == null || blinkImageSecond == null) return;

                            if (blinkImageFirst.getVisibility() == VISIBLE) {
                                blinkImageFirst.setVisibility(GONE);
                                blinkImageSecond.setVisibility(VISIBLE);
                            } else {
                                blinkImageFirst.setVisibility(VISIBLE);
                                blinkImageSecond.setVisibility(GONE);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Advances tickCount and returns the next sleep. While spinning freely, the delay stays 150 ms
     * for the first seven ticks. From the eighth tick (tickCount / 8 > 0) it drops 10 ms per tick
     * until it reaches the 50 ms floor on tick 17. Once stopping, it climbs 10 ms per tick back to
     * the 150 ms cap; from 50 that takes ten ticks.
     */
    private long getInterruptTime() {
        tickCount++;
        if (stopping) {
            interruptDelay += 10;
            if (interruptDelay > 150) {
                interruptDelay = 150;
            }
        } else {
            if (tickCount / itemViewArr.length > 0) {
                interruptDelay -= 10;
            }
            if (interruptDelay < 50) {
                interruptDelay = 50;
            }
        }

        return interruptDelay;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Resets the delay to 150 ms and starts a loop that moves the highlight one step per tick. The
     * loop runs until a posted step sees stopping, the full 150 ms delay and the target index all
     * at once.
     */
    public void startSpin() {
        running = true;
        stopping = false;
        interruptDelay = 150;
        new Thread(new Runnable() {
            @Override public void run() {
                while (running) {
                    try {
                        Thread.sleep(getInterruptTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    post(new Runnable() {
                        @Override public void run() {
                            // A step posted before running was cleared must not move the
                            // highlight.
                            if (!running) return;
                            int oldIndex = currentIndex;
                            currentIndex++;
                            if (currentIndex >= itemViewArr.length) {
                                currentIndex = 0;
                            }

                            // With PanelItemView, setFocus(true) hides the overlay and
                            // setFocus(false) shows it, so the overlay moves off the old item and
                            // appears on the new current one.
                            itemViewArr[oldIndex].setFocus(true);
                            itemViewArr[currentIndex].setFocus(false);

                            // Requiring the delay to be back at 150 ms makes the spin slow down
                            // fully before it can halt, so it may pass the target again before
                            // stopping there.
                            if (stopping && interruptDelay == 150 && targetIndex == currentIndex) {
                                running = false;
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Only records the request; the spin keeps stepping while it slows, then ends the next time
     * currentIndex equals index at full delay.
     */
    public void stopAt(int index) {
        targetIndex = index;
        stopping = true;
    }
}
