package com.renvobex.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.app.AppContext;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key/value store, one SharedPreferences file. Strings, booleans and numbers are kept as
 * they are; any other object (models, lists, maps) is kept as its Gson JSON. A list also keeps the
 * class of its elements under "key#type", so getList gives the elements back as that class.
 */
public class Preferences {

    private static final String NAME = "RENVOBEX_PREFERENCES";
    private static final String TYPE_SUFFIX = "#type";

    private Preferences() {}

    private static SharedPreferences get() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key: String, Boolean, Integer, Long and Float as themselves, anything else
     * as JSON. A null value removes the key.
     */
    public static void update(String key, Object value) {
        SharedPreferences.Editor editor = get().edit();
        editor.remove(key).remove(key + TYPE_SUFFIX);
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value != null) {
            putJson(editor, key, value);
        }
        editor.apply();
    }

    /**
     * Stores value as JSON whatever its type, so getObject/getList read it back.
     */
    public static void updateObject(String key, Object value) {
        SharedPreferences.Editor editor = get().edit();
        editor.remove(key).remove(key + TYPE_SUFFIX);
        if (value != null) {
            putJson(editor, key, value);
        }
        editor.apply();
    }

    private static void putJson(SharedPreferences.Editor editor, String key, Object value) {
        editor.putString(key, JsonUtil.getInstance().toJson(value));
        if (value instanceof List && !((List<?>) value).isEmpty() && ((List<?>) value).get(0) != null) {
            editor.putString(key + TYPE_SUFFIX, ((List<?>) value).get(0).getClass().getName());
        }
    }

    public static void delete(String key) {
        get().edit().remove(key).remove(key + TYPE_SUFFIX).apply();
    }

    /**
     * "" when the key is absent or holds no string.
     */
    public static String getString(String key) {
        Object value = get().getAll().get(key);
        return value instanceof String ? (String) value : "";
    }

    /**
     * false when the key is absent or holds no boolean.
     */
    public static boolean getBoolean(String key) {
        Object value = get().getAll().get(key);
        return value instanceof Boolean && (Boolean) value;
    }

    /**
     * -1 when the key is absent or holds no number.
     */
    public static int getInt(String key) {
        Object value = get().getAll().get(key);
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    /**
     * -1 when the key is absent or holds no number.
     */
    public static long getLong(String key) {
        Object value = get().getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1L;
    }

    /**
     * The object stored as JSON under key, or null when absent or not readable as tClass.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, Class<T> tClass) {
        String json = getString(key);
        if (json.isEmpty()) {
            return null;
        }
        try {
            return JsonUtil.getInstance().fromJson(json, tClass);
        } catch (Exception e) {
            LOGGER.log(Preferences.class, e);
            return null;
        }
    }

    /**
     * The list stored under key, its elements of the class they were stored with; an empty list
     * when the key is absent or unreadable. Raw, so callers take it as the list type they stored.
     */
    @SuppressWarnings("rawtypes")
    public static List getList(String key) {
        String json = getString(key);
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            String typeName = getString(key + TYPE_SUFFIX);
            Class<?> elementClass = typeName.isEmpty() ? Object.class : Class.forName(typeName);
            List<?> list = JsonUtil.getInstance().fromJson(json, TypeToken.getParameterized(ArrayList.class, elementClass).getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            LOGGER.log(Preferences.class, e);
            return new ArrayList<>();
        }
    }
}
