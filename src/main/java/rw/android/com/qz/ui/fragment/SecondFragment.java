/*
 * Drives the second main tab: a two-tab segment bar switches orderType between the start view (0)
 * and the order list (1), and tab changes, pull-to-refresh, event code 1003 and finished actions
 * all reload through loadOrderData. On tab 0 the response sets the opening switch, an empty view
 * and a single CountDownTimer; on tab 1 it fills the adapter and starts a background
 * OrderCountdownTask that decrements item counts each second and posts to mHandler to redraw. Row
 * buttons open dialogs that either pick an image, compress it into picFile and report it, or
 * confirm a recharged amount. The timer, the thread, the sound pool and the EventBus registration
 * are torn down in onDestroyView and onDestroy.
 */
package rw.android.com.qz.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rw.android.com.qz.R;
import rw.android.com.qz.api.ApiService;
import rw.android.com.qz.base.BaseFragment;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.common.EventBusHelper;
import rw.android.com.qz.common.ImageLoader;
import rw.android.com.qz.common.MessageEvent;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.model.SecondFragmentData;
import rw.android.com.qz.ui.activity.HLZYActivity;
import rw.android.com.qz.ui.activity.TransferAccountActivity;
import rw.android.com.qz.ui.activity.ZBHistoryActivity;
import rw.android.com.qz.ui.adapter.SecondFragmentAdapter;
import rw.android.com.qz.widget.dialog.AmountInputDialog;
import rw.android.com.qz.widget.dialog.ConfirmOpenDialog;
import rw.android.com.qz.widget.dialog.OrderSuccessDialog;
import rw.android.com.qz.widget.dialog.PicUploadDialog;
import rw.android.com.qz.widget.dialog.TradeActionDialog;

/**
 * 第二个主页面tabs
 */
