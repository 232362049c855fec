/*
 * Keeps one shared instance per model class name, creating it by reflection on first request.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

import android.support.v4.util.ArrayMap;

public class ModelManager {
    private static ArrayMap<String, IBaseModel> mCache = new ArrayMap<String,IBaseModel>();

    public static IBaseModel getModel(Class<? extends BaseModel> cls) {
        return getModel(cls.getName());
    }

    public static IBaseModel getModel(String clsName) {
        IBaseModel model = mCache.get(clsName);
        if (model == null) {
            try {
                // Needs a public no-argument constructor; on failure the trace is printed, null is
                // returned and nothing is cached.
                model = (IBaseModel) Class.forName(clsName).newInstance();
                mCache.put(clsName, model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

}
