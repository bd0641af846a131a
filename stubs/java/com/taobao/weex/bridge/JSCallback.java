/*
 * Stand-in for Weex's JSCallback (com.taobao.weex), a JS engine no registry here serves: the answer
 * a module method hands back to the calling page. No JS engine runs here.
 */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
