/*
 * Hosts four tab fragments in one container and switches between them by showing one and hiding
 * the rest. It never replaces them, so each fragment keeps its state. The radio group's checked
 * child gives an index into the tabs array, so the button order and the array order must match. A
 * settings request runs on start and copies its fields into the UserManager singleton on the main
 * thread.
 */
package com.callalia.yuandiyoupin.core.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.PuboutBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.home.HomeFragment;
import com.callalia.yuandiyoupin.core.ui.life.LifeFragment;
import com.callalia.yuandiyoupin.core.ui.mine.MineFragment;
import com.callalia.yuandiyoupin.core.ui.question.QuestionFragment;
import com.callalia.yuandiyoupin.http.server.PuboutService;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The launcher screen: four tabs (home, life, question, mine). All four fragments are added when it
 * starts, the home shown, and a tab only shows its fragment and hides the others, so that each one
 * reads its data on start and whenever the screen comes back. On start it loads the app's settings
 * (Pubout/pubout) into UserManager, where the screens read them.
 */
public class MainActivity extends BaseActivity
{
    /**
     * Built once for each activity instance, in this fixed order: home, life, question, mine. The
     * order must match the order of the RadioButtons in rg_tab, because showTab indexes this array
     * by the child's position.
     */
    private final Fragment[] tabs = {new HomeFragment(), LifeFragment.newInstance(false), QuestionFragment.newInstance(false), MineFragment.newInstance(false)};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All four fragments are added in one transaction, so all are visible until the first
        // showTab hides three of them.
        for (Fragment tab : tabs) transaction.add(R.id.fl_content, tab);
        transaction.commit();
        RadioGroup rgTab = findViewById(R.id.rg_tab);
        // The listener must be set before check below; otherwise the initial check would fire no
        // callback and all four fragments would stay visible and overlap.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // indexOfChild gives the button's position among the group's children, e.g. the
                // third child gives index 2, the question tab. A checkedId that is not a direct
                // child gives -1, and tabs[-1] throws.
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Fires onCheckedChanged, which runs showTab for the home button's index and hides the
        // other three.
        rgTab.check(R.id.rb_home);
        loadPubout();
    }

    /**
     * The request runs on the io scheduler, and the result is handled on the main thread. Only
     * success is handled here; failure handling stays with BaseObjSubscriber.
     */
    private void loadPubout()
    {
        addSubscription(PuboutService.Builder.getServer().getPubout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PuboutBean>()
                {
                    @Override
                    public void handleSuccess(PuboutBean data)
                    {
                        // Until this response arrives, UserManager keeps whatever values it had
                        // before.
                        UserManager userManager = UserManager.getInstance();
                        // The setter names differ from the fields: code_status goes to setSms, for
                        // example.
                        userManager.setSms(data.getCode_status());
                        userManager.setIsSecondVerify(data.getIs_second_verify());
                        userManager.setCode_login(data.getCode_login());
                        userManager.setAlipay_login(data.getAlipay_login());
                        userManager.setWx_login(data.getWx_login());
                        userManager.setmid(data.getMid());
                        userManager.setkefu_mobile(data.getKefu_mobile());
                        userManager.setFuwushangId(data.getFuwushang_id());
                        userManager.setMessage1(data.getMessage1());
                    }
                }));
    }

    /**
     * Builds one transaction in which the chosen fragment is shown and every other one is hidden,
     * compared by identity. index must be 0 to 3.
     */
    private void showTab(int index)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : tabs)
        {
            if (tab == tabs[index]) transaction.show(tab);
            else transaction.hide(tab);
        }
        transaction.commit();
    }
}
