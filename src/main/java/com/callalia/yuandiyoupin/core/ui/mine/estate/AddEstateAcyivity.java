/*
 * Screen where the user binds a property, or edits one passed in as a MyEstateBean, by choosing a
 * street, then a community, then a residential compound, and typing building, unit, floor, room
 * and owner name. onCreate binds the views, reads the optional bean, prefills the fields and ids,
 * wires the click handlers and requests the street list. Each pick stores the chosen id and
 * fetches the options for the next level. A pick at a higher level clears the ids and texts below
 * it, so a lower id never outlives a new higher pick. Submit checks that the required fields have
 * text and posts all ids and texts to addUserRoom; on success a dialog is shown, and its OK button
 * closes the screen.
 */
package com.callalia.yuandiyoupin.core.ui.mine.estate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.callalia.customeview.zqdialog.impl.OnOkListener;
import com.callalia.customeview.zqdialog.showview.ZQShowView;
import com.callalia.yuandiyoupin.R;
import com.callalia.yuandiyoupin.base.http.BaseListSubscriber;
import com.callalia.yuandiyoupin.base.http.BaseObjSubscriber;
import com.callalia.yuandiyoupin.base.ui.BaseActivity;
import com.callalia.yuandiyoupin.core.bean.IndustryBean;
import com.callalia.yuandiyoupin.core.bean.mine.MyEstateBean;
import com.callalia.yuandiyoupin.core.bean.user.UserManager;
import com.callalia.yuandiyoupin.http.server.PropertyServer;
import com.callalia.yuandiyoupin.utils.AddressSelUtils;
import com.callalia.yuandiyoupin.utils.TextViewUtils;
import com.callalia.yuandiyoupin.utils.ToastUtils;
import com.callalia.yuandiyoupin.utils.click.PerfectClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddEstateAcyivity extends BaseActivity {
    @BindView(R.id.tv_jiedao)
    TextView tvJiedao;//街道
    @BindView(R.id.tv_shequ)
    TextView tvShequ;//社区
    @BindView(R.id.tv_address)
    TextView tvAddress;//小区
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_loupaihao)
    EditText etLoupaihao;//楼牌号
    @BindView(R.id.tv_loudonghao)
    EditText tvLoudonghao;//楼栋号
    @BindView(R.id.tv_louchenghao)
    EditText tvLouchenghao;//楼层号
    @BindView(R.id.tv_fangjianhao)
    EditText tvFangjianhao;//房间号
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Pick options for the compound, street and community levels; each starts empty and is
     * replaced by the response of the matching load method.
     */
    private List<IndustryBean> addressBeanList;
    private List<IndustryBean> jiedaoBeanList;
    private List<IndustryBean> shequBeanList;
    /**
     * Ids of the chosen compound, street and community. They are null until picked or prefilled,
     * and reset to null when a level above them changes.
     */
    private String communityId = null, jiedaoId = null, shequId = null;

    /**
     * Property being edited, or null when the screen is started to add a new one.
     */
    private MyEstateBean bean = null;
    /**
     * Record id sent as "id" on submit; it stays the empty string unless a bean supplies one.
     */
    private String id = "";


    /**
     * Stores bean under the "data" extra, which is the key initView reads back.
     */
    public static void start(Context context, MyEstateBean bean) {
        Intent intent = new Intent(context, AddEstateAcyivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_estate);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // Only the street list is fetched up front; the community and compound lists are fetched
        // after a pick at the level above. When an existing bean is prefilled, the community and
        // compound pickers therefore report no data until a street is picked again.
        loadJiedao();
    }

    private void initView() {
        setTitle("绑定房产");
        // Reads back the "data" extra written by start; a null result means a new binding and
        // skips the prefill.
        bean = getSerializableExtra("data");

    }

    private void initData() {
        // Prefills both the visible names and the ids, because submit sends the ids rather than
        // the shown text.
        if (bean != null) {
            tvJiedao.setText(bean.getStreet_name());
            jiedaoId = bean.getStreet_id();
            tvShequ.setText(bean.getShequ_name());
            shequId = bean.getShequ_id();
            tvAddress.setText(bean.getCommunity_name());
            communityId = bean.getCommunity_id();

            etName.setText(bean.getRoom_own());
            tvPhone.setText(bean.getUser_phone());
            etLoupaihao.setText(bean.getBuilding_code());
            tvLoudonghao.setText(bean.getUnity());
            tvLouchenghao.setText(bean.getFloor_code());
            tvFangjianhao.setText(bean.getRoom_code());
            id = bean.getId();
        }
        // The lists are created after the prefill and left empty here; the load callbacks replace
        // them.
        addressBeanList = new ArrayList<>();
        jiedaoBeanList = new ArrayList<>();
        shequBeanList = new ArrayList<>();
        // Runs after the prefill, so the phone field always ends up showing the logged-in user's
        // phone, not the bean's user_phone.
        tvPhone.setText(UserManager.getInstance().getPhone());
    }

    private void initEvent() {
        tvJiedao.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popJiedao();
            }
        });
        tvShequ.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The community options depend on the chosen street, so this picker stays blocked
                // until jiedaoId is set.
                if (TextUtils.isEmpty(jiedaoId)) {
                    ToastUtils.showLongSafe("请先选择所属街道");
                    return;
                }
                popShequ();
            }
        });
        tvAddress.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The compound options depend on the chosen community, so this picker stays
                // blocked until shequId is set.
                if (TextUtils.isEmpty(shequId)) {
                    ToastUtils.showLongSafe("请先选择所属社区");
                    return;
                }
                popaddress();
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The && chain stops at the first field that isEmptyWithToash reports empty, so
                // later fields are not checked on that tap; the phone field is not in the chain.
                // Example: with the floor filled and the room blank, checking stops at
                // tvFangjianhao and submit is not called.
                if (!TextViewUtils.isEmptyWithToash(tvLouchenghao) &&
                        !TextViewUtils.isEmptyWithToash(tvFangjianhao) &&
                        !TextViewUtils.isEmptyWithToash(etLoupaihao) &&
                        !TextViewUtils.isEmptyWithToash(tvJiedao) &&
                        !TextViewUtils.isEmptyWithToash(tvShequ) &&
                        !TextViewUtils.isEmptyWithToash(tvAddress) &&
                        !TextViewUtils.isEmptyWithToash(etName) &&
                        !TextViewUtils.isEmptyWithToash(tvLoudonghao)) {
                    submit();
                }
            }
        });
    }

    /**
     * 从街道集合中选择街道
     */
    private void popJiedao() {
        // The null check covers a load response that delivered null. An empty list shows a toast
        // instead of opening an empty picker.
        if (jiedaoBeanList == null) {
            jiedaoBeanList = new ArrayList<>();
        }
        if (jiedaoBeanList.size() <= 0) {
            ToastUtils.showLongSafe("没有街道信息");
            return;
        }
        AddressSelUtils.singlePicker(AddEstateAcyivity.this, jiedaoBeanList, new OnItemPickListener<IndustryBean>() {
                    @Override
                    public void onItemPicked(int position, IndustryBean item) {
                        // Picking a street loads its community list and clears the community and
                        // compound picked under the earlier street.
                        jiedaoId = item.getId();
                        tvJiedao.setText(item.getName());
                        // Example: with street A, community B and compound C chosen, picking
                        // street D nulls the ids and texts of B and C. The submit check then fails
                        // at tvShequ until a new community is picked.
                        shequId = communityId = null;
                        tvShequ.setText("");
                        tvAddress.setText("");
                        // The community list for the new street arrives asynchronously; until it
                        // does, shequBeanList still holds the previous street's entries.
                        loadShequ();
                    }
                }
        );
    }

    /**
     * Same pattern one level down: picking a community clears only the compound and fetches the
     * compound list for the new community.
     */
    private void popShequ() {
        if (shequBeanList == null) {
            shequBeanList = new ArrayList<>();
        }
        if (shequBeanList.size() <= 0) {
            ToastUtils.showLongSafe("没有社区信息");
            return;
        }
        AddressSelUtils.singlePicker(AddEstateAcyivity.this, shequBeanList, new OnItemPickListener<IndustryBean>() {
                    @Override
                    public void onItemPicked(int position, IndustryBean item) {

                        shequId = item.getId();
                        tvShequ.setText(item.getName());
                        communityId = null;
                        tvAddress.setText("");

                        loadXiaoqu();
                    }
                }
        );
    }

    /**
     * 从小区集合中弹出地址
     */
    private void popaddress() {
        if (addressBeanList == null) {
            addressBeanList = new ArrayList<>();
        }
        if (addressBeanList.size() <= 0) {
            ToastUtils.showLongSafe("没有小区信息");
            return;
        }
        AddressSelUtils.singlePicker(AddEstateAcyivity.this, addressBeanList, new OnItemPickListener<IndustryBean>() {
                    @Override
                    public void onItemPicked(int position, IndustryBean item) {
                        // Last level: a pick only records the id and the name, and there is
                        // nothing further to clear or load.
                        communityId = item.getId();
                        tvAddress.setText(item.getName());
                    }
                }
        );
    }


    /**
     * Fetches the street list with no parameters. The request runs on the io scheduler, and the
     * result replaces jiedaoBeanList on the main thread, where the pickers read it.
     */
    private void loadJiedao() {
        addSubscription(PropertyServer.Builder.getServer().streetList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>(mContext) {
                    @Override
                    public void handleSuccess(List<IndustryBean> data) {
                        jiedaoBeanList = data;
                    }
                }));
    }

    /**
     * The current jiedaoId is read when this method is called, so each street pick sends a new
     * request carrying the id just chosen.
     */
    private void loadShequ() {
        Map<String, String> map = new HashMap<>(2);
        map.put("street_id", jiedaoId);
        addSubscription(PropertyServer.Builder.getServer().shequList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>(mContext) {
                    @Override
                    public void handleSuccess(List<IndustryBean> data) {
                        shequBeanList = data;
                    }
                }));
    }

    /**
     * Sends shequ_id together with a fixed "type" of "1", and stores the result as the compound
     * options.
     */
    private void loadXiaoqu() {
        Map<String, String> map = new HashMap<>(3);
        map.put("shequ_id", shequId);
        map.put("type", "1");
        addSubscription(PropertyServer.Builder.getServer().communityList2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<IndustryBean>(mContext) {
                    @Override
                    public void handleSuccess(List<IndustryBean> data) {
                        addressBeanList = data;
                    }
                }));
    }

    /**
     * The three location ids come from the picker state and the rest from the fields through
     * TextViewUtils.getText. "id" carries the edited record's id, or the empty string for a new
     * binding.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>(2);

        map.put("community_id", communityId);
        map.put("shequ_id", shequId);
        map.put("street_id", jiedaoId);
        map.put("owner_phone", TextViewUtils.getText(tvPhone));
        map.put("building_code", TextViewUtils.getText(etLoupaihao));
        map.put("unity", TextViewUtils.getText(tvLoudonghao));
        map.put("floor_code", TextViewUtils.getText(tvLouchenghao));
        map.put("room_code", TextViewUtils.getText(tvFangjianhao));
        map.put("owner", TextViewUtils.getText(etName));
        map.put("id", id);
        addSubscription(PropertyServer.Builder.getServer().addUserRoom(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object data) {
                        // The screen stays open until the user presses OK on the success dialog,
                        // which then calls finish.
                        new ZQShowView(mContext).setText("绑定成功").setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        }).show();
                    }
                }));
    }


}
