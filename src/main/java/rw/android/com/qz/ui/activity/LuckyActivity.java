/*
 * Runs the lucky-draw wheel screen: it loads the prizes from the server, lays them out on the
 * panel's item views, and lets the action button request a draw. A draw disables the button, asks
 * the server for the winning prize, plays a looping sound, and finds the panel item whose id
 * matches the prize's GUID. It then spins the panel and schedules two steps on the main thread:
 * after 3000 ms it stops at the won position, and 2000 ms later it highlights the winner, pauses
 * the sound and re-enables the button. The subtitle opens the draw history.
 */
package rw.android.com.qz.ui.activity;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseActivity;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.model.LuckdrawData;
import rw.android.com.qz.model.LuckyListData;
import rw.android.com.qz.ui.luckyDraw.Focusable;
import rw.android.com.qz.ui.luckyDraw.LuckyMonkeyPanelView;
import rw.android.com.qz.ui.luckyDraw.PanelItemView;

public class LuckyActivity extends BaseActivity {

    @BindView(R.id.lmpv_view)
    LuckyMonkeyPanelView mLmpvView;
    @BindView(R.id.btn_action)
    Button mBtnAction;
    /**
     * Prize list as the server sent it, but rotated right by one place once the panel is filled in
     * initView.
     */
    private List<LuckyListData.PLuckdrawListBean> luckyList;
    private boolean mDrawing = false;
    private int luckCount;//抽奖次数
    /**
     * Created in init2 and released and set to null in onDestroy, so pending callbacks must check
     * it for null before use.
     */
    private SoundPool soundPool;
    private int soundId;
    private LuckdrawData luckdrawData;
    /**
     * Index of the won prize in server order, converted back from its panel slot; it is written by
     * the draw callback and read by the delayed stop.
     */
    int mPosition = 0;

    @Override
    public void init2(Bundle savedInstanceState) {
        setToolbarStyle(0);
        setTitle("幸运转盘");
        setSubtitle("中奖记录");
        initSoundPool();
    }

    private void initSoundPool() {
        // The builder API needs Lollipop (API 21) or later; older devices use the legacy
        // constructor with the same limits of one stream on the music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());

            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        // load works in the background, so the id can be returned before the sound is ready to
        // play.
        soundId = soundPool.load(this, R.raw.lucky_bg, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        ApiService.getInstance().getLuckyList(this, new BaseHttpCallbackListener<LuckyListData>() {
            @Override
            public Void onSuccess(LuckyListData data) {
                // A null bound view means the bindings were cleared after the request began, so
                // the response is dropped.
                if (null != mBtnAction) {
                    luckCount = data.getLuckCount();
                    luckyList = data.getPLuckdrawList();
                    if (null != mLmpvView) {
                        Focusable[] items = mLmpvView.getItemViewArr();
                        // Moves the element at index 7 to the front and then drops the last
                        // element, which is the old index 7 shifted one place. The list needs at
                        // least eight entries. For example, [A,B,C,D,E,F,G,H] becomes
                        // [H,A,B,C,D,E,F,G].
                        luckyList.add(0, luckyList.get(7));
                        luckyList.remove(luckyList.size() - 1);
                        // Each panel item takes the rotated entry with the same index, so the list
                        // must hold at least as many entries as the panel has items. The GUID is
                        // stored both as the view tag and through bind.
                        for (int i = 0; i < items.length; i++) {
                            LuckyListData.PLuckdrawListBean item = luckyList.get(i);
                            PanelItemView view = (PanelItemView) items[i];
                            view.setTag(item.getLuckdrawGUID());
                            view.bind(item.getLuckdrawPic(), item.getLuckdrawName(), item.getLuckdrawGUID());
                        }
                    }
                }
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                return super.onFailure(LuckyActivity.this, code, msg);
            }
        });
    }

    private void startDraw() {
        mBtnAction.setEnabled(false);
        ApiService.getInstance().getLuckdraw(this, new BaseHttpCallbackListener<LuckdrawData>() {
            @Override
            public Void onSuccess(LuckdrawData data) {
                // A null here means onDestroy has released the sound or the views were unbound, so
                // the result is ignored.
                if (null == soundPool || null == mLmpvView) {
                    return null;
                }
                // 开始SoundPool播放
                soundPool.play(soundId, 1, 1, 1, 4, 1);

                // The count is kept from going below zero.
                if (luckCount > 0) {
                    luckCount--;
                }
                luckdrawData = data;

                final Focusable[] itemViews = mLmpvView.getItemViewArr();
                for (int i = 0; i < itemViews.length; i++) {
                    final PanelItemView itemView = (PanelItemView) itemViews[i];
                    if (luckdrawData.getLuckdrawGUID().equals(itemView.mId)) {
                        // This reverses the rotation done in initView. Slot 0 holds the old index
                        // 7, and slot i holds the old index i-1. For example, a win in slot 3 (C
                        // in the example above) gives mPosition 2, and a win in slot 0 gives 7.
                        if (i == 0) {
                            mPosition = 7;
                        } else {
                            mPosition = i - 1;
                        }

                        // The spin starts only when the panel is idle, so a response that arrives
                        // during a spin does not queue another.
                        if (!mLmpvView.isRunning()) {
                            mLmpvView.startSpin();
                            // The new Handler is tied to the looper of the thread running the
                            // callback. The spin runs for 3000 ms before stopAt is called.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The activity may have been unbound during the delay, so
                                    // nothing is touched in that case.
                                    if (null == mBtnAction) {
                                        return;
                                    }
                                    LogUtils.d(mPosition);
                                    mLmpvView.stopAt(mPosition);

                                    // A further 2000 ms passes before the winner is highlighted;
                                    // the winning item is matched by reference to the view found
                                    // in the outer loop.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null == mLmpvView) {
                                                return;
                                            }
                                            for (int j = 0; j < mLmpvView.getItemViewArr().length; j++) {
                                                final PanelItemView current = (PanelItemView) itemViews[j];
                                                if (current == itemView) {//中奖
                                                    current.setFocus(true);
                                                } else {
                                                    current.setFocus(false);
                                                }
                                            }
                                            // The button is re-enabled here only, inside the sound
                                            // check, at the end of a completed draw.
                                            if (null != soundPool) {
                                                soundPool.autoPause();
                                                mBtnAction.setEnabled(true);
                                            }
                                        }
                                    }, 2000);
                                }
                            }, 3000);
                        }
                        break;
                    }
                }
                return null;
            }

            @Override
            public Void onFailure(Context context, int code, String msg) {
                // On a failed request the button is re-enabled, so the user can try again.
                if (null != mBtnAction) {
                    mBtnAction.setEnabled(true);
                }
                return super.onFailure(LuckyActivity.this, code, msg);
            }
        });
    }

    /**
     * Both the draw button and the toolbar subtitle are routed to this method by the generated
     * binding.
     */
    @OnClick({R.id.btn_action, R.id.toolbar_subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                startDraw();
                break;
            case R.id.toolbar_subtitle:
                ActivityUtils.startActivity(this, LuckyHistoryActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.a_activity_lucky;
    }

    @Override
    protected void onDestroy() {
        // The sound is stopped and released, and the field is set to null, so the delayed
        // callbacks skip their sound calls.
        super.onDestroy();
        if (null != soundPool) {
            soundPool.stop(soundId);
            soundPool.release();
            soundPool = null;
        }
    }
}
