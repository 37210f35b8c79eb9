package com.hk.garbelix.util;

/**
 * The device's JSON parameters to and from their beans, by GsonUtil.
 */
public class JsonSerializer {

    /**
     * Null when the text is not JSON of that type.
     */
    public static <T> T deSerialize(String json, Class<T> cls) {
        return GsonUtil.GsonToBean(json, cls);
    }

    public static String serialize(Object object) {
        return GsonUtil.GsonString(object);
    }
}
