/*
 * Wraps one shared Gson instance to turn objects into JSON and JSON back into beans, lists and
 * string-keyed maps. The helpers handle bad input differently: GsonToBean logs the error and
 * returns null, while the other parsers let Gson's exceptions reach the caller.
 */
package com.hk.garbelix.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    private static final String TAG = "GsonUtil";
    private static Gson gson = new Gson();

    private GsonUtil() {
    }

    public static String GsonString(Object obj) {
        if (gson != null) {
            return gson.toJson(obj);
        }
        return null;
    }

    /**
     * Malformed JSON is logged and yields null, which is also the result for null input.
     */
    public static <T> T GsonToBean(String str, Class<T> cls) {
        T t = null;
        try {
            if (gson != null) {
                t = gson.fromJson(str, cls);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return t;
    }

    /**
     * T is erased at runtime, so the array type of cls is used and each JSON element comes
     * back as cls.
     */
    public static <T> List<T> GsonToList(String str, Class<T> cls) {
        if (gson != null) {
            // A JSON null gives null, and JSON that is not an array makes Gson throw.
            T[] arr = (T[]) gson.fromJson(str, Array.newInstance(cls, 0).getClass());
            return arr == null ? null : new ArrayList<T>(Arrays.asList(arr));
        }
        return null;
    }

    /**
     * Parses element by element with a fresh Gson. Input that is not a JSON array makes
     * getAsJsonArray throw IllegalStateException, and an empty array gives an empty list.
     */
    public static <T> List<T> jsonToList(String str, Class<T> cls) {
        Gson gson2 = new Gson();
        ArrayList arrayList = new ArrayList();
        Iterator<JsonElement> it = new JsonParser().parse(str).getAsJsonArray().iterator();
        while (it.hasNext()) {
            arrayList.add(gson2.fromJson(it.next(), cls));
        }
        return arrayList;
    }

    public static <T> List<Map<String, T>> GsonToListMaps(String str) {
        if (gson != null) {
            return gson.fromJson(str, new TypeToken<List<Map<String, T>>>() {
            }.getType());
        }
        return null;
    }

    public static <T> Map<String, T> GsonToMaps(String str) {
        if (gson != null) {
            return gson.fromJson(str, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return null;
    }
}
