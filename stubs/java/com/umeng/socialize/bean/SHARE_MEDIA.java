/*
 * Stand-in for Umeng's SHARE_MEDIA (com.umeng.socialize.bean): the sign-in platform the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum has many more platforms.
     */
    WEIXIN
}
