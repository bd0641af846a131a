/*
 * Stand-in for RxTool's RxRegTool (com.vondear.rxtool): the phone number check the app calls.
 */
package com.vondear.rxtool;

public class RxRegTool {
    /** An eleven-digit mainland mobile number starting with 1. */
    public static boolean isMobileSimple(CharSequence string) {
        return string != null && string.toString().matches("^1\\d{10}$");
    }
}
