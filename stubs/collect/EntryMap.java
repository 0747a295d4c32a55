package collect;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

/**
 * Guava's ImmutableMultimap.Builder backing map (key to the collection of its values, in insertion order) under
 * the name CallbackHandler's header builder uses; a Guava ForwardingMap over Guava's LinkedHashMap.
 */
public final class EntryMap extends ForwardingMap<Object, Collection<Object>> {
    private final Map<Object, Collection<Object>> delegate = Maps.newLinkedHashMap();

    private EntryMap() {
    }

    public static EntryMap create() {
        return new EntryMap();
    }

    @Override
    protected Map<Object, Collection<Object>> delegate() {
        return delegate;
    }
}
