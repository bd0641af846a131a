/*
 * Stand-in for Weex's WXModule (com.taobao.weex), a JS engine no registry here serves: the base of
 * a module, bound by the engine to the page instance that calls it. No JS engine runs here.
 */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
