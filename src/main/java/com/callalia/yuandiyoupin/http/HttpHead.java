package com.callalia.yuandiyoupin.http;

import android.content.Context;

/**
 * Called as HttpUtils starts; the request headers need nothing from the context.
 */
public class HttpHead {
    /**
     * Nothing is kept, so calling this again, or never, has no effect.
     */
    public static void init(Context context) {
    }
}
