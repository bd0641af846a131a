/*
 * Backend stand-in (see BackendServer): Vip/, the privilege (VIP) card shop under the VIP base URL
 * (goods, their spec categories and time specs, the user's orders), and Orderin/vipPay, which
 * stores an unpaid order and answers the WeChat pay parameters. No payment is ever confirmed here:
 * an order stays unpaid.
 */
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class VipApi {
    /** The merchant's WeChat pay settings (the app registers the same app id). */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID", WX_MCH_ID = "1900000001", WX_KEY = "stand-in-pay-key";

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Vip/goods_list", request -> {
            Map<String, Object> shop = new LinkedHashMap<>();
            shop.put("ad", store.table("vip_settings").get(0).get("ad"));
            shop.put("list_new", store.where("vip_goods", "is_new", "1"));
            shop.put("list_hot", store.where("vip_goods", "is_hot", "1"));
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Map<String, Object> type : store.table("vip_types")) {
                Map<String, Object> cate = new LinkedHashMap<>();
                cate.put("type_name", type.get("type_name"));
                cate.put("list", store.where("vip_goods", "type_id", type.get("id")));
                cates.add(cate);
            }
            shop.put("list_cate", cates);
            return shop;
        });
        server.route("Vip/goods_detail", request -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("goods_info", goods(store, request.get("id")));
            detail.put("goods_spec_cate", store.where("vip_spec_cates", "goods_id", request.get("id")));
            return detail;
        });
        server.route("Vip/get_spec_by_one_id", request -> {
            List<Map<String, Object>> specs = new ArrayList<>();
            for (Map<String, Object> spec : store.where("vip_specs", "one_id", request.get("one_id"))) {
                if (spec.get("goods_id").equals(request.get("goods_id"))) specs.add(spec);
            }
            return specs;
        });
        server.route("Vip/order_list", request -> {
            List<Map<String, Object>> orders = store.where("vip_orders", "out_user_id", request.get("out_user_id"));
            Collections.reverse(orders);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("page", request.get("page"));
            answer.put("total_page", (orders.size() + 9) / 10);
            answer.put("list", Store.page(orders, request.get("page"), 10));
            return answer;
        });
        server.route("Orderin/vipPay", request -> {
            Map<String, Object> user = UseroutApi.user(store, request);
            Map<String, Object> goods = goods(store, request.get("goods_id"));
            Map<String, Object> spec = store.find("vip_specs", "id", request.get("p_v"));
            if (spec == null || !goods.get("id").equals(spec.get("goods_id"))) throw new BackendServer.Fail("请选择规格");
            if (!spec.get("sell_price").equals(request.get("money"))) throw new BackendServer.Fail("价格有误，请重新选择");
            String account = request.require("account", "请输入充值账号");
            Map<String, Object> cate = store.find("vip_spec_cates", "id", spec.get("one_id"));
            Date now = new Date();
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("out_user_id", user.get("id"));
            order.put("out_user_phone", user.get("phone"));
            order.put("goods_id", goods.get("id"));
            order.put("goods_name", goods.get("goods_name"));
            order.put("thumbnail", goods.get("thumbnail"));
            order.put("goods_spec_id", spec.get("id"));
            order.put("goods_spec_info", cate.get("name") + " " + spec.get("spec_id_two_str"));
            order.put("face_price", spec.get("face_price"));
            order.put("sell_price", spec.get("sell_price"));
            order.put("num", "1");
            order.put("total_price", spec.get("sell_price"));
            order.put("total_price_actual", spec.get("sell_price"));
            order.put("accounts", account);
            order.put("payment_type", request.get("payment_type"));
            order.put("pay_status", "0");
            order.put("order_status", "0");
            order.put("order_status_cn", "待支付");
            order.put("cre_time", String.valueOf(now.getTime() / 1000));
            order.put("cre_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
            order.put("desc", order.get("goods_spec_info") + " 充值账号：" + account);
            store.insert("vip_orders", order);
            order.put("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + order.get("id"));

            Map<String, Object> wx = new TreeMap<>();
            wx.put("appid", WX_APP_ID);
            wx.put("partnerid", WX_MCH_ID);
            wx.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timestamp", order.get("cre_time"));
            wx.put("package", "Sign=WXPay");
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> field : wx.entrySet()) signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
            wx.put("sign", md5(signed + "key=" + WX_KEY));
            wx.put("out_trade_no", order.get("order_no"));
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("notice", "");
            pay.put("ali_url", "");
            pay.put("wx_url", wx);
            return pay;
        });
    }

    private static Map<String, Object> goods(Store store, String id) {
        Map<String, Object> goods = store.find("vip_goods", "id", id);
        if (goods == null) throw new BackendServer.Fail("商品不存在");
        return goods;
    }

    /** WeChat pay's sign: the upper-case MD5 of the sorted fields and the merchant's key. */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
