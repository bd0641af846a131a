/*
 * Supplies a token string through its single method, getToken.
 */
package com.callalia.yuandiyoupin.http;

public interface IpmlTokenGetListener {
    /**
     * 获取token
     */
    String getToken();
}
