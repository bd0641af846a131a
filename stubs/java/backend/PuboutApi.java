/*
 * Backend stand-in (see BackendServer): Pubout/, the app's settings, the SMS gateway and uploads. A
 * requested code is kept for the phone and printed on the console, as the gateway would send it; an
 * uploaded file is kept and served back at the url answered.
 */
package backend;

import java.util.Random;

class PuboutApi {
    private static final Random random = new Random();

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("Pubout/pubout", request -> store.table("pubout").get(0));
        server.route("Pubout/get_phone_code", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail("手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            store.smsCodes.put(phone, code);
            System.out.println("[SMS] " + phone + ": 您的验证码是 " + code);
            return null;
        });
        // the file comes in the part that "handlename" names
        server.route("Pubout/uploads", request -> {
            byte[] file = request.files.get(request.get("handlename"));
            if (file == null) throw new BackendServer.Fail("请选择要上传的图片");
            String path = "uploads/" + (store.files.size() + 1) + ".jpg";
            store.files.put(path, file);
            return "http://" + request.host + "/" + path;
        });
    }

    /** Fails unless the code is the one last sent to the phone; a code serves once. */
    static void checkCode(Store store, String phone, String code) {
        if (code.isEmpty() || !code.equals(store.smsCodes.get(phone))) throw new BackendServer.Fail("验证码错误");
        store.smsCodes.remove(phone);
    }
}
