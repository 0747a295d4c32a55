/*
 * Gives BaseCollectManager the store name "screenApp", the key "appList" and the element type for
 * a list of AppScreenBean records, and hands out one shared instance.
 */
package flc.ast.manager;

import com.google.common.reflect.TypeToken;

import flc.ast.bean.AppScreenBean;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public final class ScreenOrientationManager extends BaseCollectManager {
    public static ScreenOrientationManager instance;

    public static ScreenOrientationManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check, made under the
        // class lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (ScreenOrientationManager.class) {
                if (instance == null) {
                    instance = new ScreenOrientationManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getSpName() {
        return "screenApp";
    }

    @Override
    public final String getKey() {
        return "appList";
    }

    @Override
    public final Type getListType() {
        // An anonymous TypeToken subclass keeps List<AppScreenBean> available at runtime, which
        // erasure would otherwise drop.
        return new TypeToken<List<AppScreenBean>>() {
        }.getType();
    }
}
