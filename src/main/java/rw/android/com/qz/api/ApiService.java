/*
 * Client-side gateway to the app's HTTP backend: each public method validates a few inputs, may
 * open a loading dialog, builds a request body and hands it to postEncrypted. postEncrypted turns
 * the body into JSON, triple-DES encrypts it, derives a double salted-MD5 digest of the same JSON,
 * signs both with the SecurityGuard AVMP component and queues a form POST on the application's
 * shared MyOkHttp client. Each response is parsed by a GsonResponseHandler into a BaseResponse
 * envelope; when its result flag is set the payload goes to the caller's onSuccess, otherwise the
 * server's code and message go to onFailure. Transport and local encryption errors reach the
 * caller as code -10, and local input checks that go through the callback use -1. The single
 * shared instance sets up the AVMP component lazily and reuses it for every later signature.
 */
package rw.android.com.qz.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.avmp.IJAQAVMPSignComponent;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.DESedeEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rw.android.com.qz.MyApplication;
import rw.android.com.qz.callback.BaseHttpCallbackListener;
import rw.android.com.qz.callback.BaseResponse;
import rw.android.com.qz.common.Constants;
import rw.android.com.qz.common.UserManager;
import rw.android.com.qz.model.AccountListData;
import rw.android.com.qz.model.ApplyWithdrawalOneFragmentData;
import rw.android.com.qz.model.BankListDta;
import rw.android.com.qz.model.BannerData;
import rw.android.com.qz.model.BaseData;
import rw.android.com.qz.model.CoinsLogsData;
import rw.android.com.qz.model.FQAListData;
import rw.android.com.qz.model.FirstFragmentData;
import rw.android.com.qz.model.GetMaxHatchAmountData;
import rw.android.com.qz.model.GetShareImageData;
import rw.android.com.qz.model.GetVersionData;
import rw.android.com.qz.model.GoPayData;
import rw.android.com.qz.model.HistoryOrderData;
import rw.android.com.qz.model.HomePageDataData;
import rw.android.com.qz.model.LoginData;
import rw.android.com.qz.model.LogisticsinforData;
import rw.android.com.qz.model.LookExpressListData;
import rw.android.com.qz.model.LuckdrawData;
import rw.android.com.qz.model.LuckyHistoryData;
import rw.android.com.qz.model.LuckyListData;
import rw.android.com.qz.model.MineCardsData;
import rw.android.com.qz.model.MyAddressData;
import rw.android.com.qz.model.MyOrderData;
import rw.android.com.qz.model.OilCardData;
import rw.android.com.qz.model.Oilgassta_contentData;
import rw.android.com.qz.model.Oilgassta_findData;
import rw.android.com.qz.model.Oilgassta_listData;
import rw.android.com.qz.model.Oilgassta_selectData;
import rw.android.com.qz.model.OilgetAccessCodeData;
import rw.android.com.qz.model.Oiloil_cityData;
import rw.android.com.qz.model.Oiloil_indexData;
import rw.android.com.qz.model.Oiloil_integraleData;
import rw.android.com.qz.model.Oiloil_orderData;
import rw.android.com.qz.model.PayTypeListData;
import rw.android.com.qz.model.PiaowuInfoData;
import rw.android.com.qz.model.PushCountData;
import rw.android.com.qz.model.RedBagActivitysData;
import rw.android.com.qz.model.RedEnveloperainIndexData;
import rw.android.com.qz.model.RedEnveloperainSelectData;
import rw.android.com.qz.model.RedEnveloperaingetRedpackData;
import rw.android.com.qz.model.RedEnveloperainisSignInData;
import rw.android.com.qz.model.RedEnveloperaintaskData;
import rw.android.com.qz.model.SecondFragmentData;
import rw.android.com.qz.model.ShopCartCloseData;
import rw.android.com.qz.model.ShopCartListData;
import rw.android.com.qz.model.ShopCategoryListData;
import rw.android.com.qz.model.ShopChangeStockData;
import rw.android.com.qz.model.ShopExpressInfoData;
import rw.android.com.qz.model.ShopGetCollectData;
import rw.android.com.qz.model.ShopHomesubGoodsListData;
import rw.android.com.qz.model.ShopMakeOrderData;
import rw.android.com.qz.model.ShopPageDataData;
import rw.android.com.qz.model.ShopgetCategoryData;
import rw.android.com.qz.model.ShopgetInventoryData;
import rw.android.com.qz.model.ShopgoodsDetailData;
import rw.android.com.qz.model.ShopisInventoryData;
import rw.android.com.qz.model.ShoporderDetailData;
import rw.android.com.qz.model.SystemMsgDetailsData;
import rw.android.com.qz.model.SystemMsgListData;
import rw.android.com.qz.model.TeamListData;
import rw.android.com.qz.model.TransferAccountInfoData;
import rw.android.com.qz.model.TravelCardInfoData;
import rw.android.com.qz.model.TravelCityData;
import rw.android.com.qz.model.TravelInfoData;
import rw.android.com.qz.model.TravelMyCardsData;
import rw.android.com.qz.model.TravelMyTeamData;
import rw.android.com.qz.model.TravelPayData;
import rw.android.com.qz.model.TravelPayLogListData;
import rw.android.com.qz.model.TravelReserveLogData;
import rw.android.com.qz.model.TravelSceneData;
import rw.android.com.qz.model.TravelTiXianAmountData;
import rw.android.com.qz.model.UserInfoData;
import rw.android.com.qz.model.WithdrawData;
import rw.android.com.qz.model.WithdrawalsAccountData;
import rw.android.com.qz.model.YLBBFragmentData;
import rw.android.com.qz.model.integral_listData;
import rw.android.com.qz.util.IdCardUtil;

/**
 * Callers never get a return value: every public method returns void and delivers its result later
 * through the BaseHttpCallbackListener it was given. The loading dialog opened by showDialog
 * cannot be cancelled by the user, so a method that opens it depends on its handler's success and
 * failure paths to close it through dismissLoading.
 */
public class ApiService {
    /**
     * Created lazily by getInstance and then shared, so the avmpComponent fetched on the first
     * signed request is reused by every later request.
     */
    private static ApiService instance = null;
    /**
     * Passed unchanged as the first argument of every avmpSign call in signToken; nothing in this
     * class reassigns it.
     */
    private static int signType = 3;
    private IAVMPGenericComponent.IAVMPGenericInstance avmpInstance = null;
    /**
     * Filled in by the first initAvmp call and kept for the object's lifetime. initAvmp treats any
     * non-null value as already set up, and both initAvmp and signToken are synchronized on this
     * object, so reads and writes of this field happen under the same monitor.
     */
    private IJAQAVMPSignComponent avmpComponent = null;

