package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import bean.TransferResource;
import stark.common.basic.collect.BaseCollectManager;

/**
 * Holds the TransferResource records through BaseCollectManager, under the store name "transfer" and the
 * key "transferRecord".
 */
public final class TransferManager extends BaseCollectManager {
    public static TransferManager instance;

    /**
     * Lazily creates the one shared instance. The inner null check, under the class lock, stops
     * racing first callers from creating two.
     */
    public static TransferManager getInstance() {
        if (instance == null) {
            synchronized (TransferManager.class) {
                if (instance == null) {
                    instance = new TransferManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getSpName() {
        return "transfer";
    }

    @Override
    public final String getKey() {
        return "transferRecord";
    }

    @Override
    public final Type getListType() {
        // The anonymous subclass keeps List<TransferResource> available at runtime despite erasure.
        return new TypeToken<List<TransferResource>>() {
        }.getType();
    }
}
