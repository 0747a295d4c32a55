package stark.common.basic.collect;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Replacement for the stark framework's BaseCollectManager: a list of T kept as Gson JSON (of
 * {@link #getListType()}) under {@link #getKey()} in the SharedPreferences file {@link #getSpName()}.
 * Every change is written at once; every read comes from the stored JSON.
 */
public abstract class BaseCollectManager<T> {

    private final Gson mGson = new Gson();

    public abstract String getSpName();

    public abstract String getKey();

    /** The type of the stored list, e.g. {@code List<Bean>}. */
    public abstract Type getListType();

    /** A fresh copy of the stored list (empty when nothing is stored); changing it changes nothing stored. */
    public List<T> getCollectList() {
        String json = SPUtils.getInstance(getSpName()).getString(getKey(), "");
        List<T> list = null;
        if (!json.isEmpty()) {
            list = mGson.fromJson(json, getListType());
        }
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Appends the item and stores the list. */
    public void add(T item) {
        List<T> list = getCollectList();
        list.add(item);
        save(list);
    }

    /** Removes the first stored item equal to this one (by equals or by the same JSON) and stores the list. */
    public void del(T item) {
        List<T> list = getCollectList();
        JsonElement target = mGson.toJsonTree(item);
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            T stored = it.next();
            if (stored == item || (stored != null && stored.equals(item)) || mGson.toJsonTree(stored).equals(target)) {
                it.remove();
                save(list);
                return;
            }
        }
    }

    /** Removes every item. */
    public void delAll() {
        save(new ArrayList<>());
    }

    private void save(List<T> list) {
        SPUtils.getInstance(getSpName()).put(getKey(), mGson.toJson(list, getListType()), true);
    }
}
