// Stand-in for Kotlin's collection helper (collectionSizeOrDefault): the capacity for a list built from items.
package com.yandex.metrica.impl.subscription;

import java.util.Collection;

public final class CollectionUtils {
    public static final CollectionUtils INSTANCE = new CollectionUtils();

    // Only a size: the items themselves are not copied.
    public int copyToList(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
