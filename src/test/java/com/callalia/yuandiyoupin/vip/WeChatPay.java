/*
 * A Robolectric shadow of WXAPIFactory.createWXAPI that gets the SDK's real IWXAPI and wraps it in
 * a dynamic proxy. The proxy forwards every call, and for each sendReq it records the request and
 * the SDK's return value in two static lists that tests read. answer(errCode) plays the reply
 * side: it packs a PayResp into a bundle and sends it through MMessageActV2, then builds the
 * WXPayEntryActivity from the intent that send started.
 */
package com.callalia.yuandiyoupin.vip;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.callalia.yuandiyoupin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Test helper: hands the app the WeChat SDK's own IWXAPI, noting each request the app gives it and
 * what the SDK answers (with no WeChat here it sends nothing and answers false), and answers a
 * payment as WeChat would, through the app's WXPayEntryActivity.
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
public class WeChatPay {
    /**
     * Kept in step with answers: entry i of answers is what the SDK returned for request i here.
     * Both lists are static, so they hold entries from every proxy made in the JVM, and this class
     * only ever appends to them.
     */
    public static final List<BaseReq> sent = new ArrayList<>();
    public static final List<Object> answers = new ArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        // @Direct calls the real static factory method, bypassing this shadow; an ordinary call
        // would come back into this method and recurse.
        final IWXAPI sdk = reflector(Factory.class).createWXAPI(context, appId);
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    // Reflection wraps anything the SDK throws in InvocationTargetException, so
                    // the catch below rethrows its cause and callers see the SDK's own exception.
                    Object answer = method.invoke(sdk, args);
                    // Only sendReq is recorded, and only after it returns, so a request whose call
                    // throws leaves no entry in either list.
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                        answers.add(answer);
                    }
                    return answer;
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        });
    }

    @ForType(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
    interface Factory {
        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId);
    }

    /** The test's own call: WeChat's answer to a payment, with the error code (0 = paid). */
    public static void answer(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The SDK's token key and message value go into the bundle next to the fields that
        // toBundle wrote.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        // Under Robolectric this only queues the started intent on the shadow application; no
        // activity runs until it is built below.
        MMessageActV2.send(app, args);
        Intent intent;
        // Takes queued intents, dropping any that go elsewhere, until one targets
        // WXPayEntryActivity. If the queue runs out, getNextStartedActivity gives null and the
        // getComponent call throws NullPointerException.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!WXPayEntryActivity.class.getName().equals(intent.getComponent().getClassName()));
        // setup() runs the activity through create, start and resume, so it receives the intent
        // carrying the PayResp.
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }
}
