package com.callalia.yuandiyoupin.http.gsonutils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson that reads the answers.
 */
public class MGson {
    public static Gson newGson() {
        // A plain Gson on each call, so JSON keys map to field names unchanged.
        return new GsonBuilder().create();
    }
}
