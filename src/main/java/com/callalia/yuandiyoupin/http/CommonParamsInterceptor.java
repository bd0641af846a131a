/*
 * Adds a shared set of form parameters to each POST request that has a body. Device and app fields
 * are set once at construction, and user id, a seconds timestamp and an MD5 signature are
 * refreshed per request. intercept refreshes the shared map under the instance lock and works on a
 * copy. It then rebuilds the body as the old body text joined by "&" to the encoded common fields.
 * Other requests pass through unchanged.
 */
package com.callalia.yuandiyoupin.http;

import android.text.TextUtils;

import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.utils.LogUtils;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 请求公共参数
 */

public class CommonParamsInterceptor implements Interceptor {

    /**
     * Shared across requests; it is written by the constructor and by changeParams, which runs
     * only under the lock in intercept.
     */
    private Map<String, String> paramsMap;

    public CommonParamsInterceptor() {
        paramsMap = new HashMap<>();
        paramsMap.put("apitype", "app");// 接口验证
        paramsMap.put("appname", "demo");// 应用id
        paramsMap.put("appos", "android");// 系统
        paramsMap.put("appphone", RxDeviceTool.getBuildBrandModel());// 手机型号
        paramsMap.put("appversion", RxAppTool.getAppVersionName(RxTool.getContext()));// 版本号
        paramsMap.put("identify", RxDeviceTool.getIMEI(RxTool.getContext()));     //设备imei
    }

    private void changeParams() {
        paramsMap.put("user_id", UserManager.getInstance().getUserId());// 用户id

        // Keeps the first ten digits of the millisecond clock, which are whole seconds for current
        // times: 1234567890123 becomes "1234567890", and the signature then uses its first eight
        // digits, "12345678".
        String apptime = String.valueOf(System.currentTimeMillis()).substring(0, 10);// 请求时间
        paramsMap.put("apptime", apptime);

        // md5(接口验证 + 应用名称 + 身份密钥 + 请求时间前8位)
        String appsign = RxTool.Md5(paramsMap.get("apitype") + paramsMap.get("appname") + "YOUR_SIGN_KEY" + apptime.substring(0, 8));
        paramsMap.put("appsign", appsign);
    }


    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        // Requests run on several threads at once: each takes its own copy of the parameters.
        Map<String, String> paramsMap;
        synchronized (this) {
            changeParams();
            paramsMap = new HashMap<>(this.paramsMap);
        }

        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();

        // The size check always passes because the constructor fills six entries; the real gate is
        // canInjectIntoBody.
        if (paramsMap.size() > 0 && canInjectIntoBody(request)) {
            FormBody.Builder newFormBody = new FormBody.Builder();
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                newFormBody.add(entry.getKey(), entry.getValue());
            }

            FormBody formBody = newFormBody.build();
            String oldParams = bodyToString(request.body());
            // The "&" is added only when the old body is non-empty, so an empty body gives just
            // the common fields; keys already in the body are kept, so a duplicated name appears
            // twice.
            String newParams = oldParams + (oldParams.length() > 0 ? "&" : "") + bodyToString(formBody);

            LogUtils.e("全部参数 =  " + newParams);
            // post replaces the body, and the content type becomes form-urlencoded whatever the
            // original body's type was.
            requestBuilder.post(FormBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newParams));
        }

        return chain.proceed(requestBuilder.build());
    }

    /**
     * 是否可以将公共参数添加到请求体中
     *
     * @param request 请求
     * @return true 可以注入到请求体
     * false 不可注入到请求体
     */
    private boolean canInjectIntoBody(Request request) {
        if (request == null) {
            return false;
        }
        // The method match is exact and case-sensitive, so GET, PUT and bodyless POSTs are left
        // untouched.
        if (!TextUtils.equals(request.method(), "POST")) {
            return false;
        }
        RequestBody body = request.body();
        if (body == null) {
            return false;
        }
        return true;
    }

    /**
     * 请求体转String类型
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null) {
                // Serializes the body into an in-memory okio buffer, which is then read back as
                // UTF-8 text.
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