    public static ApiService getInstance() {
        // The outer null test lets calls skip the class lock once the instance exists; the inner
        // test, made while holding the lock, stops two threads that both saw null from each
        // building their own instance.
        if (instance == null){
            synchronized (ApiService.class){
                if (instance == null){
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化avmp服务
     *
     * @return true 成功，false 失败
     */
    private synchronized boolean initAvmp() {
        try {
            // Once a component has been fetched, later calls return true here straight away,
            // without querying SecurityGuardManager or running initialize again.
            if (avmpComponent != null) {
                Log.d("TAG", "AVMP instance has been initialized");

                return true;
            }

            // The component is looked up with the application object from MyApplication rather
            // than a caller's context, so it is not tied to the lifetime of any Activity.
            avmpComponent = SecurityGuardManager.getInstance(MyApplication.getInstance())
                    .getInterface(IJAQAVMPSignComponent.class);

            // The component's own initialize result becomes this method's result; signToken gives
            // up and returns null whenever it is false.
            return avmpComponent.initialize();
        } catch (JAQException ex) {
            Log.d("TAG", "init failed with errorCode " + ex.getErrorCode());
        } catch (Exception ex) {
            Log.d("TAG", "unkown exception has occured");
            ex.printStackTrace();
        }

        // Reached only after one of the exceptions above; signToken reads false as 'do not sign'.
        return false;
    }

    /**
     * 使用avmp对字符串签名并返回签名。
     *
     * @param origin 原始字符串
     * @return avmp签名后的字符串
     */
    private synchronized String signToken(String origin) {
        try {
            // Setting up the component happens lazily here, on the first request that needs a
            // signature, and the repeat check is cheap once avmpComponent is set. Because initAvmp
            // is synchronized on the same object as this method, the nested call simply re-enters
            // the lock.
            if (!initAvmp()) {
                return null;
            }
            // The text is signed as its UTF-8 bytes; for example the string postEncrypted builds
            // from screctString and strAesKey becomes one byte array, and avmpSign returns the
            // signature as another byte array.
            byte[] resultSign = avmpComponent.avmpSign(signType, origin.getBytes("UTF-8"));
            // The signature bytes are decoded back into a String with UTF-8 so they can travel as
            // an HTTP header value in postEncrypted.
            return new String(resultSign, "UTF-8");
        } catch (JAQException e) {
            Log.d("TAG", "avmp sign failed with errorCode="+e.getErrorCode());
        } catch (UnsupportedEncodingException e) {
            Log.e("TAG", "UnsupportedEncodingException exception error !!!");
        }
        return null;
    }


    /**
     * All requests share the MyOkHttp instance owned by MyApplication, so connection settings and
     * pending calls are common to the whole app.
     */
    private MyOkHttp getHttpClient(){
        return MyApplication.getInstance().getMyOkHttp();
    }


    /**
     * 登录
     * @param context
     * @param phone
     * @param pwd
     * @param callback
     */
    public void login(Context context,String phone, String pwd, BaseHttpCallbackListener<LoginData> callback) {

        // Inputs are checked in the order phone then password; the first empty one is reported
        // through the callback with code -1 and no dialog or request follows. TextUtils.isEmpty
        // treats null and an empty string alike.
        if (TextUtils.isEmpty(phone)) {
            callback.onFailure(context,-1, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            callback.onFailure(context,-1, "请输入密码");
            return;
        }

        // The dialog is opened only after validation, so the early returns above never leave an
        // uncancellable dialog on screen.
        showDialog();

        // Sent as a bare HashMap, not wrapped in the ResponseData from UserManager.newResponseData
        // that most later endpoints use; the phone number travels under the NickName key.
        Map<String,Object> body = new HashMap<>();
        body.put("NickName",phone);
        body.put("Password",pwd);
        postEncrypted(context,"http://203.0.113.10/api/customerservice/login", body, new GsonResponseHandler<BaseResponse<LoginData>>() {
            // Runs once the HTTP call itself succeeded; the envelope's own flag then decides
            // between data and a server-side error.
            @Override
            public void onSuccess(int statusCode, BaseResponse<LoginData> response) {

                // isResult is the server's verdict inside a response that already reached
                // onSuccess; when it is false the server's string code and message are forwarded
                // instead of data, so the caller's onFailure can receive either this code or the
                // fixed local ones.
                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                // Closed after the callback has run on both branches, so the callback still sees
                // the loading dialog on screen while it handles the result.
                dismissLoading();
            }

            // Transport failures, and exceptions caught inside postEncrypted, arrive here. The
            // HTTP status is dropped and the caller always sees -10, which keeps them apart from
            // the -1 used for local input checks.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 验证码获取
     * @param context
     * @param phone
     * @param callback
     */
    public void getSmsCode(Context context,String phone, BaseHttpCallbackListener<BaseData> callback) {
        // Only the phone is checked; an empty or null value is reported with code -1 and nothing
        // is sent.
        if (TextUtils.isEmpty(phone)) {
            callback.onFailure(context,-1, "请输入手机号");
            return;
        }

        showDialog();

        // Unlike login, the parameters go inside a wrapper: the map starts from
        // UserManager.newParamMap, gets NewUserCode added, and becomes the data of a ResponseData
        // built by UserManager.newResponseData; that wrapper is what postEncrypted serializes and
        // encrypts.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = UserManager.newParamMap();
        map.put("NewUserCode",phone);
        responseData.setData(map);
        postEncrypted(context,"http://203.0.113.10/api/Customerservice/GetSms", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }

    /**
     * 修改手机号
     * @param context
     * @param phone
     * @param validCode
     * @param callback
     */
    public void updatePhone(Activity context,String phone,String validCode, BaseHttpCallbackListener<Void> callback) {

        // No local check is made here, so an empty phone or code reaches the server and any
        // rejection returns through onFailure with the server's code.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = UserManager.newParamMap();
        // Uses the same NewUserCode key as getSmsCode, so the phone given here is read under the
        // same name as the one the code was requested for.
        map.put("NewUserCode",phone);
        map.put("ValidCode",validCode);
        responseData.setData(map);
        postEncrypted(context,"http://203.0.113.10/api/customerservice/UpdPhone", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            // On this failure path the callback runs before the dialog is closed, the reverse of
            // login; the callback executes while the loading dialog is still showing.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 客服获取验证码
     * @param context
     * @param phone
     * @param callback
     */
    public void getValidCode(Context context,String phone,String type, BaseHttpCallbackListener<BaseData> callback) {
        // Only the phone is validated; type is sent as given without any check.
        if (TextUtils.isEmpty(phone)) {
            callback.onFailure(context,-1, "请输入手机号");
            return;
        }

        showDialog();

        // A bare map again, like login, with the phone under UserCode and the caller's type under
        // Type.
        Map<String,Object> body = new HashMap<>();
        body.put("UserCode",phone);
        body.put("Type",type);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/getsmsvalidcode", body, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }

    /**
     * 注册
     *
     * @param object
     */
    public void register(Context context,Object object, BaseHttpCallbackListener<BaseData> callback) {


        // The caller-built object is encrypted exactly as given, without the ResponseData wrapper,
        // so it must already carry every field the registration endpoint reads; nothing here
        // checks it.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/customerservice/getregister", object, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10, error_msg);
            }
        });
    }


    /**
     * 银行卡列表
     * @param context
     * @param callback
     */
    public void getBankList(Context context,BaseHttpCallbackListener<List<BankListDta>> callback) {

        // The empty ResponseData from UserManager.newResponseData is the whole body, with no
        // setData call; the reply is parsed as a list of BankListDta.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/customerservice/getbanklist", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<List<BankListDta>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<BankListDta>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }






    /**
     * 重置密码
     * @param phone
     * @param confirmPwd
     */
    public void resetPassword(Context context, String phone, String confirmPwd,String validCode, BaseHttpCallbackListener<BaseData> callback) {

        // The three emptiness checks run in order phone, password, code; each failure reaches the
        // caller through the callback with code -1.
        if (TextUtils.isEmpty(phone)) {
            callback.onFailure(context,-1, "请输入手机号");
            return;
        }
        if(TextUtils.isEmpty(confirmPwd)){
            callback.onFailure(context,-1,"请输入登录密码");
            return;
        }
        if(TextUtils.isEmpty(validCode)){
            callback.onFailure(context,-1, "请输入验证码");
            return;
        }

        // The two format checks only show a toast and return, so the callback is never invoked for
        // them and a caller waiting on it hears nothing.
        if(!IdCardUtil.isLetterDigit(confirmPwd)){
            ToastUtils.showShort("请设置6-12位英文字母+数字组合的密码");
            return;
        }
        // Length limits are inclusive: 6 and 12 characters pass, while a 13-character password
        // that passes isLetterDigit is still rejected here by the toast path.
        if(confirmPwd.length()<6||confirmPwd.length()>12){
            ToastUtils.showShort("请设置6-12位英文字母+数字组合的密码");
            return;
        }

        // Shown only after every local check has passed, so no early return leaves the dialog
        // open.
        showDialog();

        // Bare map with a lower-case c in the Usercode key, which differs from UserCode in
        // getValidCode; the key spelling is what the server sees.
        Map<String,Object> map = new HashMap<>();
        map.put("Usercode",phone);
        map.put("Password",confirmPwd);
        map.put("ValidCode",validCode);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/resetpassword", map, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });
    }

    /**
     * 获取用户信息
     * @param context
     * @param callback
     */
    public void getUserInfo(Context context,BaseHttpCallbackListener<UserInfoData> callback) {

        // No loading dialog is opened or closed here, so this request runs without blocking the
        // screen and both outcomes only touch the callback.
        postEncrypted(context,"http://203.0.113.10/api/UserService/UserInfo", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<UserInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
            }
        });
    }


    /**
     * 检查用户是否同意协议
     * @param context
     * @param callback
     */
    public void checkAgreement(Context context,BaseHttpCallbackListener<UserInfoData> callback) {
        // The agreement status comes back in a UserInfoData payload on success; a refusal or
        // server error goes to onFailure with the server's code.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/customerservice/IsAgree", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<UserInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {

                callback.onFailure(context,-10, error_msg);

                dismissLoading();
            }
        });
    }


    /**
     * 修改昵称
     * @param context
     * @param userGuid
     * @param nickName
     */
    public void updateNickname(Context context,String userGuid, String nickName, BaseHttpCallbackListener<UserInfoData> callback) {
        showDialog();

        // The wrapper from UserManager.newResponseData carries a plain HashMap as data, so unlike
        // getSmsCode nothing from UserManager.newParamMap is included; only UserGUID and NickName
        // are sent.
        ResponseData responseData = UserManager.newResponseData();

        Map<String,Object> body = new HashMap<>();
        body.put("UserGUID",userGuid);
        body.put("NickName",nickName);
        responseData.setData(body);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/UpdateNickname", responseData, new GsonResponseHandler<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<UserInfoData> response) {
                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }

    /**
     * 完善个人信息
     * @param object
     */
    public void updateUserPersonInfo(Context context,Object object, BaseHttpCallbackListener<BaseData> callback) {
        // The dialog opens before the body is built; building it cannot fail locally, so the
        // handler's paths are the only ones that close it.
        showDialog();

        // The caller's object becomes the wrapper's data unchanged, so its fields decide exactly
        // what the server receives.
        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/updateuserpersoninfo", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }



    /**
     * 抽奖列表
     *
     * @param context
     * @param callback
     */
    public void getLuckyList(Activity context, BaseHttpCallbackListener<LuckyListData> callback) {

        // The body is the empty wrapper; the reply is parsed into a single LuckyListData rather
        // than a list.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/shoppingservice/getluckdrawlist", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<LuckyListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LuckyListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });

    }


    /**
     * 抽奖
     *
     * @param context
     * @param callback
     */
    public void getLuckdraw(Activity context, BaseHttpCallbackListener<LuckdrawData> callback) {

        // Posts the same empty wrapper as getLuckyList to a different endpoint; whatever the
        // server decides comes back as LuckdrawData and no local state is touched.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/shoppingservice/getluckdraw", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<LuckdrawData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LuckdrawData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });

    }


    /**
     * 我的抽奖记录
     *
     * @param object
     * @param callback
     */
    public void getMyLuckyHistory(Activity context,Object object, BaseHttpCallbackListener<List<LuckyHistoryData>> callback) {
        // Paging or filter values, if any, must be inside the caller's object, because only that
        // object is set as the wrapper's data.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/shoppingservice/getmyluckdrawlist", responseData, new GsonResponseHandler<BaseResponse<List<LuckyHistoryData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<LuckyHistoryData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }


    /**
     * 首页数据初始化
     * @param context
     * @param callback
     */
    public void getIndex(Activity context, BaseHttpCallbackListener<FirstFragmentData> callback) {

        // Runs silently with no dialog, so both handler paths simply forward to the callback
        // without any dialog bookkeeping.
        postEncrypted(context,"http://203.0.113.10/api/indexservice/index", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<FirstFragmentData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<FirstFragmentData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
            }
        });
    }


    /**
     * 首页数据
     * @param context
     * @param type
     * @param callback
     */
    public void getHomePageData(Activity context, String type, BaseHttpCallbackListener<HomePageDataData> callback) {
        // The reply is a single HomePageDataData chosen by the type value.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        // The map starts from UserManager.newParamMap and gets the type under the lower-case key
        // type, then becomes the wrapper's data.
        Map<String,Object> map = UserManager.newParamMap();
        map.put("type",type);
        responseData.setData(map);

        postEncrypted(context,"http://203.0.113.10/api/SystemService/HomePageData", responseData, new GsonResponseHandler<BaseResponse<HomePageDataData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<HomePageDataData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }


    /**
     * 系统公告
     * @param context
     * @param callback
     */
    public void getSystemBulletins(Activity context, BaseHttpCallbackListener<List<SystemMsgListData>> callback) {
        // No parameters are sent; the reply is parsed as a list of SystemMsgListData.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/indexservice/SystemBulletin", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<List<SystemMsgListData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<SystemMsgListData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }

    /**
     * 系统公告详情
     * @param context
     * @param id
     * @param callback
     */
    public void getSystemBulletinDetail(Activity context, String id, BaseHttpCallbackListener<SystemMsgDetailsData> callback) {
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = UserManager.newParamMap();
        // The bulletin id goes under the key Id inside a map started from UserManager.newParamMap;
        // no local check is made on it.
        map.put("Id",id);
        responseData.setData(map);

        postEncrypted(context,"http://203.0.113.10/api/indexservice/SystemBulletinDetial", responseData, new GsonResponseHandler<BaseResponse<SystemMsgDetailsData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<SystemMsgDetailsData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }



    /**
     * 新手帮助
     * @param context
     * @param commonType
     * @param callback
     */
    public void getNoviceHelp(Activity context, String commonType, BaseHttpCallbackListener<List<FQAListData>> callback) {

        // This request opens no loading dialog; the list arrives as FQAListData items filtered by
        // the CommonType value.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = UserManager.newParamMap();
        // The common type is passed through as given under CommonType, in a map started from
        // UserManager.newParamMap.
        map.put("CommonType",commonType);
        responseData.setData(map);

        postEncrypted(context,"http://203.0.113.10/api/indexservice/Novicehelp", responseData, new GsonResponseHandler<BaseResponse<List<FQAListData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<FQAListData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }





    /**
     * 修改密码
     *
     * @param password
     * @param repassword
     * @param validCode
     */
    public void updatePassword(Activity context, String password, String repassword, String validCode, BaseHttpCallbackListener<Void> callback) {
        // The dialog appears before the body is built; nothing local can fail afterwards, so the
        // handler's two paths are the only places it is closed.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = UserManager.newParamMap();
        // PassWord and RePassword are sent unchecked and unchanged; whether they match and whether
        // the code is valid is left to the server, which answers through the Void envelope.
        map.put("PassWord",password);
        map.put("RePassword",repassword);
        map.put("ValidCode",validCode);
        responseData.setData(map);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/updateuserpassword", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 我的收款码
     *
     * @param object 参数
     * @param callback
     */
    public void getMyReceivingAccounts(Activity context, Object object, BaseHttpCallbackListener<List<AccountListData>> callback) {
        // The reply is a list of AccountListData, and the caller's object decides which accounts
        // are requested.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/MyReceivingAccount", responseData, new GsonResponseHandler<BaseResponse<List<AccountListData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<AccountListData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 收款码
     * @param context
     * @param callback
     */
    public void getReceivingAccounts(Activity context, BaseHttpCallbackListener<List<AccountListData>> callback) {

        // Silent variant: no dialog is shown or closed, and the empty wrapper is the whole body.
        postEncrypted(context,"http://203.0.113.10/api/customerservice/ReceivingAccount", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<List<AccountListData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<AccountListData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
            }
        });
    }

    /**
     * 添加收款码
     * @param context
     * @param object
     * @param callback
     */
    public void addReceivingAccount(Activity context, Object object, BaseHttpCallbackListener<BaseData> callback) {
        // Nothing is checked locally; the server's answer on rejection reaches the caller as its
        // string code and message.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/AddReceivingAccount", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {
                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }

    /**
     * 提现列表
     * @param context
     * @param callback
     */
    public void getCashList(Activity context, BaseHttpCallbackListener<List<WithdrawData>> callback) {

        // Empty wrapper body; the reply is a list of WithdrawData.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/customerservice/GetCashList", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<List<WithdrawData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<WithdrawData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }

    /**
     * 获取提现账号
     * @param context
     * @param callback
     */
    public void getWithdrawalsAccounts(Activity context, BaseHttpCallbackListener<List<WithdrawalsAccountData>> callback) {

        // Same empty-wrapper pattern as getCashList against a different endpoint, parsed as a list
        // of WithdrawalsAccountData.
        showDialog();

        postEncrypted(context,"http://203.0.113.10/api/customerservice/WithdrawalsAccount", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<List<WithdrawalsAccountData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<WithdrawalsAccountData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }


    /**
     * 提现账号的添加和编辑
     *
     * @param object 参数
     * @param callback
     */
    public void addEditWithdrawalsAccount(Activity context, Object object, BaseHttpCallbackListener<BaseData> callback) {
        // One endpoint handles both adding and editing; the request carries only the caller's
        // object, so whichever fields it sets are what the server acts on.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/AddEditWithdrawalsAccount", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }


    /**
     * 删除收款账号
     * @param context
     * @param object
     * @param callback
     */
    public void deleteReceivingAccount(Activity context, Object object, BaseHttpCallbackListener<Void> callback) {
        // BaseResponse<Void>: on success the callback receives null, the only value a Void can
        // hold, so callers act on which callback fired rather than on the data.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/DelReceivingAccount", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 删除提现账号
     * @param context
     * @param object
     * @param callback
     */
    public void deleteWithdrawalsAccount(Activity context, Object object, BaseHttpCallbackListener<Void> callback) {
        // Same shape as deleteReceivingAccount but against the withdrawal account endpoint; the
        // caller's object must identify the account.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/DelWithdrawalsAccount", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });

    }

    /**
     * 个人业绩
     *
     * @param object
     * @param callback
     */
    public void getPersonReport(Activity context, Object object, BaseHttpCallbackListener<YLBBFragmentData> callback) {

        // Silent request returning a single YLBBFragmentData; no dialog is opened or closed.
        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/GetPersonReport", responseData, new GsonResponseHandler<BaseResponse<YLBBFragmentData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<YLBBFragmentData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
            }
        });

    }

    /**
     * 团队业绩
     *
     * @param object
     * @param callback
     */
    public void getTeamReport(Activity context, Object object, BaseHttpCallbackListener<List<YLBBFragmentData>> callback) {

        // Same silent pattern as getPersonReport, but the reply is parsed as a list of
        // YLBBFragmentData.
        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/GetTeamReport", responseData, new GsonResponseHandler<BaseResponse<List<YLBBFragmentData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<YLBBFragmentData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
            }
        });

    }


    /**
     * 获取历史订单
     * @param context
     * @param object
     * @param callback
     */
    public void getHistoryOrders(Activity context, Object object, BaseHttpCallbackListener<List<HistoryOrderData>> callback) {

        // Silent request returning a list of HistoryOrderData; paging, if any, must be inside the
        // caller's object.
        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/HisOrder", responseData, new GsonResponseHandler<BaseResponse<List<HistoryOrderData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<HistoryOrderData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
            }
        });
    }


    /**
     * 我的充值
     * @param object
     * @param callback
     */
    public void myRecharge(Activity context, Object object, BaseHttpCallbackListener<BaseData> callback) {
        // The success payload is a BaseData; any failure detail comes from the server's message or
        // from the -10 path.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/MyRecharge", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 充值详情
     *
     * @param object
     * @param callback
     */
    public void getRechargeDetail(Activity context, Object object, BaseHttpCallbackListener<TransferAccountInfoData> callback) {

        // The dialog is opened before the wrapper is built and is closed in both handler paths.
        showDialog();

        // The caller's object is set as data on the fresh wrapper; the reply is one
        // TransferAccountInfoData.
        ResponseData responseData = UserManager.newResponseData();

        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/getrechargedetial", responseData, new GsonResponseHandler<BaseResponse<TransferAccountInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TransferAccountInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 申请提现列表
     *
     * @param callback
     */
    public void getApplyWithdrawalList(Activity context, BaseHttpCallbackListener<ApplyWithdrawalOneFragmentData> callback) {

        // No dialog is opened before this request; the reply is a single
        // ApplyWithdrawalOneFragmentData rather than a list.
        postEncrypted(context,"http://203.0.113.10/api/customerservice/GetSqCashList", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<ApplyWithdrawalOneFragmentData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ApplyWithdrawalOneFragmentData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }


    /**
     * 转账
     *
     * @param object
     * @param callback
     */
    public void transferAccounts(Activity context, Object object, BaseHttpCallbackListener<Void> callback) {

        // The body is built without any loading dialog being opened; the caller's object alone
        // describes the transfer.
        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/TransferAccounts", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });

    }


    /**
     * 申请提现
     *
     * @param object
     * @param callback
     */
    public void addCash(Activity context, Object object, BaseHttpCallbackListener<Void> callback) {

        // The result is Void, so a successful call delivers null and the caller learns only that
        // the server accepted the request.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/AddCash", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 检查当前是否可申请提现
     *
     * @param object
     * @param callback
     */
    public void checkAddCashTime(Activity context, Object object, BaseHttpCallbackListener<Void> callback) {
        // The answer is carried only by which callback fires: null Void data on success, or the
        // server's code and message on failure.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/CheckAddCashTime", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {
                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 确认充值
     *
     * @param object
     * @param callback
     */
    public void confirmRecharge(Activity context, Object object, BaseHttpCallbackListener<Void> callback) {

        // Void result again; success means the server returned isResult true for the caller's
        // object and nothing else is returned.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/ConfimCz", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 积分记录
     *
     * @param object
     * @param callback
     */
    public void getCoinsLogs(Activity context, Object object, BaseHttpCallbackListener<List<CoinsLogsData>> callback) {

        // No dialog is opened for this list request; the reply is a list of CoinsLogsData.
        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/customerservice/getcoinslogs", responseData, new GsonResponseHandler<BaseResponse<List<CoinsLogsData>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<List<CoinsLogsData>> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });




    }


    /**
     * 交易订单首页
     *
     * @param object
     * @param callback
     */
    public void getTradeOrderIndex(Activity context, Object object, BaseHttpCallbackListener<SecondFragmentData> callback) {

        // Silent request; the reply is a single SecondFragmentData built from the caller's object.
        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/tradeservice/tradeorderindex", responseData, new GsonResponseHandler<BaseResponse<SecondFragmentData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<SecondFragmentData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
            }
        });


    }


    /**
     * 交易订单开关
     *
     * @param object
     * @param callback
     */
    public void turnOnOffTradeOrder(Activity context, Object object, BaseHttpCallbackListener<Void> callback) {
        // The dialog is shown before the wrapper is built; the on/off value must be inside the
        // caller's object.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/tradeservice/TradeOrderTurnOnOff", responseData, new GsonResponseHandler<BaseResponse<Void>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Void> response) {
                // Here the dialog is closed before either callback branch, the opposite order to
                // most methods, so the callback already runs with no loading dialog on screen.
                dismissLoading();
                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });


    }

    /**
     * 金额异常
     *
     * @param object
     * @param callback
     */
    public void reportAmountError(Activity context, Object object, BaseHttpCallbackListener<BaseData> callback) {
        // Server replies with a BaseData on success; errors come back with the server's code.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/tradeservice/AmountError", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });

    }


    /**
     * 分红转账
     *
     * @param object
     * @param callback
     */
    public void dividendTransfer(Activity context, Object object, BaseHttpCallbackListener<BaseData> callback) {

        // Dialog first, then the caller's object is wrapped as data and posted; the dialog closes
        // on both paths.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/tradeservice/DividendTransfer", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });

    }

    /**
     * 确认交易
     * @param object
     * @param callback
     */
    public void confirmTrade(Activity context, Object object, BaseHttpCallbackListener<BaseData> callback) {
        // Same wrap-and-post shape as dividendTransfer; nothing is validated locally.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        postEncrypted(context,"http://203.0.113.10/api/tradeservice/Confirm", responseData, new GsonResponseHandler<BaseResponse<BaseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BaseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });
    }

    /**
     * 团队信息
     * @param context
     * @param object
     * @param callback
     */
    public void getTeamList(Activity context, Object object, BaseHttpCallbackListener<TeamListData> callback) {
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        responseData.setData(object);

        // Posts to the same GetTeamReport endpoint as getTeamReport, but with a dialog and with
        // the reply parsed as a single TeamListData instead of a list.
        postEncrypted(context,"http://203.0.113.10/api/customerservice/GetTeamReport", responseData, new GsonResponseHandler<BaseResponse<TeamListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TeamListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10, error_msg);
                dismissLoading();
            }
        });

    }


    /**
     * 编辑收款码
     * @param context
     * @param paymentCodeGuid
     * @param payId
     * @param callback
     */
    public void updatePayNo(Context context,String paymentCodeGuid,String payId, BaseHttpCallbackListener<GetVersionData> callback) {
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        // A plain HashMap holds PaymentCodeGUID and PayID; the reply type is GetVersionData, which
        // the callback receives on success.
        Map<String,Object> map = new HashMap<>();
        map.put("PaymentCodeGUID",paymentCodeGuid);
        map.put("PayID",payId);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/customerservice/updatePayNo", responseData, new GsonResponseHandler<BaseResponse<GetVersionData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<GetVersionData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });



    }


    /**
     * 添加/保存 收获地址
     * @param context
     * @param addressGuid
     * @param name
     * @param mobile
     * @param region
     * @param address
     * @param isDefault
     * @param callback
     */
    public void storeAddress(Context context, String addressGuid, String name, String mobile, String region, String address, int isDefault, BaseHttpCallbackListener<GetVersionData> callback){
        showDialog();

        // Each address field is put under its own server key; a null addressGuid is still put into
        // the map and passed to Gson like any other value.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("AddressGUID",addressGuid);
        map.put("CustomerName",name);
        map.put("Phone",mobile);
        map.put("Area",region);
        map.put("Address",address);
        // isDefault is turned into a string, so an argument of 1 is sent as the text "1" rather
        // than a JSON number.
        map.put("IsDefault",isDefault+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/CustomerAddressService/Store", responseData, new GsonResponseHandler<BaseResponse<GetVersionData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<GetVersionData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 获取收获地址列表
     * @param context
     */
    public void getAddressList(Context context,BaseHttpCallbackListener<MyAddressData> callback){
        // The dialog is closed in both handler paths after the address list request completes.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        // An empty map is set as data, as in the other parameterless endpoints further down,
        // whereas getBankList sends the wrapper without calling setData at all.
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/CustomerAddressService/Index", responseData, new GsonResponseHandler<BaseResponse<MyAddressData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<MyAddressData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 确认收货
     */
    public void confirmReceipt(Context context,String payOrderNo,BaseHttpCallbackListener<MyAddressData> callback){

        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // The order number goes under the snake_case key pay_order_no, unlike the OrderNum key
        // used by the shop order endpoints below.
        map.put("pay_order_no",payOrderNo);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/UniversalService/ConfireReceipt", responseData, new GsonResponseHandler<BaseResponse<MyAddressData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<MyAddressData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 商城订单确认收货
     */
    public void confirmGoods(Context context,String orderNum,BaseHttpCallbackListener<MyAddressData> callback){

        // Dialog opens before the body is built and closes on both handler paths.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // The shop order is named by OrderNum; the reply is parsed as MyAddressData like the other
        // confirm methods here.
        map.put("OrderNum",orderNum);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/affirmGoods", responseData, new GsonResponseHandler<BaseResponse<MyAddressData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<MyAddressData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 取消订单
     */
    public void cancelOrder(Context context,String orderNum,BaseHttpCallbackListener<MyAddressData> callback){

        // No loading dialog is opened before this cancel request; the order is named by OrderNum
        // only.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("OrderNum",orderNum);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/CancelOrder", responseData, new GsonResponseHandler<BaseResponse<MyAddressData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<MyAddressData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }

    /**
     * 去支付
     */
    public void goPay(Context context,String orderNum,BaseHttpCallbackListener<GoPayData> callback){

        // No dialog is opened here; the order number under OrderNum is the whole parameter set and
        // the payment details come back as GoPayData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("OrderNum",orderNum);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/GoPay", responseData, new GsonResponseHandler<BaseResponse<GoPayData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<GoPayData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 删除地址
     *
     * @param context
     * @param addressGuid
     */
    public void destroyAddress(Context context,String addressGuid,BaseHttpCallbackListener<MyAddressData> callback){

        // Dialog first, then the address id under AddressGUID, the same key storeAddress uses.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("AddressGUID",addressGuid);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/CustomerAddressService/Destroy", responseData, new GsonResponseHandler<BaseResponse<MyAddressData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<MyAddressData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 横幅列表
     * @param identifier
     */
    public void getBannerList(Context context,String identifier,BaseHttpCallbackListener<BannerData> callback){
        // Silent request; the identifier under Identifier selects which banners come back as
        // BannerData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("Identifier",identifier);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/SystemService/BannerList", responseData, new GsonResponseHandler<BaseResponse<BannerData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<BannerData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取推送数量
     * @param context
     * @param callback
     */
    public void getPushCount(Context context,BaseHttpCallbackListener<PushCountData> callback){
        // The dialog opens for this count request and closes on both handler paths.
        showDialog();

        // Empty data map; the counts come back as PushCountData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/UniversalService/PushCount", responseData, new GsonResponseHandler<BaseResponse<PushCountData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<PushCountData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 购买旅游卡
     * @param context
     * @param addressGuid
     * @param unitPrice
     * @param cardType
     * @param cardNumber
     * @param payType
     * @param callback
     */
    public void payTravelCard(Context context, String addressGuid, String unitPrice, int cardType, String cardNumber, int payType, BaseHttpCallbackListener<TravelPayData> callback){
        // All the purchase details are passed to the server; nothing is checked locally before the
        // dialog opens.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("AddressGUID",addressGuid);
        map.put("UnitPrice",unitPrice);
        // cardType and payType are sent as strings, so for example cardType 2 and payType 1 become
        // "2" and "1"; unitPrice and cardNumber are already strings and go unchanged.
        map.put("CardType",cardType+"");
        map.put("CardNumber",cardNumber);
        map.put("PayType",payType+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/Pay", responseData, new GsonResponseHandler<BaseResponse<TravelPayData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelPayData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 获取支付方式列表
     * @param context
     * @param special
     * @param callback
     */
    public void getPayTypeList(Context context, String special, BaseHttpCallbackListener<PayTypeListData> callback){
        // The special value is passed through under the lower-case key special; the list of pay
        // types arrives as PayTypeListData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("special",special);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/SystemService/PayTypeList", responseData, new GsonResponseHandler<BaseResponse<PayTypeListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<PayTypeListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 旅游卡首页
     * @param context
     * @param callback
     */
    public void getTourIndex(Context context,BaseHttpCallbackListener<TravelInfoData> callback){
        // Silent request with an empty data map; the reply is TravelInfoData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/TourIndex", responseData, new GsonResponseHandler<BaseResponse<TravelInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 获取可提现金额
     * @param context
     * @param callback
     */
    public void getEnableAmount(Context context,BaseHttpCallbackListener<TravelTiXianAmountData> callback){
        // Dialog shown, empty data map sent, and the amount comes back as TravelTiXianAmountData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/EnableAmount", responseData, new GsonResponseHandler<BaseResponse<TravelTiXianAmountData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelTiXianAmountData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }

    /**
     * 我的卡包信息获取
     * @param context
     * @param callback
     */
    public void getTravelMyCards(Context context,BaseHttpCallbackListener<TravelMyCardsData> callback){
        // Posts to the TravelCardService MyCards endpoint; getMineCards below uses UserService
        // MyCards and a different reply type.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/MyCards", responseData, new GsonResponseHandler<BaseResponse<TravelMyCardsData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelMyCardsData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 我的卡包信息获取
     * @param context
     * @param callback
     */
    public void getMineCards(Context context,BaseHttpCallbackListener<MineCardsData> callback){
        // Same shape as getTravelMyCards but against UserService/MyCards, parsed as MineCardsData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/UserService/MyCards", responseData, new GsonResponseHandler<BaseResponse<MineCardsData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<MineCardsData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 旅游卡支付记录
     * @param context
     * @param page
     * @param limit
     * @param callback
     */
    public void getPayLogList(Context context,int page,int limit,BaseHttpCallbackListener<TravelPayLogListData> callback){
        // Dialog opens before the paging values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // Page and Limit are sent as strings under capitalised keys, for example page 1 and limit
        // 20 become "1" and "20".
        map.put("Page",page+"");
        map.put("Limit",limit+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/GetPayLogListV2", responseData, new GsonResponseHandler<BaseResponse<TravelPayLogListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelPayLogListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 旅游卡提现
     * @param context
     * @param amount
     * @param accountGuid
     * @param callback
     */
    public void withdrawTravel(Context context,String amount,String accountGuid,BaseHttpCallbackListener<TravelTiXianAmountData> callback){
        // The amount is already a string and is sent unchanged, together with the target account
        // under AccountGUID.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("WithdrawAmount",amount);
        map.put("AccountGUID",accountGuid);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/Withdraw", responseData, new GsonResponseHandler<BaseResponse<TravelTiXianAmountData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelTiXianAmountData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                    // After the callback, the server's message is also shown as a toast on
                    // success, so the user sees it even if the callback shows nothing.
                    ToastUtils.showShort(response.getMessage());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 转赠卡
     * @param context
     * @param cardNumber
     * @param phone
     * @param callback
     */
    public void handselCard(Context context,String cardNumber,String phone,BaseHttpCallbackListener<Oiloil_indexData> callback){
        // Card number and recipient phone go under snake_case keys; the reply is parsed as
        // Oiloil_indexData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("card_number",cardNumber);
        map.put("user_phone",phone);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/handselCard", responseData, new GsonResponseHandler<BaseResponse<Oiloil_indexData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oiloil_indexData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }



    /**
     * 团队接口
     * @param context
     * @param page
     * @param type
     * @param callback
     */
    public void getTravelMyTeam(Context context,int page,String type,BaseHttpCallbackListener<TravelMyTeamData> callback){
        // page is converted to a string and type is sent as given under lower-case keys.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("page",page+"");
        map.put("type",type);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/MyTeam", responseData, new GsonResponseHandler<BaseResponse<TravelMyTeamData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelMyTeamData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 我的订单
     *
     * @param context
     * @param status
     * @param page
     * @param limit
     * @param callback
     */
    public void getMyOrders(Context context,int status,int page,int limit,BaseHttpCallbackListener<MyOrderData> callback){
        // Silent request; status, page and limit are all turned into strings, for example status 0
        // becomes "0".
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("status",status+"");
        map.put("page",page+"");
        map.put("limit",limit+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/MyOrder", responseData, new GsonResponseHandler<BaseResponse<MyOrderData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<MyOrderData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });

    }



    /**
     * 物流详情
     * @param context
     * @param shipmentNo
     * @param callback
     */
    public void getTransport(Context context,String shipmentNo,BaseHttpCallbackListener<LogisticsinforData> callback){
        // The shipment number under shipmentNo is the only parameter; tracking details come back
        // as LogisticsinforData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("shipmentNo",shipmentNo);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/customerservice/getTranSport", responseData, new GsonResponseHandler<BaseResponse<LogisticsinforData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LogisticsinforData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 快递物流详情
     * @param context
     * @param expressId 快递id
     * @param expressNumber 快递物流号
     * @param callback
     */
    public void getExpressInfo(Context context,String expressId,String expressNumber,BaseHttpCallbackListener<ShopExpressInfoData> callback){
        // Both the courier id and its tracking number are sent; the reply is ShopExpressInfoData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("express_id",expressId);
        map.put("express_number",expressNumber);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/expressInfo", responseData, new GsonResponseHandler<BaseResponse<ShopExpressInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopExpressInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });

    }


    /**
     * 油卡数据
     * @param context
     * @param callback
     */
    public void getOilCardValue(Context context,BaseHttpCallbackListener<OilCardData> callback){
        // Empty data map; the card values come back as OilCardData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/OilCardValue", responseData, new GsonResponseHandler<BaseResponse<OilCardData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<OilCardData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 分享图片
     * @param context
     * @param callback
     */
    public void getShareImage(Context context,BaseHttpCallbackListener<GetShareImageData> callback){
        // Empty data map; the image data comes back as GetShareImageData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/SystemService/GetShareImage", responseData, new GsonResponseHandler<BaseResponse<GetShareImageData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<GetShareImageData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 活动列表
     * @param context
     * @param callback
     */
    public void getRedBagActivities(Context context,BaseHttpCallbackListener<RedBagActivitysData> callback){
        // Dialog, empty data map, and a RedBagActivitysData reply.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/QuzhuanService/activity", responseData, new GsonResponseHandler<BaseResponse<RedBagActivitysData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<RedBagActivitysData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取富文本格式化数据
     * @param context
     * @param h5
     * @param callback
     */
    public void h5ToString(Context context, String h5, BaseHttpCallbackListener<PiaowuInfoData> callback){
        // The h5 text is sent under the key H5 and the formatted result comes back as
        // PiaowuInfoData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("H5",h5);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/SystemService/H5toString", responseData, new GsonResponseHandler<BaseResponse<PiaowuInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<PiaowuInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 红包雨首页
     * @param context
     * @param callback
     */
    public void getRedEnvelopeIndex(Context context, BaseHttpCallbackListener<RedEnveloperainIndexData> callback){
        // Empty data map; the page data comes back as RedEnveloperainIndexData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/QuzhuanService/RedEnveloperainIndex", responseData, new GsonResponseHandler<BaseResponse<RedEnveloperainIndexData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<RedEnveloperainIndexData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 红包雨配置
     * @param context
     * @param callback
     */
    public void getRedEnvelopeSelect(Context context, BaseHttpCallbackListener<RedEnveloperainSelectData> callback){
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // The type is always the fixed value Android, so the server can return settings for this
        // platform regardless of the caller.
        map.put("type","Android");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/QuzhuanService/select", responseData, new GsonResponseHandler<BaseResponse<RedEnveloperainSelectData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<RedEnveloperainSelectData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 是否已签到
     * @param context
     * @param callback
     */
    public void isSignIn(Context context, BaseHttpCallbackListener<RedEnveloperainisSignInData> callback){

        // Silent request, no dialog, empty data map; the status arrives as
        // RedEnveloperainisSignInData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/QuzhuanService/isSignIn", responseData, new GsonResponseHandler<BaseResponse<RedEnveloperainisSignInData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<RedEnveloperainisSignInData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 签到
     * @param context
     * @param callback
     */
    public void signIn(Context context, BaseHttpCallbackListener<RedEnveloperainisSignInData> callback){
        // Shares its reply type with isSignIn but opens a dialog and posts to SignIn.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/QuzhuanService/SignIn", responseData, new GsonResponseHandler<BaseResponse<RedEnveloperainisSignInData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<RedEnveloperainisSignInData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 任务列表
     * @param context
     * @param callback
     */
    public void getRedEnvelopeTask(Context context, BaseHttpCallbackListener<RedEnveloperaintaskData> callback){
        // Silent request with an empty data map; the tasks arrive as RedEnveloperaintaskData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/QuzhuanService/task", responseData, new GsonResponseHandler<BaseResponse<RedEnveloperaintaskData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<RedEnveloperaintaskData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 领取红包
     * @param context
     * @param money
     * @param count
     * @param callback
     */
    public void getRedpack(Context context, String money, int count, BaseHttpCallbackListener<RedEnveloperaingetRedpackData> callback){
        // Dialog opens before the amount and count are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("money",money);
        // money is passed as the caller's string and count is converted, so count 3 becomes "3".
        map.put("count",count+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/QuzhuanService/getRedpack", responseData, new GsonResponseHandler<BaseResponse<RedEnveloperaingetRedpackData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<RedEnveloperaingetRedpackData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 商城分类获取
     * @param context
     * @param callback
     */
    public void getShopCategory(Context context, BaseHttpCallbackListener<ShopgetCategoryData> callback){


        // Silent request with an empty data map; categories come back as ShopgetCategoryData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/getCategory", responseData, new GsonResponseHandler<BaseResponse<ShopgetCategoryData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopgetCategoryData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 商城分类列表
     * @param context
     * @param categoryId
     * @param callback
     */
    public void getCategoryList(Context context, int categoryId, BaseHttpCallbackListener<ShopCategoryListData> callback){
        // Dialog opens before the body is built.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // categoryId is turned into a string under category_id.
        map.put("category_id",categoryId+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/CategoryList", responseData, new GsonResponseHandler<BaseResponse<ShopCategoryListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopCategoryListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 专题商品列表
     * @param context
     * @param subjectId
     * @param serType
     * @param title
     * @param page
     * @param limit
     * @param callback
     */
    public void getSubGoodsList(Context context, int subjectId,int serType,String title,int page,int limit, BaseHttpCallbackListener<ShopHomesubGoodsListData> callback){
        // This request opens no dialog; the subject id, search type, title and paging are all
        // sent, with the integers turned into strings.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("subject_id",subjectId+"");
        map.put("serType",serType+"");
        map.put("title",title);
        map.put("page",page+"");
        map.put("limit",limit+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/subGoodsList", responseData, new GsonResponseHandler<BaseResponse<ShopHomesubGoodsListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopHomesubGoodsListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }



    /**
     * 根据商城分类id获取商品列表
     * @param context
     * @param categoryId
     * @param serType
     * @param title
     * @param page
     * @param limit
     * @param callback
     */
    public void getGoodsList(Context context, int categoryId,int serType,int cateType,String title,int page,int limit, BaseHttpCallbackListener<ShopHomesubGoodsListData> callback){
        // Dialog opens before the seven filter and paging values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("category_id",categoryId+"");
        map.put("serType",serType+"");
        // cateType is sent alongside category_id and serType, each as a string; title goes
        // unchanged and may be null.
        map.put("cateType",cateType+"");
        map.put("title",title);
        map.put("page",page+"");
        map.put("limit",limit+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/GoodsList", responseData, new GsonResponseHandler<BaseResponse<ShopHomesubGoodsListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopHomesubGoodsListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 查询商品
     * @param context
     * @param serType
     * @param title
     * @param page
     * @param limit
     * @param callback
     */
    public void searchGoods(Context context, int serType, String title, int page, int limit, BaseHttpCallbackListener<ShopHomesubGoodsListData> callback){
        // Dialog first, then the same paging and title keys as getGoodsList but without any
        // category.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("serType",serType+"");
        map.put("title",title);
        map.put("page",page+"");
        map.put("limit",limit+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/getSerchGood", responseData, new GsonResponseHandler<BaseResponse<ShopHomesubGoodsListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopHomesubGoodsListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 获取商品详情
     * @param context
     * @param goodsId
     * @param callback
     */
    public void getGoodsDetail(Context context, String goodsId, BaseHttpCallbackListener<ShopgoodsDetailData> callback){
        // Dialog opens before the goods id is set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("goods_id",goodsId);
        responseData.setData(map);


        // Posts to the v2 path of GoodsDetail; the reply is ShopgoodsDetailData.
        postEncrypted(context,"http://203.0.113.10/api/ShopService/GoodsDetail/v2", responseData, new GsonResponseHandler<BaseResponse<ShopgoodsDetailData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopgoodsDetailData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 收藏
     *
     * @param context
     * @param goodId
     * @param callback
     */
    public void addCollect(Context context, String goodId, BaseHttpCallbackListener<ShopgoodsDetailData> callback){
        // Dialog opens before the id is set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // The id goes under good_id, while deleteCollect uses goods_id; each key must match what
        // its own endpoint reads.
        map.put("good_id",goodId);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/addCollect", responseData, new GsonResponseHandler<BaseResponse<ShopgoodsDetailData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopgoodsDetailData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 取消收藏
     * @param context
     * @param goodsId
     * @param callback
     */
    public void deleteCollect(Context context, String goodsId, BaseHttpCallbackListener<ShopgoodsDetailData> callback){
        // Dialog first, then the goods id under goods_id.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("goods_id",goodsId);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/delCollect", responseData, new GsonResponseHandler<BaseResponse<ShopgoodsDetailData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopgoodsDetailData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 收藏列表
     * @param context
     * @param page
     * @param limit
     * @param callback
     */
    public void getCollect(Context context, int page,int limit, BaseHttpCallbackListener<ShopGetCollectData> callback){

        // Silent paged request; page and limit are sent as strings.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("page",page+"");
        map.put("limit",limit+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/getCollect", responseData, new GsonResponseHandler<BaseResponse<ShopGetCollectData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopGetCollectData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 加入购物车
     * @param context
     * @param productId
     * @param stock
     * @param callback
     */
    public void addToCart(Context context, int productId, String stock, BaseHttpCallbackListener<ShopgoodsDetailData> callback){
        // Dialog opens before the cart values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // productId is converted to a string, while stock is already a string and goes unchanged.
        map.put("product_id",productId+"");
        map.put("stock",stock);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/AddCart", responseData, new GsonResponseHandler<BaseResponse<ShopgoodsDetailData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopgoodsDetailData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 商品购物车列表
     * @param context
     * @param callback
     */
    public void getCartList(Context context, BaseHttpCallbackListener<ShopCartListData> callback){


        // No dialog is opened before this request; an empty data map is sent and the cart arrives
        // as ShopCartListData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/CartList", responseData, new GsonResponseHandler<BaseResponse<ShopCartListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopCartListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 修改购物车数量
     * @param context
     * @param cartId
     * @param stock
     * @param status
     * @param is_all
     * @param freight
     * @param callback
     */
    public void changeStock(Context context, int cartId, int stock, int status,int is_all,String freight, BaseHttpCallbackListener<ShopChangeStockData> callback){
        // Dialog opens before the five cart values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // All integer fields become strings, for example cartId 15, stock 2, status 1 and is_all 0
        // become "15", "2", "1" and "0"; freight is already a string.
        map.put("cart_id",cartId+"");
        map.put("stock",stock+"");
        map.put("status",status+"");
        map.put("is_all",is_all+"");
        map.put("freight",freight);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/ChangeStock", responseData, new GsonResponseHandler<BaseResponse<ShopChangeStockData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopChangeStockData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 删除商品购物车信息
     * @param context
     * @param cartId
     * @param is_all
     * @param callback
     */
    public void deleteCart(Context context, String cartId, int is_all, BaseHttpCallbackListener<ShopChangeStockData> callback){


        // No dialog is opened before this delete request; cartId is a string here, unlike the int
        // in changeStock, and is_all is converted.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("cart_id",cartId);
        map.put("is_all",is_all+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/DeleteCart", responseData, new GsonResponseHandler<BaseResponse<ShopChangeStockData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopChangeStockData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }


    /**
     * 购物车结算
     * @param context
     * @param closeType
     * @param productId
     * @param stock
     * @param address
     * @param callback
     */
    public void closeCart(Context context, int closeType, int productId, int stock, String address, BaseHttpCallbackListener<ShopCartCloseData> callback){
        // Dialog opens before the settlement values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // closeType, product_id and stock become strings and the address goes under Address with a
        // capital A.
        map.put("closeType",closeType+"");
        map.put("product_id",productId+"");
        map.put("stock",stock+"");
        map.put("Address",address);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/CartClose", responseData, new GsonResponseHandler<BaseResponse<ShopCartCloseData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopCartCloseData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }

    /**
     * 提交订单
     * @param context
     * @param addressGuid
     * @param submit_type
     * @param cartStr
     * @param productId
     * @param stock
     * @param callback
     */
    public void makeOrder(Context context, String addressGuid, String submit_type, String cartStr, int productId, int stock, BaseHttpCallbackListener<ShopMakeOrderData> callback){
        // Dialog opens before the order values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // submit_type and cartStr travel as given; productId and stock become strings, for example
        // 7 and 1 become "7" and "1".
        map.put("AddressGUID",addressGuid);
        map.put("submit_type",submit_type);
        map.put("cartStr",cartStr);
        map.put("product_id",productId+"");
        map.put("stock",stock+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/MakeOrder", responseData, new GsonResponseHandler<BaseResponse<ShopMakeOrderData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopMakeOrderData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }

    /**
     * 订单支付
     * @param context
     * @param payOrderNo
     * @param callback
     */
    public void payShopOrder(Context context, String payOrderNo, int payType, BaseHttpCallbackListener<TravelPayData> callback){
        // Dialog opens before the payment values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // The pay order number goes under PayOrderNo and payType is converted to a string; the
        // reply type TravelPayData is shared with payTravelCard.
        map.put("PayOrderNo",payOrderNo);
        map.put("PayType",payType+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/Pay", responseData, new GsonResponseHandler<BaseResponse<TravelPayData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelPayData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取订单详情信息
     * @param context
     * @param orderNum
     * @param callback
     */
    public void getOrderDetail(Context context, String orderNum, BaseHttpCallbackListener<ShoporderDetailData> callback){
        // Dialog opens before the order number is set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // The order number under OrderNum is the only parameter; details come back as
        // ShoporderDetailData.
        map.put("OrderNum",orderNum);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/orderDetail", responseData, new GsonResponseHandler<BaseResponse<ShoporderDetailData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShoporderDetailData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 查看物流列表
     * @param context
     * @param orderNum
     * @param callback
     */
    public void getExpressList(Context context, String orderNum, BaseHttpCallbackListener<LookExpressListData> callback){
        // Dialog first, then the order number under OrderNum; the reply is LookExpressListData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("OrderNum",orderNum);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/expressList", responseData, new GsonResponseHandler<BaseResponse<LookExpressListData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<LookExpressListData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取加油站信息
     * @param context
     * @param callback
     */
    public void findGasStations(Context context, BaseHttpCallbackListener<Oilgassta_findData> callback){


        // Silent request with an empty data map; the reply is Oilgassta_findData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/gassta_find", responseData, new GsonResponseHandler<BaseResponse<Oilgassta_findData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oilgassta_findData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取加油站列表
     *
     * @param context
     * @param lat
     * @param lon
     * @param oilType
     * @param status
     * @param radius
     * @param callback
     */
    public void getGasStationList(Context context, String lat, String lon, int oilType, int status, int radius, BaseHttpCallbackListener<Oilgassta_listData> callback){
        // Dialog opens before the five search values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // lon and lat are passed as given strings; oilType, status and radius become strings under
        // lower-case keys, for example radius 5000 becomes "5000".
        map.put("lon",lon);
        map.put("lat",lat);
        map.put("oiltype",oilType+"");
        map.put("status",status+"");
        map.put("radius",radius+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/gassta_lists", responseData, new GsonResponseHandler<BaseResponse<Oilgassta_listData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oilgassta_listData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取加油站内容
     * @param context
     * @param gasId
     * @param callback
     */
    public void getGasStationContent(Context context, String gasId, BaseHttpCallbackListener<Oilgassta_contentData> callback){
        // Dialog first, then the station id under gasId.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("gasId",gasId);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/gassta_content", responseData, new GsonResponseHandler<BaseResponse<Oilgassta_contentData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oilgassta_contentData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取访问码
     * @param context
     * @param callback
     */
    public void getAccessCode(Context context, BaseHttpCallbackListener<OilgetAccessCodeData> callback){
        // Dialog, then an empty data map; the code comes back as OilgetAccessCodeData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/getAccessCode", responseData, new GsonResponseHandler<BaseResponse<OilgetAccessCodeData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<OilgetAccessCodeData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 根据商品id获取商品库存
     * @param context
     * @param goodsId
     * @param callback
     */
    public void getInventory(Context context, int goodsId, BaseHttpCallbackListener<ShopgetInventoryData> callback){
        // Dialog opens before the id is set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // goodsId is an int here and is turned into a string under goods_id, the same key
        // getGoodsDetail fills from a String.
        map.put("goods_id",goodsId+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/getInventory", responseData, new GsonResponseHandler<BaseResponse<ShopgetInventoryData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopgetInventoryData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 油卡积分
     * @param context
     * @param callback
     */
    public void getOilIntegral(Context context, BaseHttpCallbackListener<Oiloil_integraleData> callback){


        // Silent request with an empty data map; the reply is Oiloil_integraleData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/oil_integral", responseData, new GsonResponseHandler<BaseResponse<Oiloil_integraleData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oiloil_integraleData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 加油订单
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getOilOrders(Context context, int pageIndex, int pageSize, BaseHttpCallbackListener<Oiloil_orderData> callback){
        // Dialog opens before the paging values are set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // Paging uses pageIndex and pageSize here rather than page and limit; both are converted
        // to strings.
        map.put("pageIndex",pageIndex+"");
        map.put("pageSize",pageSize+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/oil_order", responseData, new GsonResponseHandler<BaseResponse<Oiloil_orderData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oiloil_orderData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 积分列表
     * @param context
     * @param page
     * @param callback
     */
    public void getIntegralList(Context context, int page, BaseHttpCallbackListener<integral_listData> callback){
        // Dialog first, then only the page number as a string.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("page",page+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/UniversalService/integral_list", responseData, new GsonResponseHandler<BaseResponse<integral_listData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<integral_listData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 筛选加油站
     * @param context
     * @param city
     * @param destination
     * @param callback
     */
    public void selectGasStation(Context context, String city, String destination, BaseHttpCallbackListener<Oilgassta_selectData> callback){
        // Dialog first, then the city and destination strings as given.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("city",city);
        map.put("destination",destination);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/gassta_select", responseData, new GsonResponseHandler<BaseResponse<Oilgassta_selectData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oilgassta_selectData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取城市列表
     * @param context
     * @param callback
     */
    public void getOilCity(Context context, BaseHttpCallbackListener<Oiloil_cityData> callback){
        // Dialog first, then an empty data map; the reply is Oiloil_cityData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/AddoilService/oil_city", responseData, new GsonResponseHandler<BaseResponse<Oiloil_cityData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oiloil_cityData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
                dismissLoading();
            }
        });


    }

    /**
     * 商城访客数据
     * @param context
     * @param callback
     */
    public void getVisitor(Context context, BaseHttpCallbackListener<GetMaxHatchAmountData> callback){

        // No dialog is opened before this request; the empty data map is sent and the reply is
        // parsed as GetMaxHatchAmountData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/visitor", responseData, new GsonResponseHandler<BaseResponse<GetMaxHatchAmountData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<GetMaxHatchAmountData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 根据商品属性查询库存
     * @param context
     * @param attrValue
     * @param goodsId
     * @param callback
     */
    public void isInventory(Context context, String attrValue, String goodsId, BaseHttpCallbackListener<ShopisInventoryData> callback){

        // No dialog is opened before this request; both the attribute value and the goods id are
        // sent as given strings.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("attr_value",attrValue);
        map.put("goods_id",goodsId);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/ShopService/isInventory", responseData, new GsonResponseHandler<BaseResponse<ShopisInventoryData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopisInventoryData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 商城页面数据
     * @param context
     * @param callback
     */
    public void getShopPageData(Context context,BaseHttpCallbackListener<ShopPageDataData> callback){


        // No dialog is opened before this request; an empty data map is sent and the reply is
        // ShopPageDataData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/SystemService/ShopPageData", responseData, new GsonResponseHandler<BaseResponse<ShopPageDataData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<ShopPageDataData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取趣钻数据
     * @param context
     * @param callback
     */
    public void getQuzuan(Context context,BaseHttpCallbackListener<Oiloil_indexData> callback){
        showDialog();



        // Sends the wrapper without calling setData, as getBankList does; the reply is parsed as
        // Oiloil_indexData.
        postEncrypted(context,"http://203.0.113.10/api/SystemService/Quzuan", UserManager.newResponseData(), new GsonResponseHandler<BaseResponse<Oiloil_indexData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Oiloil_indexData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取旅游卡个人信息
     * @param context
     * @param callback
     */
    public void getTravelCardInfo(Context context,BaseHttpCallbackListener<TravelCardInfoData> callback){


        // Silent request with an empty data map; the reply is TravelCardInfoData.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);

        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/GetUserInfo", responseData, new GsonResponseHandler<BaseResponse<TravelCardInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelCardInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 附近扫码点
     * @param context
     * @param callback
     */
    public void getNearlyPoints(Context context, BaseHttpCallbackListener<TravelSceneData> callback){
        // Dialog opens before the location is read.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // The coordinates are read from MyApplication at the moment of the call, so a caller that
        // wants a fresh position must update the application's location first.
        map.put("lat", MyApplication.getInstance().getLatitudeText());
        map.put("lon", MyApplication.getInstance().getLongitudeText());
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/NearlyPoints", responseData, new GsonResponseHandler<BaseResponse<TravelSceneData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelSceneData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 附近扫码点不带加载动画
     * @param context
     * @param callback
     */
    public void getNearlyPointsSilent(Context context, BaseHttpCallbackListener<TravelSceneData> callback){


        // Same request as getNearlyPoints, without opening or closing any dialog, so it can run
        // repeatedly without blocking the screen.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();

        map.put("lat",MyApplication.getInstance().getLatitudeText());
        map.put("lon",MyApplication.getInstance().getLongitudeText());
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/NearlyPoints", responseData, new GsonResponseHandler<BaseResponse<TravelSceneData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelSceneData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取全部城市
     * @param context
     * @param callback
     */
    public void getAllCities(Context context, BaseHttpCallbackListener<TravelCityData> callback){
        // Dialog, then an empty data map; cities come back as TravelCityData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/AllCitys", responseData, new GsonResponseHandler<BaseResponse<TravelCityData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelCityData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 根据城市获取对应的扫码点
     * @param context
     * @param cityId
     * @param callback
     */
    public void getPoints(Context context, String cityId, BaseHttpCallbackListener<TravelSceneData> callback){
        // Dialog first, then the city id under city_id; the reply type is shared with the other
        // point lookups.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("city_id",cityId);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/getPoints", responseData, new GsonResponseHandler<BaseResponse<TravelSceneData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelSceneData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }

    /**
     * 根据关键字搜索扫码点
     * @param context
     * @param search
     * @param callback
     */
    public void searchPoints(Context context,String search, BaseHttpCallbackListener<TravelSceneData> callback){
        // Dialog first, then the search text under search; results reuse TravelSceneData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("search",search);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/searchPoints", responseData, new GsonResponseHandler<BaseResponse<TravelSceneData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelSceneData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }

    /**
     * 激活旅游卡
     * @param context
     * @param cardNo
     * @param cardKey
     * @param name
     * @param idCard
     * @param callback
     */
    public void activateTravelCard(Context context,String cardNo,String cardKey,String name,String idCard,BaseHttpCallbackListener<GetVersionData> callback){


        // Silent request; no dialog is opened or closed.
        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("card_number",cardNo);
        map.put("card_sec",cardKey);
        // The phone comes from UserManager.getUser at call time, not from an argument; this chain
        // runs before any request is queued, so an exception there reaches the caller directly
        // rather than through the callback.
        map.put("phone",UserManager.getUser().getUserCode());
        map.put("realname",name);
        map.put("idcard",idCard);

        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/ActiveTravelCard", responseData, new GsonResponseHandler<BaseResponse<GetVersionData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<GetVersionData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                callback.onFailure(context,-10,error_msg);
            }
        });


    }

    /**
     * 预约扫码点
     * @param context
     * @param pointId
     * @param bookingTime
     * @param callback
     */
    public void reservePoint(Context context,String pointId,String bookingTime, BaseHttpCallbackListener<TravelCardInfoData> callback){
        // Dialog first, then the point id and booking time as given strings.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        map.put("point_id",pointId);
        map.put("booking_time",bookingTime);
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/reservePoint", responseData, new GsonResponseHandler<BaseResponse<TravelCardInfoData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelCardInfoData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 获取预约记录
     * @param context
     * @param callback
     */
    public void getReserveLog(Context context, BaseHttpCallbackListener<TravelReserveLogData> callback){
        // Dialog first, then an empty data map; the records come back as TravelReserveLogData.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        responseData.setData(map);

        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/reserveLog", responseData, new GsonResponseHandler<BaseResponse<TravelReserveLogData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelReserveLogData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }


    /**
     * 取消预约记录
     * @param context
     * @param reserveId
     * @param callback
     */
    public void cancelReserve(Context context,int reserveId, BaseHttpCallbackListener<TravelReserveLogData> callback){
        // Dialog opens before the id is set.
        showDialog();

        ResponseData responseData = UserManager.newResponseData();
        Map<String,Object> map = new HashMap<>();
        // reserveId is converted to a string, so 12 is sent as "12" under reserve_id.
        map.put("reserve_id",reserveId+"");
        responseData.setData(map);


        postEncrypted(context,"http://203.0.113.10/api/TravelCardService/cancelReserve", responseData, new GsonResponseHandler<BaseResponse<TravelReserveLogData>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<TravelReserveLogData> response) {

                if (response.isResult()) {  //请求成功
                    callback.onSuccess(response.getData());
                } else {
                    callback.onFailure(context,response.getStrCode(), response.getMessage());
                }

                dismissLoading();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                dismissLoading();
                callback.onFailure(context,-10,error_msg);
            }
        });


    }




    /**
     * The loading dialog cannot be closed with the back key or by touching outside it, so it stays
     * until dismissLoading runs.
     */
    private void showDialog(){
        StyledDialog.buildLoading()
                .setCancelable(false, false)
                .show();
    }

    /**
     * Closes whatever loading dialog StyledDialog currently shows.
     */
    private void dismissLoading(){
        StyledDialog.dismissLoading();
    }


    /**
     * 统一post方法：加密请求参数并附带avmp签名
     * @param url
     * @param body
     * @param handler
     */
    private void postEncrypted(Context context,String url, Object body, GsonResponseHandler<?> handler) {

        // The handler receives the key from Constants.getAesKey before the request is queued, so
        // it is in place when the response arrives.
        handler.setAes(Constants.getAesKey());

        LogUtils.d(url);

        // Everything inside runs on the calling thread before the request is queued:
        // serialization, encryption, hashing and the AVMP signature.
        try {
            // The body is serialized by Gson, encoded with DESedeEncrypt.DEFAULT_CHARSET,
            // triple-DES encrypted with a fixed key, then BCD-encoded and upper-cased; this string
            // is sent as screctString.
            String encryptedParams = DESedeEncrypt.BCDEncode(DESedeEncrypt.desedeEncrypt(new Gson().toJson(body).getBytes(DESedeEncrypt.DEFAULT_CHARSET), "YOUR_DESEDE_KEY")).toUpperCase();

            // strAesKey is a digest of the same JSON: MD5WithSalt with an empty salt, BCD-encoded
            // and upper-cased, then MD5WithSalt again with a fixed salt and encoded the same way.
            // Identical bodies always give identical values, and Gson runs twice on the same
            // object, so both serializations agree as long as nothing changes body in between.
            String key = DESedeEncrypt.BCDEncode(DESedeEncrypt.MD5WithSalt(DESedeEncrypt.BCDEncode(DESedeEncrypt.MD5WithSalt(new Gson().toJson(body), "")).toUpperCase(), "YOUR_MD5_SALT")).toUpperCase();
            LogUtils.d(encryptedParams);
            LogUtils.d(key);
            // The signed text joins the two values as screctString=...&strAesKey=..., the same
            // names and values sent below, so any change to either parameter must be mirrored
            // here.
            String wToken = signToken("screctString=" + encryptedParams + "&strAesKey=" + key);

            // The call is queued with enqueue and this method returns at once; the handler's
            // onSuccess or onFailure runs later. tag(context) labels the call with the caller's
            // context.
            getHttpClient().post()
                    .url(url)
                    .addHeader("wToken", wToken)
                    .addParam("screctString", encryptedParams)
                    .addParam("strAesKey", key)
                    .tag(context)
                    .enqueue(handler);
            Log.e("生成Token秘钥","screctString-----"+encryptedParams+"   strAesKey-----"+key);

        } catch (Exception e) {
            System.out.println("***生成返回报文出现异常***");
            System.out.print(e.getMessage());
            handler.onFailure(-1, e.toString());
        }

    }

}
