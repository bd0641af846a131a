package com.callalia.yuandiyoupin.life;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Hands the app the WeChat SDK's own IWXAPI, noting each request the app gives it and what the
 * SDK answers (with no WeChat on the device it sends nothing and answers false).
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
public class ShadowWXAPIFactory {
    static final List<BaseReq> sent = new ArrayList<>();
    static final List<Object> answers = new ArrayList<>();

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        final IWXAPI sdk = reflector(Factory.class).createWXAPI(context, appId);
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    Object answer = method.invoke(sdk, args);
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
}
