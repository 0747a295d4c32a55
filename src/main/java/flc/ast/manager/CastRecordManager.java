package flc.ast.manager;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import bean.CastMediaBean;
import stark.common.basic.collect.BaseCollectManager;

/**
 * Stores a list of CastMediaBean records through BaseCollectManager, under the store name "cast" and
 * the key "castRecord".
 */
public final class CastRecordManager extends BaseCollectManager {
    public static CastRecordManager instance;

    /**
     * Lazily builds one shared instance. The second null check inside the lock stops two racing
     * first callers from each constructing one.
     */
    public static CastRecordManager getInstance() {
        if (instance == null) {
            synchronized (CastRecordManager.class) {
                if (instance == null) {
                    instance = new CastRecordManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getSpName() {
        return "cast";
    }

    @Override
    public final String getKey() {
        return "castRecord";
    }

    @Override
    public final Type getListType() {
        // The anonymous TypeToken subclass keeps the full List<CastMediaBean> type, which erasure
        // would otherwise drop at runtime.
        return new TypeToken<List<CastMediaBean>>() {
        }.getType();
    }
}
