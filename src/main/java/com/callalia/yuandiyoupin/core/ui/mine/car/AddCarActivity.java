/*
 * A form that adds a vehicle or, when started with a non-empty id and a MyCarListBean, edits an
 * existing one. initView fills the fields from the passed bean in edit mode. initData builds the
 * fixed parking-type choices and the date picker, and initEvent connects each clickable field to
 * its picker. loadData and shengData fetch the community and province lists those pickers show.
 * Picked ids are kept in communityId, cheweiId and addressId, and submit sends them with the text
 * fields and id in one addCar request, closing the screen on success.
 */
package com.callalia.yuandiyoupin.core.ui.mine.car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.bigkoo.pickerview.TimePickerView;
import com.callalia.customeview.zqdialog.alterview.ZQAlertView;
import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.mine.MyCarListBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.core.ui.mine.estate.AddEstateAcyivity;
import com.callalia.yuandiyoupin.http.server.CarinServer;
import com.callalia.yuandiyoupin.http.server.CaroutServer;
import com.callalia.yuandiyoupin.http.server.PropertyServer;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.DateUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddCarActivity extends BaseActivity {


    @BindView(R.id.tv_sheng)
    TextView tvSheng;
    @BindView(R.id.et_plate_number)
    EditText etPlateNumber;
    @BindView(R.id.et_parking_space)
    EditText etParkingSpace;

    @BindView(R.id.tv_xiaoqu)
    TextView tvXiaoqu;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    private List<IndustryBean> addressBeanList;
    private List<IndustryBean> shengBeanList;
    private List<IndustryBean> typeBeanList;

    /**
     * These ids come from the pickers, or from the bean in edit mode. submit puts them into the
     * request map as they are, so an id never picked goes in as null.
     */
    private String communityId = null;//小区id
    private String cheweiId = null;//车位类型id
    private String addressId=null;
    /**
     * Empty or null means add mode; otherwise it is the record id that submit sends back with the
     * changes.
     */
    private String id = "";
    private MyCarListBean myCarListBean = null;

    /**
     * Edit entry point: initView reads the bean back with getSerializableExtra under the same
     * "myCarListBean" key.
     */
    public static void start(Context mContext, String id, MyCarListBean myCarListBean) {
        Intent intent = new Intent(mContext, AddCarActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("myCarListBean", myCarListBean);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, AddCarActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        ButterKnife.bind(this);
        // initView runs first so edit-mode ids are set before either list reply checks them.
        // initData must run before initEvent's time click can use pvTime.
        initView();
        initData();
        initEvent();
        loadData();

        // loadData preselects the first compound and shengData the province "鲁", each only while
        // none is set, so in edit mode the stored values stay.
        shengData();
    }


    private void initView() {
        setTitle("添加车辆");
        id = getIntent().getStringExtra("id");
        // TextUtils.isEmpty treats both null and "" as add mode, so only a real id switches to the
        // edit title and prefill.
        if (!TextUtils.isEmpty(id)) {
            setTitle("修改车辆信息");
            myCarListBean = getSerializableExtra("myCarListBean");
            addressId = myCarListBean.getRegion_abbreviation_id();
            tvSheng.setText(myCarListBean.getRegion_abbreviation_name());
            etPlateNumber.setText(myCarListBean.getCar_num());
            etParkingSpace.setText(myCarListBean.getParking_num());
            cheweiId = myCarListBean.getParking_type();
            tvType.setText(myCarListBean.getParking_value());
            // The stored end time is shown in the same yyyy-MM-dd form that dataOne parses back
            // when the form is submitted.
            tvTime.setText(DateUtils.stampToStr(myCarListBean.getEnd_time(), "yyyy-MM-dd"));
            communityId = myCarListBean.getCommunity_id();
            tvXiaoqu.setText(myCarListBean.getCommunity_name());
            tvNote.setText(myCarListBean.getNote());
            // The end-date row is visible only for parking type "1", the same rule popchewei
            // applies when the type is picked.
            if (myCarListBean.getParking_type().equals("1")) {
                llTime.setVisibility(View.VISIBLE);
            } else {
                llTime.setVisibility(View.GONE);

            }
        }

    }

    private void initData() {

        addressBeanList = new ArrayList<>();
        shengBeanList = new ArrayList<>() ;
        typeBeanList = new ArrayList<>();
        // The parking types are fixed locally rather than fetched. Id "1" is the type that shows
        // the end-date row, and id "2" hides it.
        IndustryBean leaseType = new IndustryBean();
        leaseType.setId("1");
        leaseType.setName("租赁");
        typeBeanList.add(leaseType);
        IndustryBean ownedType = new IndustryBean();
        ownedType.setId("2");
        ownedType.setName("自有");
        typeBeanList.add(ownedType);

        /**时间*/
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so months 0 and 11 are the first and last months; the
        // range runs from the first day of the start year to the last day of the end year.
        startDate.set(2020, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);

        // The picker writes the chosen day into whatever view is passed to show(), here tvTime,
        // cast to TextView. setType enables only year, month and day.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(" 年", "月", "日", "时", "分", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Uses the same yyyy-MM-dd pattern that dataOne parses, so a picked date round-trips on
     * submit.
     */
    private String getTimes(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Built in initData; the tvTime click handler depends on it being non-null.
     */
    TimePickerView pvTime;

    private void initEvent() {
        tvSheng.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                sheng();
            }
        });

        tvXiaoqu.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // This local shadows the field and checks the user's own community in UserManager.
                // If it is empty, the alert's OK opens AddEstateAcyivity instead of the picker.
                String communityId = UserManager.getInstance()
                        .getCommunityId();
                if (TextUtils.isEmpty(communityId)) {
                    new ZQAlertView(mContext).setText(UserManager.getInstance().getMessage1()).setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            toActivity(AddEstateAcyivity.class);
                        }
                    }).show();
                } else {
                    popaddress();
                }
            }
        });
        tvType.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popchewei();
            }
        });
        tvTime.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pvTime.show(tvTime);
            }
        });

        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Nothing is validated before sending. Empty text fields and unpicked ids go to the server
        // as they are.
        Map<String, String> map = new HashMap<>(3);
        map.put("region_abbreviation_id", addressId);
        map.put("region_abbreviation_name", TextViewUtils.getText(tvSheng));
        map.put("car_num", TextViewUtils.getText(etPlateNumber));
        map.put("parking_num", TextViewUtils.getText(etParkingSpace));
        map.put("parking_type", cheweiId);
        // The picked date is sent as seconds since the epoch, or "" if none is picked.
        map.put("end_time",  dataOne(tvTime.getText().toString()));

        map.put("community_id", communityId);
        map.put("note", TextViewUtils.getText(tvNote));
        // The same addCar call serves both modes; only this id differs.
        map.put("id", id);


        addSubscription(CarinServer.Builder.getServer()
                .addCar(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object bean) {
                        // The same message and finish follow both an add and an edit.
                        ToastUtils.showLongSafe("添加车辆成功");
                        finish();
                    }
                }));
    }


    /**
     * typeBeanList is filled in initData, so the empty check only guards. Picking sets cheweiId
     * and shows or hides the end-date row.
     */
    private void popchewei() {
        if (typeBeanList == null) {
            typeBeanList = new ArrayList<>();
        }
        if (typeBeanList.size() <= 0) {
            ToastUtils.showLongSafe("没有车位类型信息");
            return;
        }
        AddressSelUtils.singlePicker(this, typeBeanList, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int index, IndustryBean item) {
                cheweiId = item.getId();
                tvType.setText(item.getName());
                // Example: picking id "2" hides the row; picking id "1" shows it again with tvTime
                // unchanged.
                if (cheweiId.equals("1")) {
                    llTime.setVisibility(View.VISIBLE);
                } else {
                    llTime.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * The list comes from loadData. Until its reply arrives, or when the reply is empty, the user
     * gets the same alert as for a missing community.
     */
    private void popaddress() {
        if (addressBeanList == null) {
            addressBeanList = new ArrayList<>();
        }
        if (addressBeanList.size() <= 0) {
            new ZQAlertView(mContext).setText(UserManager.getInstance().getMessage1()).setOkListener(new OnOkListener() {
                @Override
                public void onOk() {
                    toActivity(AddEstateAcyivity.class);
                }
            }).show();
            return;
        }
        AddressSelUtils.singlePicker(this, addressBeanList, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int index, IndustryBean item) {
                communityId = item.getId();
                tvXiaoqu.setText(item.getName());

            }
        });
    }



    /**
     * Unlike the other pickers there is no empty check here. The picker shows whatever shengData
     * stored, which is an empty list until its reply arrives.
     */
    private void sheng() {
        if (shengBeanList == null) {
            shengBeanList = new ArrayList<>();
        }
        AddressSelUtils.singlePicker(this, shengBeanList, new OnItemPickListener<IndustryBean>() {
            @Override
            public void onItemPicked(int index, IndustryBean item) {
                addressId = item.getId();
                tvSheng.setText(item.getName());

            }
        });
    }

    /**
     * Loads the community list; with no compound set yet, the first entry is preselected.
     */
    private void loadData() {
        addSubscription(PropertyServer.Builder.getServer()
                .communityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>() {
                    @Override
                    public void handleSuccess(List<IndustryBean> list) {
                        // Example: a reply of [A, B] with no community set stores A's id and shows
                        // A's name. In edit mode communityId is already set, so only the list is
                        // kept.
                        if (list.size() > 0 && TextUtils.isEmpty(communityId)) {
                            communityId = list.get(0).getId();
                            tvXiaoqu.setText(list.get(0).getName());
                        }
                        // The reply replaces the picker source in both cases.
                        addressBeanList = list;

                    }
                }));
    }

    private void shengData() {
        addSubscription(CaroutServer.Builder.getServer()
                .getSort()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>() {
                    @Override
                    public void handleSuccess(List<IndustryBean> list) {
                        // Loads the province-abbreviation list and, with no province set yet,
                        // defaults to the entry named "鲁".
                        shengBeanList = list;

                        // Once the first match sets addressId, the isEmpty check stops any later
                        // entry of the same name from overriding it.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getName().equals("鲁") && TextUtils.isEmpty(addressId)) {
                                addressId = list.get(i).getId();
                                tvSheng.setText(list.get(i).getName());
                            }
                        }

                    }
                }));
    }


    /**
     * Parses "yyyy-MM-dd" as local midnight and keeps the first 10 digits of the millisecond
     * value, which is epoch seconds while the millisecond value has 13 digits. Returns "" for
     * text that cannot be parsed, such as an empty string (no end date).
     */
    public static String dataOne(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        String times = "";
        try {
            date = sdr.parse(time);
            long l = date.getTime();
            String stf = String.valueOf(l);
            // Example: a millisecond value of 1600000000000 gives "1600000000".
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }






    /**
     * Treats s as milliseconds since the epoch and formats it in the default time zone. new Long
     * throws NumberFormatException for non-numeric text.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
