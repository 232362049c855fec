package com.prisalin.honeypot.courier.utils.savedata;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * 基于ContentProvider数据保存
 */
public class SaveDataUtils {
    private static final String AUTHORITIES = "com.prisalin.honeypot.courier";
    public static final String TAG = "SaveDataUtils";

    public static String getStringByKey(Context context, String key) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://" + AUTHORITIES + "/savedata");
            String[] projection = null;
            String selection = "keyss = ?";
            String[] selectionArgs = new String[]{key};
            // A null projection asks for all columns; the key goes in as a bound argument, not
            // spliced into the selection.
            cursor = resolver.query(uri, projection, selection, selectionArgs, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != cursor) {
            // Only the first matching row is read; the cursor is closed on both branches before
            // returning.
            if (cursor.moveToNext()) {
                int valueColumn = cursor.getColumnIndex("valuess");
                String value = cursor.getString(valueColumn);
                cursor.close();
                return value;
            } else {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 保存数据
     *
     * @param context
     * @param key
     * @param value
     */
    public static boolean putStringByKey(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("keyss", key);
        values.put("valuess", value);
        long number = -1;
        try {
            ContentResolver resolver = context.getContentResolver();
            Uri uri = Uri.parse("content://" + AUTHORITIES + "/savedata");
            String where = "keyss = ?";
            String[] selectionArgs = new String[]{key};
            // Updating first overwrites an existing key in place; an insert alone would add a
            // second row for the same key.
            number = resolver.update(uri, values, where, selectionArgs);
            // number is -1 when the update or the insert throws. Those are the only cases that fall
            // through to return false.
            if (number == 0) {
                uri = Uri.parse("content://" + AUTHORITIES + "/savedata");
                resolver.insert(uri, values);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            number = -1;
        } finally {
            // On success number holds the updated row count, for example 1, so this returns true;
            // the catch resets it to -1 so the method falls through to false.
            if (number != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 清空数据
     *
     * @param context
     */
    public static void clearData(Context context) {
        ContentResolver resolver = context.getContentResolver();
        try {
            Uri uri = Uri.parse("content://" + AUTHORITIES + "/savedata");
            String where = null;
            String[] selectionArgs = null;
            // Null selection and arguments put no filter on the delete, so it covers every row
            // under this URI.
            resolver.delete(uri, where, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
