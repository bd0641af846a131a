/*
 * Holds the two strings the Alipay SDK returns after a payment: the status and the result JSON.
 * getResultData parses that JSON with Gson each time it is called.
 */
package com.callalia.yuandiyoupin.alipay;

import com.callalia.yuandiyoupin.utils.GsonUtil;

import java.util.Map;

/**
 * The Alipay SDK's answer to a payment: its status, and the result JSON with the paid order.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> answer) {
        // Any key the SDK did not return reads as null.
        resultStatus = answer.get("resultStatus");
        result = answer.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public ResultData getResultData() {
        // Each call parses the JSON anew and returns a new object.
        return GsonUtil.parseJsonWithGson(result, ResultData.class);
    }

    public static class ResultData {
        /**
         * The field's name matches the JSON key, so Gson fills it without annotations.
         */
        private AlipayTradeAppPayResponse alipay_trade_app_pay_response;

        public AlipayTradeAppPayResponse getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }

        public static class AlipayTradeAppPayResponse {
            private String out_trade_no;
            private String total_amount;

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getTotal_amount() {
                return total_amount;
            }
        }
    }
}
