/*
 * Picks a leanback presenter for each item by the item's exact runtime class. When one class has
 * several presenters and the item is a ListRow, it chooses among them by the class of the
 * presenter that the row's own adapter gives. addClassPresenter fills a two-level map, which
 * getPresenter then only reads.
 */
package com.tornerex.video.base;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按数据类型选择适配器：先看数据的类，一个类注册了多个适配器时，再看行内数据适配器的类
 */
public abstract class BasePresenterSelector extends PresenterSelector {

    /**
     * Keyed by item class, then by the presenter class of a row's children. The inner
     * LinkedHashMap keeps insertion order, so the first registration for a class is its fallback.
     */
    private final Map<Class<?>, Map<Class<?>, Presenter>> mClassMap = new HashMap<>();

    /**
     * Registering the same cls and childType again replaces the presenter but keeps its first
     * place in the order.
     */
    public void addClassPresenter(Class<?> cls, Presenter presenter, Class<?> childType) {
        Map<Class<?>, Presenter> byChild = mClassMap.get(cls);
        if (byChild == null) {
            byChild = new LinkedHashMap<>();
            mClassMap.put(cls, byChild);
        }
        byChild.put(childType, presenter);
    }

    @Override
    public Presenter getPresenter(Object item) {
        // Only the exact class matches: a subclass of a registered class gets no presenter and
        // throws below.
        Map<Class<?>, Presenter> byChild = mClassMap.get(item.getClass());
        if (byChild == null) {
            throw new IllegalArgumentException("No presenter for " + item.getClass());
        }
        // With a single registration, or for an item that is not a ListRow, the first registered
        // presenter is used.
        if (byChild.size() > 1 && item instanceof ListRow) {
            ObjectAdapter adapter = ((ListRow) item).getAdapter();
            // An empty row asks its adapter with null instead of a first item.
            Presenter child = adapter.getPresenter(adapter.size() > 0 ? adapter.get(0) : null);
            Presenter presenter = byChild.get(child.getClass());
            if (presenter != null) {
                return presenter;
            }
        }
        // Fallback when no child presenter class matches: for example, ListRow registered with a
        // linear and then a card presenter, and a row whose children use a third presenter, gets
        // the linear one.
        return byChild.values().iterator().next();
    }
}
