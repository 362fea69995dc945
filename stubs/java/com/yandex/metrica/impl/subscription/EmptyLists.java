// Stand-in for Kotlin's EmptyList.
package com.yandex.metrica.impl.subscription;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    public static final EmptyLists INSTANCE = new EmptyLists();
    public final List<Object> emptyList = Collections.emptyList();
}
