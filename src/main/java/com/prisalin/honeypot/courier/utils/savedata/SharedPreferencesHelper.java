/*
 * Process-wide singleton over the SharedPreferences file "GCSharedPreferences", opened with the
 * application context kept in GlobalApplication. One Editor is created at construction and reused
 * by every write, and each write commits synchronously straight after its change. put and
 * getSharedPreference choose the typed accessor from a value's runtime class. putObject and
 * getObject store any Serializable object as a Base64 string of its Java serialization.
 * GlobalApplication.sGlobalAppContext must be set before the first getInstance call.
 */
package com.prisalin.honeypot.courier.utils.savedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.prisalin.honeypot.courier.globalclass.GlobalApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.Objects;

/**
 * SharedPreferences帮助类
 */
public class SharedPreferencesHelper {

    private static final String THIS_FILE = "SharedPreferencesHelper";
    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    private static volatile SharedPreferencesHelper instance;
    private SharedPreferences sharedPreferences;
    /**
     * Shared by every write method; each method commits right after its change so edits do not
     * linger in the editor.
     */
    private SharedPreferences.Editor editor;

    /**
     * 构造函数
     */
    private SharedPreferencesHelper() {
        sharedPreferences = null;
        // Read from a static field; if it is still null when the singleton is first built,
        // initSharedPreferences throws NullPointerException.
        final Context context = GlobalApplication.sGlobalAppContext;
        initSharedPreferences(context);
    }

    /**
     * 创建单例对象
     *
     * @return
     */
    public static SharedPreferencesHelper getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // under the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferencesHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SharedPreferences
     *
     * @param context
     */
    private void initSharedPreferences(Context context) {
        String DATABASE_NAME = "GCSharedPreferences";
        // MODE_MULTI_PROCESS asks the framework to reload the file when another process has
        // changed it.
        sharedPreferences = context.getSharedPreferences(DATABASE_NAME, Context.MODE_MULTI_PROCESS);
        editor = sharedPreferences.edit();
    }

    /**
     * 根据key，添加value
     *
     * @param key
     * @param value
     */
    public void put(String key, Object value) {
        // Types not listed here, such as Double, are stored as their toString text; a null value
        // throws NullPointerException from requireNonNull before anything is written.
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else {
            editor.putString(key, Objects.requireNonNull(value).toString());
        }
        // commit writes to disk on the calling thread before returning.
        editor.commit();
    }

    /**
     * 通过key，获取value
     *
     * @param key          key
     * @param defaultValue 默认值
     * @return Object   正确的返回类型
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        // The default's class picks the getter and must match how the value was stored. An Integer
        // stored under a key and read with a default of 0L makes getLong throw ClassCastException.
        // A null default or any other type reads a string with a null fallback.
        if (defaultValue instanceof String)
            return sharedPreferences.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Integer)
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Boolean)
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Float)
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Long)
            return sharedPreferences.getLong(key, (Long) defaultValue);
        else
            return sharedPreferences.getString(key, null);
    }

    /**
     * 添加序列化对象
     *
     * @param key
     * @param value
     */
    public void putObject(String key, Object value) {
        String base64Str;
        ByteArrayOutputStream baos = null;
        ObjectOutputStream oos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            // The value must be Serializable; otherwise writeObject throws
            // NotSerializableException, which the catch prints, and nothing is stored.
            oos.writeObject(value);
            byte[] bytes = baos.toByteArray();
            // Base64.DEFAULT inserts line breaks, which Base64.decode in getObject accepts.
            base64Str = new String(Base64.encode(bytes, Base64.DEFAULT));
            editor.putString(key, base64Str);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取序列化对象
     *
     * @param key
     * @return Object
     */
    public Object getObject(String key) {
        final String base64Str = sharedPreferences.getString(key, null);
        if (base64Str != null) {
            final byte[] bytes = Base64.decode(base64Str.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = null;
            ObjectInputStream ois = null;
            try {
                bais = new ByteArrayInputStream(bytes);
                ois = new ObjectInputStream(bais);
                // A missing class or a corrupt stream gives null, the same result as a missing
                // key.
                return ois.readObject();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 根据key，删除value
     *
     * @param key
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 删除所有
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    /**
     * 根据key，判断是否存在
     *
     * @param key
     * @return Boolean
     */
    public Boolean contain(String key) {
        // Only checks presence; it says nothing about the stored type.
        return sharedPreferences.contains(key);
    }

    public Map<String, ?> getAll() {
        // Returns every entry in the file; the SharedPreferences contract says this map must not
        // be modified.
        return sharedPreferences.getAll();
    }
}
