/*
 * Backend stand-in (see BackendServer): Userin/, the accounts. Log in by password or by SMS code,
 * sign up, reset a forgotten password, and WeChat sign-in by openid with the binding of a phone;
 * the logged-in user changes the password and the avatar and hands in the real-name check.
 */
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class UserinApi {
    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Userin/login", request -> {
            Map<String, Object> user = registered(store, request.require("phone", "请输入手机号"));
            if ("2".equals(request.get("login_type"))) {
                PuboutApi.checkCode(store, request.get("phone"), request.get("phone_code"));
            } else if (request.get("password").isEmpty() || !request.get("password").equals(user.get("password"))) {
                throw new BackendServer.Fail("密码错误");
            }
            return login(user, null);
        });
        server.route("Userin/register", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("手机号格式不正确");
            String password = password(request.get("password"), request.get("repassword"));
            if (store.find("users", "phone", phone) != null) throw new BackendServer.Fail("该手机号已注册");
            if ("1".equals(store.table("pubout").get(0).get("code_status"))) {
                PuboutApi.checkCode(store, phone, request.get("phone_code"));
            }
            Map<String, Object> user = new HashMap<>();
            user.put("phone", phone);
            user.put("password", password);
            user.put("nickname", "用户" + phone.substring(7));
            user.put("headimgurl", "");
            user.put("is_wuye", "0");
            store.insert("users", user);
            return null;
        });
        server.route("Userin/findPassword", request -> {
            Map<String, Object> user = registered(store, request.require("phone", "请输入手机号"));
            String password = password(request.get("newpwd"), request.get("confirmpwd"));
            PuboutApi.checkCode(store, request.get("phone"), request.get("phone_code"));
            user.put("password", password);
            return null;
        });
        server.route("Userin/editPassword", request -> {
            Map<String, Object> user = UseroutApi.user(store, request);
            if (!request.get("oldpwd").equals(user.get("password"))) throw new BackendServer.Fail("原密码错误");
            user.put("password", password(request.get("newpwd"), request.get("confirmpwd")));
            return null;
        });
        server.route("Userin/editUser", request -> {
            UseroutApi.user(store, request).put("headimgurl", request.require("headimgurl", "请上传头像"));
            return null;
        });
        // the user's one real-name record, made or replaced
        server.route("Userin/add_user_auth", request -> {
            Map<String, Object> user = UseroutApi.user(store, request);
            Map<String, Object> real = new HashMap<>();
            real.put("user_id", user.get("id"));
            real.put("real_name", request.require("real_name", "请输入真实姓名"));
            real.put("phone", request.require("phone", "请输入手机号"));
            real.put("id_no", request.require("id_no", "请输入身份证号"));
            real.put("id_img1", request.require("id_img1", "请上传身份证正面"));
            real.put("id_img2", request.require("id_img2", "请上传身份证反面"));
            store.table("user_reals").remove(store.find("user_reals", "user_id", user.get("id")));
            store.insert("user_reals", real);
            return null;
        });
        // wxtype 1: the openid is bound to a user, who is logged in; 2 (no phone): a phone is to be bound
        server.route("Userin/userByOpenid", request -> {
            Map<String, Object> user = store.find("users", "openid", request.require("openid", "微信授权失败"));
            if (user != null) return login(user, "1");
            Map<String, Object> unbound = new LinkedHashMap<>();
            unbound.put("wxtype", "2");
            return unbound;
        });
        // binds the WeChat account to the phone's user, who is made when the phone is new
        server.route("Userin/bindOpenid", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("手机号格式不正确");
            String openid = request.require("openid", "微信授权失败");
            Map<String, Object> user = store.find("users", "phone", phone);
            if (user == null) {
                user = new HashMap<>();
                user.put("phone", phone);
                user.put("password", "");
                user.put("nickname", request.get("nickname"));
                user.put("headimgurl", request.get("headimgurl"));
                user.put("is_wuye", "0");
                store.insert("users", user);
            }
            user.put("openid", openid);
            user.put("unionid", request.get("unionid"));
            return login(user, "1");
        });
    }

    private static Map<String, Object> registered(Store store, String phone) {
        Map<String, Object> user = store.find("users", "phone", phone);
        if (user == null) throw new BackendServer.Fail("该手机号未注册");
        return user;
    }

    /** The new password, once it is long enough and typed the same twice. */
    private static String password(String password, String again) {
        if (password.length() < 6) throw new BackendServer.Fail("密码长度不能小于6位");
        if (!password.equals(again)) throw new BackendServer.Fail("两次输入的密码不一致");
        return password;
    }

    /** The logged-in user as the app reads it (LoginResultBean). */
    private static Map<String, Object> login(Map<String, Object> user, String wxtype) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", user.get("id"));
        result.put("phone", user.get("phone"));
        result.put("headimgurl", user.get("headimgurl"));
        result.put("wxtype", wxtype);
        return result;
    }
}
