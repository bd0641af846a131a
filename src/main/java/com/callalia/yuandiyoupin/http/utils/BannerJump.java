package com.callalia.yuandiyoupin.http.utils;

import android.content.Context;

import com.callalia.yuandiyoupin.core.bean.AdBean;
import com.callalia.yuandiyoupin.core.ui.WebToolsActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens what a banner ad points at, by its module: goods, a category or an article in the WeChat
 * mini program (the link is the id), a link in the web screen.
 */
public class BannerJump {
    public static void jump(Context context, AdBean ad) {
        // Stays null for "link" and for any other module, so only goods, category and article open
        // the mini program; an unknown module does nothing.
        String path = null;
        // The constant goes first, so a null module does not throw.
        if ("goods".equals(ad.getModule())) {
            path = "pages/details/index?id=";
        } else if ("category".equals(ad.getModule())) {
            path = "pages/mall/cate/cate?id=";
        } else if ("article".equals(ad.getModule())) {
            path = "pages/mall/index/information_details/information_details?id=";
        } else if ("link".equals(ad.getModule())) {
            WebToolsActivity.startWebActivity(context, ad.getTitle(), ad.getLink());
        }
        if (path != null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            // The ad's link holds the id, e.g. module goods with link "25" gives
            // "pages/details/index?id=25".
            req.path = path + ad.getLink();
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID").sendReq(req);
        }
    }
}
