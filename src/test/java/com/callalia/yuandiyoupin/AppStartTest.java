package com.callalia.yuandiyoupin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.MainActivity;
import com.callalia.yuandiyoupin.http.server.PuboutService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @Test
    public void launcherStartsMainActivityWhichLoadsTheSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.rb_home).isShown());
        Backend.waitFor(() -> "1".equals(UserManager.getInstance().getIsSecondVerify()));
        assertEquals("您还没有绑定房产，是否前往绑定？", UserManager.getInstance().getMessage1());
        assertEquals("4008001234", UserManager.getInstance().getmid());
    }

    @Test
    public void aFailedAnswerReachesHandleFailWithTheServersMessage() throws Exception {
        String[] failure = new String[1];
        PuboutService.Builder.getServer().getPhoneCode("12345")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object o) {
                        failure[0] = "succeeded";
                    }

                    @Override
                    public void handleFail(String message) {
                        super.handleFail(message);
                        failure[0] = message;
                    }
                });
        Backend.waitFor(() -> failure[0] != null);
        assertEquals("手机号格式不正确", failure[0]);
        Backend.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
    }
}
