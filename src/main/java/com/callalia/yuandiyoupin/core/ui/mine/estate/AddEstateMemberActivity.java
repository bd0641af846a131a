/*
 * Form that adds a member to a property. The caller passes the property id, the user enters a
 * name, a phone number and a relationship, and submit posts them to addOwnerRoom. onCreate binds
 * the views, reads the id from the intent and wires the submit button. On success a toast is shown
 * and the screen closes at once.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.http.server.PropertyServer;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddEstateMemberActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_guanxi)
    EditText tvGuanxi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Property id taken from the "id" extra and sent as room_id; it is null if the caller supplied
     * none.
     */
    private String id = null;


    /**
     * The id given here is the one initView reads back and submit sends as room_id.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AddEstateMemberActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_estate_member);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        setTitle("添加成员");
        id = getIntent().getStringExtra("id");
    }

    private void initEvent() {
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Checks run in order: name, then phone, then relationship. The chain stops at the
                // first field reported empty, so at most that field is flagged on one tap.
                if (!TextViewUtils.isEmptyWithToash(etName) &&
                        !TextViewUtils.isEmptyWithToash(tvPhone) &&
                        !TextViewUtils.isEmptyWithToash(tvGuanxi)) {
                    submit();
                }
            }
        });
    }

    private void submit() {
        // Unlike AddEstateAcyivity, the phone number here comes from what the user typed, not from
        // the logged-in account.
        Map<String, String> map = new HashMap<>(2);
        map.put("user_phone", TextViewUtils.getText(tvPhone));
        map.put("room_id", id);
        map.put("homeowner_relationship", TextViewUtils.getText(tvGuanxi));
        map.put("room_own", TextViewUtils.getText(etName));
        addSubscription(PropertyServer.Builder.getServer().addOwnerRoom(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        // Unlike the property screen, a successful request closes the screen right
                        // after the toast instead of waiting on a dialog.
                        ToastUtils.showLongSafe("添加成功");
                        finish();
                    }
                }));
    }
}