public class SecondFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.stv_text)
    SuperTextView mStvText;
    /**
     * Shared by the navigation paths; each click or image pick builds a fresh Intent here before
     * using it.
     */
    private Intent jumpIntent;
    @BindView(R.id.tl_2)
    SegmentTabLayout mTl2;
    @BindView(R.id.sv_view)
    SwitchView mSvView;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout mTrlRefresh;
    @BindView(R.id.ll_sv_content)
    LinearLayout mLlSvContent;
    @BindView(R.id.rlv_content)
    RecyclerView mRlvContent;
    @BindView(R.id.tv_num_1)
    TextView mTvNum1;
    @BindView(R.id.tv_num_2)
    TextView mTvNum2;
    @BindView(R.id.tv_text_price)
    TextView mTvTextPrice;
    @BindView(R.id.sb_btn_1)
    SuperButton mSbBtn1;
    @BindView(R.id.sb_btn_2)
    SuperButton mSbBtn2;
    @BindView(R.id.ll_btn_1)
    LinearLayout mLlBtn1;
    /**
     * Index 1 is rewritten after each successful load, and notifyDataSetChanged is then called on
     * the tab bar to show the new label.
     */
    private String[] tabTitles = new String[]{"开始孵化", "孵化订单"};
    /**
     * Tab position, also sent as the OrderType request parameter: 0 shows the start view with the
     * switch, 1 shows the order list.
     */
    private int orderType = 0;
    private boolean firstLoad = true;
    /**
     * Set true once turnOnOffTradeOrder succeeds; the confirm popup's onDismiss reads it to decide
     * whether to force the switch closed.
     */
    private boolean amountMatched = false;
    private SecondFragmentAdapter orderAdapter;
    /**
     * At most one timer runs, because startCountdown cancels the previous one before making a new
     * one, and onDestroyView cancels the last.
     */
    private CountDownTimer countDownTimer;
    /**
     * Label inside the opened empty view, assigned by showEmptyState(1); it is null until then,
     * which onTick checks before writing.
     */
    private TextView countdownText;

    @Override
    protected int getLayoutId3() {
        return R.layout.a_fragment_second;
    }


    @Override
    protected int getTopViewId() {
        return R.id.top_view;
    }

    @Override
    protected boolean useImmersionBar() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTl2.setTabData(tabTitles);
        // Selecting a tab stores its position as orderType and reloads, so both the request and
        // the branch taken in onSuccess follow the selected tab; reselecting a tab does nothing.
        mTl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderType = position;
                loadOrderData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //开关的点击事件
        mSvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOpened is read at click time; when it reports closed the switch is only
                // toggled on locally, and only the opened state leads to the confirmation popup
                // that calls the server.
                boolean opened = mSvView.isOpened();
                if (!opened) {
                    mSvView.toggleSwitch(!opened);
                } else {
                    new XPopup.Builder(getActivity()).setPopupCallback(new com.lxj.xpopup.interfaces.SimpleCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {
                            // Closing the popup before any successful request forces the switch
                            // closed; once amountMatched has become true the switch is left as it
                            // is.
                            if (!amountMatched)
                                mSvView.toggleSwitch(amountMatched);
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }
                    }).asCustom(new ConfirmOpenDialog(getActivity(), new AmountInputDialog.InputListener() {
                        @Override
                        public void onInput(String val) {
                            //开始孵化
                            Map<String, Object> params = UserManager.getBaseParams();
                            // The entered amount goes out as MatchAmt together with the base user
                            // parameters.
                            params.put("MatchAmt", val);
                            ApiService.getInstance().turnOnOffTradeOrder(getActivity(), params, new BaseHttpCallbackListener<Void>() {
                                @Override
                                public Void onSuccess(Void vo) {
                                    amountMatched = true;
                                    // Only the start tab shows the switch state, so the list is
                                    // reloaded only if that tab is still selected.
                                    if (orderType == 0)
                                        loadOrderData();
                                    return null;
                                }

                                @Override
                                public Void onFailure(Context context, int errCode, String errMsg) {
                                    // opened is true in this branch, so this sets the switch to
                                    // closed before the base failure handling runs.
                                    mSvView.toggleSwitch(!opened);
                                    return super.onFailure(getActivity(), errCode, errMsg);
                                }
                            });
                        }
                    })).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both countdowns along with the view: the timer is cancelled, and the worker thread
        // sees finished on its next loop check, after its current one-second sleep, and exits.
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (countdownTask != null) {
            countdownTask.finished = true;
            countdownTask = null;
        }
    }

    /**
     * Runs a one-second CountDownTimer over the given seconds; for 0 or less it writes a fixed
     * zero text instead, which needs countdownText to be set already, as loadOrderData ensures by
     * calling showEmptyState(1) first.
     */
    private void startCountdown(int seconds) {
        if (seconds > 0) {
            if (countDownTimer != null)
                countDownTimer.cancel();
            countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ticks that arrive while the activity is finishing are dropped.
                    if (getActivity().isFinishing())
                        return;
                    //计算时间
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long afterDay = millisUntilFinished - day * (24 * 60 * 60 * 1000);
                    long hour = afterDay / (60 * 60 * 1000);
                    long afterHour = afterDay - hour * (60 * 60 * 1000);
                    long minute = afterHour / (60 * 1000);
                    long afterMinute = afterHour - minute * (60 * 1000);
                    long second = afterMinute / 1000;

                    // Minute and second come from the remainder chain, while the hour shown is the
                    // total number of whole hours: 3,725,000 ms gives 1:2:5 with no zero padding,
                    // and 90,000,000 ms gives 25:0:0.
                    if (countdownText != null)
                        countdownText.setText("剩余时间：" + ((int) millisUntilFinished / (60 * 60 * 1000)) + ":" + minute + ":" + second);
                }

                @Override
                public void onFinish() {
                    // When the timer runs out, the start tab is reloaded so that the server
                    // response decides the next state.
                    if (orderType == 0)
                        loadOrderData();
                }
            };
            countDownTimer.start();
        } else {
            countdownText.setText("剩余时间：00:00");
        }
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        // Sets up the refresh header, disables load-more and creates orderAdapter, which
        // loadOrderData, the row click handler and the countdown thread all read, so it has to
        // exist before the first load.
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow_icon);
        mTrlRefresh.setHeaderView(headerView);
        mTrlRefresh.setEnableLoadmore(false);
        mRlvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderAdapter = new SecondFragmentAdapter();
        mRlvContent.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(this);
        mTrlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pulling down reloads whichever tab is selected; both callbacks of loadOrderData
                // call finishRefreshing to end the animation.
                loadOrderData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, for the default tab 0.
        loadOrderData();
    }

    /*
     * 加载列表数据
     */
    private void loadOrderData() {
        // Requests data for the current orderType, then redraws the header figures and the section
        // for that tab.
        Map<String, Object> params = UserManager.getBaseParams();
        params.put("OrderType", orderType);
        ApiService.getInstance().getTradeOrderIndex(getActivity(), params, new BaseHttpCallbackListener<SecondFragmentData>() {
            @Override
            public Void onSuccess(SecondFragmentData vo) {
                // A null bound view means the fragment's views are gone, so the response is
                // dropped without touching any view.
                if (mRlvContent == null)
                    return null;
                // The second tab label shows the list size in brackets, or the bare title when the
                // order count is zero.
                tabTitles[1] = vo.getOrderCount() == 0 ? "孵化订单" : "孵化订单(" + vo.getTradeOrderList().size() + ")";
                mTl2.notifyDataSetChanged();
                mTvNum1.setText(vo.getBzjAmount());
                mTvNum2.setText(vo.getMatchAmt());

                // The dividend amount is appended in orange after the fixed label.
                SpanUtils.with(mTvTextPrice)
                        .append("分红")
                        .append("    " + vo.getHlAmount()).setForegroundColor(ContextCompat.getColor(getActivity(), R.color.rgb_FF9840))
                        .create();

                if (orderType == 0) {
                    mLlSvContent.setVisibility(View.VISIBLE);
                    // isGrabSheet 1 means opened: it sets the switch, selects the opened empty
                    // view with its countdown label, and starts the timer using getOrderCount as
                    // seconds.
                    mSvView.setOpened(vo.getIsGrabSheet() == 1);
                    showEmptyState(vo.getIsGrabSheet());
                    if (vo.getIsGrabSheet() == 1) {
                        startCountdown(vo.getOrderCount());
                    }
                    // Tab 0 shows no rows, only the empty view, so the list is cleared and any
                    // countdown thread left from tab 1 is told to stop.
                    orderAdapter.setNewData(null);
                    if (countdownTask != null) {
                        countdownTask.finished = true;
                        countdownTask = null;
                    }
                } else {
                    mLlSvContent.setVisibility(View.GONE);
                    orderAdapter.setNewData(vo.getTradeOrderList());
                    // A thread is started only when no task is stored, so repeated loads on tab 1
                    // reuse the running task, which reads the new list through orderAdapter.
                    if (countdownTask == null) {
                        countdownTask = new OrderCountdownTask();
                        new Thread(countdownTask).start();
                    }
                    orderAdapter.setEmptyView(R.layout.layout_empty_view, mRlvContent);
                }

                firstLoad = false;
                mTrlRefresh.finishRefreshing();
                return null;
            }

            @Override
            public Void onFailure(Context context, int errCode, String errMsg) {
                if (mRlvContent == null)
                    return null;
                mTrlRefresh.finishRefreshing();
                return super.onFailure(getActivity(), errCode, errMsg);
            }
        });
    }

    /*
     * 显示空状态界面
     */
    private void showEmptyState(int state) {
        // For state 1 a new opened view is inflated and its tv_time label becomes countdownText;
        // any other state uses the closed empty layout and leaves countdownText pointing at any
        // earlier opened view.
        if (state == 1) {
            View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_opend_view, null);
            countdownText = rootView.findViewById(R.id.tv_time);
            ImageLoader.load(getActivity(), R.mipmap.loding, (ImageView) rootView.findViewById(R.id.iv_img));
            orderAdapter.setEmptyView(rootView);
        } else
            orderAdapter.setEmptyView(R.layout.layout_empty_no_opend_view, mRlvContent);
    }

    @Override
    protected void initViews() {
        // This registration is paired with the unregister call in onDestroy.
        EventBusHelper.register(this);
        initSoundPool();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pool is released once and then set to null, so a later call does not release it
        // again.
        if (soundPool != null) {
            soundPool.stop(successSoundId);
            soundPool.stop(failureSoundId);
            soundPool.release();
            soundPool = null;
        }
        EventBusHelper.unregister(this);
    }

    /*
     * 消息的接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        // Only code 1003 triggers a reload; 1000 and any other code are ignored.
        switch (event.code) {
            case 1000:
                break;
            case 1003:
                loadOrderData();
                break;
        }
    }


    @OnClick({R.id.ll_btn_1, R.id.tv_text_price, R.id.sb_btn_1, R.id.sb_btn_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_btn_1:
            case R.id.tv_text_price:
                // ll_btn_1 opens the history screen with status 0, and tv_text_price opens it with
                // status 1.
                int status = 0;
                if (view.getId() == R.id.tv_text_price)
                    status = 1;
                jumpIntent = new Intent(getActivity(), ZBHistoryActivity.class);
                jumpIntent.putExtra("status", status);
                ActivityUtils.startActivity(getActivity(), jumpIntent);
                break;
            case R.id.sb_btn_1:
                ActivityUtils.startActivity(getActivity(), HLZYActivity.class);
                break;
            case R.id.sb_btn_2:
                ActivityUtils.startActivity(getActivity(), TransferAccountActivity.class);
                break;
        }
    }

    private SoundPool soundPool;
    private int successSoundId;
    private int failureSoundId;
    private int confirmSoundId;

    private void initSoundPool() {
        // API 21 and above build the pool with one stream and music-stream attributes; older
        // devices use the legacy constructor with three streams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
        //加载声音
        successSoundId = soundPool.load(getActivity(), R.raw.success_bg, 1);
        // Each raw sound is loaded at priority 1, and the ids are kept for the stop calls in
        // onDestroy.
        failureSoundId = soundPool.load(getActivity(), R.raw.failure_bg, 1);
        confirmSoundId = soundPool.load(getActivity(), R.raw.confirm, 1);
    }

    /**
     * Kept so that the upload callback can dismiss it and onActivityResult can show the chosen
     * image in it; it is replaced on each stv_btn_1 click.
     */
    private TradeActionDialog proofPopup;
    private PicUploadDialog errorPicPopup;
    /**
     * Shared by both dialogs: a compressed image from either picker lands here and is pushed to
     * whichever dialog fields are non-null, and a successful upload clears it.
     */
    private File picFile;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //弹出操作界面
        SecondFragmentData.TradeOrderListBean entity = orderAdapter.getData().get(position);
        // The entity is read from the adapter at the clicked position, so it is the row as last
        // set by loadOrderData.
        switch (view.getId()) {
            case R.id.stv_btn_1:
                proofPopup = new TradeActionDialog(getActivity(), entity, new TradeActionDialog.ChoiceListener() {
                    @Override
                    public void onChoose(int action) {
                        // Action 0 picks an image (request 1114, no crop), action 1 uploads it as
                        // a proof report, and action 2 asks for the recharged amount.
                        if (action == 0) {
                            //选择图片
                            jumpIntent = new Intent(getActivity(), ImageGridActivity.class);
                            ImagePicker.getInstance().setCrop(false);
                            startActivityForResult(jumpIntent, 1114);
                        } else if (action == 1) {
                            //上传
                            if (picFile == null) {
                                ToastUtils.showShort("请上传图片！");
                                return;
                            }
                            // The upload needs a picked image; the file is passed through
                            // UserManager.encodeImage and sent with the order GUID and ErrorStatus
                            // 1.
                            Map<String, Object> params = UserManager.getBaseParams();
                            params.put("ErrorPic", UserManager.encodeImage(picFile.getPath()));
                            params.put("TradeOrderGUID", entity.getTradeOrderGUID());
                            params.put("ErrorStatus", "1");
                            ApiService.getInstance().reportAmountError(getActivity(), params, new BaseHttpCallbackListener<BaseData>() {
                                @Override
                                public Void onSuccess(BaseData vo) {
                                    if (mRlvContent == null)
                                        return null;
                                    // picFile is cleared on success, so the next report needs a
                                    // new image; with no onFailure override here, a failure leaves
                                    // picFile in place.
                                    picFile = null;
                                    if (proofPopup != null)
                                        proofPopup.dismiss();
                                    loadOrderData();
                                    return null;
                                }
                            });
                        } else if (action == 2) {
                            //告诉充值的金额
                            new XPopup.Builder(getActivity())
                                    .asCustom(new AmountInputDialog(getActivity(), entity, new AmountInputDialog.InputListener() {
                                        @Override
                                        public void onInput(String val) {
                                            // The trade dialog is closed as soon as an amount is
                                            // entered, before the request is sent.
                                            if (proofPopup != null)
                                                proofPopup.dismiss();
                                            Map<String, Object> params = UserManager.getBaseParams();
                                            // The entered amount goes out as MatchAmount together
                                            // with the order GUID.
                                            params.put("MatchAmount", val);
                                            params.put("TradeOrderGUID", entity.getTradeOrderGUID());
                                            ApiService.getInstance().confirmRecharge(getActivity(), params, new BaseHttpCallbackListener<Void>() {
                                                @Override
                                                public Void onSuccess(Void vo) {
                                                    if (mRlvContent == null)
                                                        return null;
                                                    // On success a result dialog is shown, and its own
                                                    // success callback reloads the list.
                                                    new XPopup.Builder(getActivity())
                                                            .asCustom(new OrderSuccessDialog(getActivity(), entity, new OrderSuccessDialog.SuccessListener() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    //刷新
                                                                    loadOrderData();
                                                                }
                                                            })).show();
                                                    return null;
                                                }
                                            });
                                        }
                                    })).show();
                        }
                    }
                });
                new XPopup.Builder(getActivity())
                        .asCustom(proofPopup)
                        .show();
                break;
            case R.id.stv_btn_2:
                // Same pick and upload flow as stv_btn_1, but the report uses ErrorStatus 2, and
                // the dialog is dismissed on failure as well as on success.
                errorPicPopup = new PicUploadDialog(getActivity(), entity, new PicUploadDialog.ChoiceListener() {
                    @Override
                    public void onChoose(int action) {
                        if (action == 0) {
                            //选择图片
                            jumpIntent = new Intent(getActivity(), ImageGridActivity.class);
                            ImagePicker.getInstance().setCrop(false);
                            startActivityForResult(jumpIntent, 1114);
                        } else if (action == 1) {
                            //上传
                            if (picFile == null) {
                                ToastUtils.showShort("请上传图片！");
                                return;
                            }
                            Map<String, Object> params = UserManager.getBaseParams();
                            params.put("ErrorPic", UserManager.encodeImage(picFile.getPath()));
                            params.put("TradeOrderGUID", entity.getTradeOrderGUID());
                            params.put("ErrorStatus", "2");

                            ApiService.getInstance().reportAmountError(getActivity(), params, new BaseHttpCallbackListener<BaseData>() {
                                @Override
                                public Void onSuccess(BaseData vo) {
                                    if (mRlvContent == null)
                                        return null;
                                    picFile = null;
                                    if (errorPicPopup != null)
                                        errorPicPopup.dismiss();
                                    loadOrderData();
                                    return null;
                                }

                                @Override
                                public Void onFailure(Context context, int errCode, String errMsg) {
                                    if (mRlvContent == null)
                                        return null;
                                    if (errorPicPopup != null)
                                        errorPicPopup.dismiss();
                                    return super.onFailure(getActivity(), errCode, errMsg);
                                }
                            });
                        }
                    }
                });
                new XPopup.Builder(getActivity())
                        .asCustom(errorPicPopup)
                        .show();


                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE_ITEMS is handled. Any other result is ignored silently, with no toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only request 1114, which both dialogs use, is processed; a null intent or another
            // request code shows the no-data toast.
            if (data != null && requestCode == 1114) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                List<String> pathList = new ArrayList<>();
                for (ImageItem imageItem : images) {
                    pathList.add(imageItem.path);
                }
                // The selected paths are compressed with Luban, which leaves files under 100 KB
                // uncompressed; apply rejects empty paths and names ending in .gif in any case.
                Luban.with(getActivity()).load(pathList).ignoreBy(100).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // With several images, each compressed file overwrites picFile, so the
                        // last one reported is the one uploaded; compression errors are dropped.
                        picFile = file;
                        if (proofPopup != null) {
                            proofPopup.setPic(picFile);
                        }
                        if (errorPicPopup != null) {
                            errorPicPopup.setPic(picFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).launch();
            } else {
                Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * 订单倒计时使用的任务
     */
    private class OrderCountdownTask implements Runnable {
        /**
         * volatile because it is set from the main thread in onDestroyView and loadOrderData and
         * read by the worker loop.
         */
        volatile boolean finished = false;

        @Override
        public void run() {
            // Returns at once if the task was cleared before the thread began.
            if (countdownTask == null)
                return;
            // The loop stops once no item has time left, so an empty list stops it at the
            // first check.
            while (!finished) {
                // Each pass decrements every positive count by one, posts what=1 to mHandler and
                // sleeps for a second; counts [3,0,1] become [2,0,0], then [1,0,0], then [0,0,0],
                // and the fourth pass finds nothing pending and ends the loop.
                try {
                    List<SecondFragmentData.TradeOrderListBean> data = orderAdapter.getData();
                    boolean pending = false;
                    for (SecondFragmentData.TradeOrderListBean item : data) {
                        if (item.getCount() > 0)
                            pending = true;
                    }
                    if (!pending) {
                        finished = true;
                        break;
                    }
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCount() == 0)
                            continue;
                        int sec = data.get(i).getCount();
                        // Items at zero or below are skipped.
                        if (sec < 1)
                            continue;
                        sec--;
                        data.get(i).setCount(sec);
                    }
                    //发送消息更新UI
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);

                    //睡眠
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged; the loop goes on and still exits only
                    // through finished.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Non-null while a countdown thread is treated as running; it is cleared on tab 0 loads and in
     * onDestroyView.
     */
    private OrderCountdownTask countdownTask;
    //使用handler更新UI
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1, sent by OrderCountdownTask on each pass, redraws the countdowns through
            // the adapter; the Handler was built without a Looper argument, so it runs on the
            // looper of the thread that constructed the fragment.
            if (msg.what == 1) {
                orderAdapter.updateCountdowns();
            }
            super.handleMessage(msg);
        }
    };
}
