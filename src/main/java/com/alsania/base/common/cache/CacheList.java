/*
 * Extends ArrayList and mirrors it into a Java-serialized file in the app's cache folder. The
 * constructor loads whatever was saved, and add, addAll and remove(int) each write the whole list
 * back after changing it. Only these three methods save, so other ArrayList changes stay in memory
 * until one of them runs.
 */
package com.alsania.base.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list kept on the device under a name: it starts with what was saved last, and each change is
 * saved (at most maxSize items, the first ones).
 */
public class CacheList<T extends Serializable> extends ArrayList<T> {
    private final File file;
    /**
     * With a maxSize of 0, every save empties the list.
     */
    private final int maxSize;

    @SuppressWarnings("unchecked")
    public CacheList(Context context, String name, int maxSize) {
        this.file = new File(context.getCacheDir(), "cache_list_" + name);
        this.maxSize = maxSize;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // super.addAll skips this class's addAll, so loading does not write back the file
                // it has just read.
                super.addAll((List<T>) in.readObject());
            } catch (Exception e) {
                // A file that cannot be read or cast is deleted, and the list starts empty.
                file.delete();
            }
        }
    }

    private void save() {
        // Trims from the end, so the first maxSize items stay. For example, maxSize 3 with 5 items
        // removes index 4, then index 3. super.remove avoids re-entering save.
        while (size() > maxSize) {
            super.remove(size() - 1);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            // A plain ArrayList copy is written, matching the List that the constructor reads
            // back.
            out.writeObject(new ArrayList<>(this));
        } catch (Exception e) {
            // On a failed write the file is removed so a half-written file is never loaded later.
            // The in-memory items stay.
            file.delete();
        }
    }

    @Override
    public boolean add(T item) {
        boolean changed = super.add(item);
        save();
        return changed;
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        boolean changed = super.addAll(items);
        save();
        return changed;
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        save();
        return item;
    }
}
