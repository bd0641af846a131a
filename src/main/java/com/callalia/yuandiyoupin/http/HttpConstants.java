package com.callalia.yuandiyoupin.http;

/**
 * The three servers' addresses; the system properties url.home, vip.url.home and sn.url.home
 * point them elsewhere (at the backend stand-in on this machine, say).
 */
public interface HttpConstants {

    /**
     * These are read once, when the interface is first loaded, so setting the properties later has
     * no effect. Retrofit needs base URLs that end in "/".
     */
    String URL_HOME = System.getProperty("url.home", "https://api.example/");
    String URL_API = URL_HOME + "index.php/Api/";


    String VIP_URL_HOME = System.getProperty("vip.url.home", "https://pay.example/");
    String VIP_URL_API = VIP_URL_HOME + "index.php/Payapi/";

    /**
     * 外卖
     */
    //外卖首页
    String SN_URL_HOME = System.getProperty("sn.url.home", "https://takeaway.example/");
    String SN_URL_API = SN_URL_HOME + "Api/";
}
