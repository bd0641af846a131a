package com.callalia.yuandiyoupin.http;

public interface HttpConstants {

    String URL_HOME = "http://api.example/";
    String URL_API = URL_HOME + "index.php/Api/";


    String VIP_URL_HOME = "http://pay.example/";
    String VIP_URL_API = VIP_URL_HOME + "index.php/Payapi/";

    /**
     * 外卖
     */
    //外卖首页
    String SN_URL_HOME = "https://takeaway.example/";
    String SN_URL_API = SN_URL_HOME + "Api/";
}
