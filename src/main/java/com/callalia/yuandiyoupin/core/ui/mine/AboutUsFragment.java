/*
 * Shows the contact details of the current user's property and lets the user dial either of its
 * two phone numbers. onCreateView binds the views with Butter Knife. onActivityCreated then sets
 * up the optional back arrow and requests the property record. The success callback fills the text
 * views and stores the two numbers that the click handler reads. onDestroyView releases the
 * bindings, so view fields are usable only between those two callbacks.
 */
package com.callalia.yuandiyoupin.core.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseFragment;
import com.callalia.yuandiyoupin.core.bean.mine.PropertyBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.PropertyServer;
import com.callalia.yuandiyoupin.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutUsFragment extends BaseFragment {
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_phone_zj)
    TextView tvPhoneZj;
    Unbinder unbinder;
    /**
     * Defaults to hidden; initViews overwrites it from the "showBack" argument.
     */
    private boolean showBack = false;
    /**
     * Both numbers stay empty until the property request succeeds, so a tap before then opens the
     * dialer without a number.
     */
    private String phont="";
    private String phontZj="";

    /**
     * The flag travels in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment, and initViews reads it back under the same key.
     */
    public static AboutUsFragment newInstance(boolean showBack) {
        Bundle args = new Bundle();
        args.putBoolean("showBack", showBack);
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs first, but both steps need the view fields that onCreateView has already
        // bound.
        initViews();
        initData();

    }
    private void initData() {
        Map<String, String> params = new HashMap<>(2);
        // The request is keyed only by the property id held in UserManager.
        params.put("property_id", UserManager.getInstance().getProperty_id());
        addSubscription(PropertyServer.Builder.getServer().getProperty(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PropertyBean>() {
                    @Override
                    public void handleSuccess(PropertyBean data) {
                        tvName.setText(data.getName());
                        tvContent.setText(data.getContacts());
                        tvPhone.setText(data.getContacts_phone());
                        tvPhoneZj.setText(data.getContacts_zjphone());
                        // The same values shown in tvPhone and tvPhoneZj are kept here for the
                        // dialer taps in onViewClicked.
                        phont=data.getContacts_phone();
                        phontZj=data.getContacts_zjphone();
                    }

                    @Override
                    public void handleFail(String msg) {
                        // On failure only the base handling runs, so the text views and both
                        // numbers keep their previous values.
                        super.handleFail(msg);
                    }
                })
        );


    }

    private void initViews() {
        StatusBarUtils.setPaddingHeight(rlTopBar);
        // With no arguments, for example when the fragment was not created through newInstance,
        // showBack stays false and the back arrow is GONE.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack", false);
        }
        if (showBack) {
            ivBack2.setVisibility(View.VISIBLE);
        } else {
            ivBack2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back2, R.id.rl_phone, R.id.rl_phone_zj})
    public void onViewClicked(View view) {
        // All three clickable views are routed here by the binding class, so the view id alone
        // decides the action.
        switch (view.getId()) {
            case R.id.iv_back2:
                // Back finishes the whole hosting activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.rl_phone:
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // a stored "12345" becomes the URI "tel:12345".
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phont));
                startActivity(intent);
                break;
            case R.id.rl_phone_zj:
                Intent intentZj = new Intent();
                intentZj.setAction(Intent.ACTION_DIAL);
                intentZj.setData(Uri.parse("tel:" + phontZj));
                startActivity(intentZj);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View cView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, on the view the base class returns, before onActivityCreated
        // touches any field.
        unbinder = ButterKnife.bind(this, cView);
        return cView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_about_us;
    }
}
