/*
 * Keeps most-recently-used lists. RecentCache holds up to capacity items, newest first, with one
 * item per key from its KeyExtractor. updateRecentMaterials applies the same idea to an adapter's
 * material list while pinning its last entry.
 */
package com.app.manager;

import android.text.TextUtils;

import com.om.xzy.requests.bean.MaterialBean;
import com.om.xzy.ui.adapter.recyclerview.MontageTweetMaterialAdapter2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecentCache<T> {
    private final int capacity;
    private final KeyExtractor<T> keyExtractor;
    private final LinkedList<T> items = new LinkedList<>();

    public RecentCache(int capacity, KeyExtractor<T> extractor) {
        this.capacity = capacity;
        this.keyExtractor = extractor;
    }

    public List<T> snapshot() {
        return new LinkedList<>(items);
    }

    /**
     * Items are re-added in list order, so the last element of data ends up first and later
     * duplicates replace earlier ones.
     */
    public void setAll(List<T> data) {
        items.clear();
        if (data != null) {
            for (T item : data) add(item);
        }
    }

    /**
     * Drops the first stored item with the same key, puts the new one at the front and trims the
     * oldest. With capacity 3, adding B to [C,B,A] gives [B,C,A]; then adding D gives [D,B,C].
     */
    public void add(T newItem) {
        String newKey = keyExtractor.extractKey(newItem);
        for (int i = 0; i < items.size(); i++) {
            if (keyExtractor.extractKey(items.get(i)).equals(newKey)) {
                items.remove(i);
                break;
            }
        }
        items.addFirst(newItem);
        if (items.size() > capacity) {
            items.removeLast();
        }
    }

    public interface KeyExtractor<T> {
        String extractKey(T item);
    }

    // ✅ 更新最近使用素材的静态方法
    public static void updateRecentMaterials(MontageTweetMaterialAdapter2 adapter, MaterialBean selectedMaterial) {
        if (adapter == null || selectedMaterial == null) return;

        List<MaterialBean> materials = adapter.getData();
        if (materials == null || materials.isEmpty()) return;

        // 最后一项固定保留在末尾，前面最多保留 3 个最近使用项
        int lastIndex = materials.size() - 1;
        MaterialBean defaultItem = materials.get(lastIndex);

        List<MaterialBean> newList = new ArrayList<>();
        for (int i = 0; i < lastIndex; i++) {
            MaterialBean oldItem = materials.get(i);
            if (!TextUtils.equals(oldItem.id, selectedMaterial.id)) {
                newList.add(oldItem);
            }
        }

        // With [A,B,C,Default] and D selected: [D,A,B,C] is cut to [D,A,B], then Default is
        // appended.
        newList.add(0, selectedMaterial); // 最近加入的放前面
        while (newList.size() > 3) {
            newList.remove(newList.size() - 1);
        }
        newList.add(defaultItem);

        adapter.setList(newList);
        adapter.setSelectedPosition(0);
    }
}
