package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.wireless.security.jaq.avmp.IJAQAVMPSignComponent;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.google.gson.Gson;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.util.DESedeEncrypt;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rw.android.com.qz.callback.BaseResponse;
import rw.android.com.qz.common.Constants;

/** The request/answer protocol through the real client classes and the server stand-in (plain JVM). */
public class ProtocolTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = Server.startForTests();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Posts {@code body} as ApiService.post2 does; a non-null {@code checksum} replaces the real one. */
    private BaseResponse<Map<String, Object>> post(String url, Object body, String checksum) throws Exception {
        String json = new Gson().toJson(body);
        String secret = DESedeEncrypt.BCDEncode(DESedeEncrypt.desedeEncrypt(json.getBytes(DESedeEncrypt.DEFAULT_CHARSET), "YOUR_DESEDE_KEY")).toUpperCase();
        String key = checksum != null ? checksum : DESedeEncrypt.BCDEncode(DESedeEncrypt.MD5WithSalt(DESedeEncrypt.BCDEncode(DESedeEncrypt.MD5WithSalt(json, "")).toUpperCase(), "YOUR_MD5_SALT")).toUpperCase();
        IJAQAVMPSignComponent sign = SecurityGuardManager.getInstance(null).getInterface(IJAQAVMPSignComponent.class);
        assertTrue(sign.initialize());
        String wToken = new String(sign.avmpSign(3, ("screctString=" + secret + "&strAesKey=" + key).getBytes("UTF-8")), "UTF-8");

        final Object[] result = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        GsonResponseHandler<BaseResponse<Map<String, Object>>> handler = new GsonResponseHandler<BaseResponse<Map<String, Object>>>() {
            @Override
            public void onSuccess(int statusCode, BaseResponse<Map<String, Object>> response) {
                result[0] = response;
                done.countDown();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                result[0] = error_msg;
                done.countDown();
            }
        };
        handler.setAes(Constants.getAesKey());
        new MyOkHttp(new OkHttpClient()).post().url(url).addHeader("wToken", wToken)
                .addParam("screctString", secret).addParam("strAesKey", key).tag(this).enqueue(handler);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue("transport failure: " + result[0], result[0] instanceof BaseResponse);
        @SuppressWarnings("unchecked")
        BaseResponse<Map<String, Object>> response = (BaseResponse<Map<String, Object>>) result[0];
        return response;
    }

    @Test
    public void loginRoundTripAndChecksumRejection() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("NickName", "13800000000");
        body.put("Password", "abc123");

        BaseResponse<Map<String, Object>> bad = post("http://203.0.113.10/api/customerservice/login", body, "00");
        assertFalse(bad.isResult());
        assertEquals("请求校验失败", bad.getMessage());
        assertEquals(null, server.state().userByPhone("13800000000").token());

        BaseResponse<Map<String, Object>> ok = post("http://203.0.113.10/api/customerservice/login", body, null);
        assertTrue(ok.getMessage(), ok.isResult());
        assertEquals(server.state().userByPhone("13800000000").token(), ok.getData().get("Token"));

        body.put("Password", "wrong1");
        BaseResponse<Map<String, Object>> wrong = post("http://203.0.113.10/api/customerservice/login", body, null);
        assertFalse(wrong.isResult());
        assertEquals("账号或密码错误", wrong.getMessage());
    }

    @Test
    public void imageFetchOfAFixedHostGoesToTheServer() throws Exception {
        new MyOkHttp(new OkHttpClient());
        HttpURLConnection c = (HttpURLConnection) new URL("https://travel-service.example/upload/zone/1.png").openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("image/png", c.getContentType());
        assertNotNull(javax.imageio.ImageIO.read(c.getInputStream()));
    }
}
