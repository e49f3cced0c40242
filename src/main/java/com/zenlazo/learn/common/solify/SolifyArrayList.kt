/*
 * Persists a capped list as one Base64 string of the Java-serialized items, stored in a
 * preferences file of its own. The constructor loads the string once. Each mutating override
 * performs the ArrayList change and then passes its result through saved, which trims and rewrites
 * the whole list.
 */
package com.zenlazo.learn.common.solify

import android.util.Base64
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.function.Predicate
import java.util.function.UnaryOperator

/**
 * A list kept on the device under [key]: it starts with what was stored there, every change is
 * written back, and it holds at most [maxSize] items (the oldest ones drop off the front).
 * Items must be Serializable (the app's entities are, through BaseEntity).
 */
class SolifyArrayList<T>(private val key: String, private val maxSize: Int) : ArrayList<T>() {

    init {
        // With nothing stored under key the list starts empty. A value that fails to decode or
        // deserialize also leaves it empty, because runCatching swallows the error.
        sp(FILE).getString(key, null)?.let { text ->
            runCatching {
                @Suppress("UNCHECKED_CAST")
                val stored = ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT))).readObject() as ArrayList<T>
                // Calling super avoids writing back while loading. takeLast keeps the newest
                // items, so 30 stored items with maxSize 20 load as the last 20.
                super.addAll(stored.takeLast(maxSize))
            }
        }
    }

    private fun <R> saved(result: R): R {
        // Trims through super.removeAt so trimming does not recurse into saved. Adding 3 items to
        // a full list with maxSize 5 drops the first 3.
        while (size > maxSize) super.removeAt(0)
        val bytes = ByteArrayOutputStream()
        // Writes a plain ArrayList copy, which is the type init casts the stored object back to.
        ObjectOutputStream(bytes).use { it.writeObject(ArrayList<Any?>(this)) }
        // NO_WRAP keeps the text on one line, and Base64.DEFAULT in init decodes it either way.
        sp(FILE).putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
        return result
    }

    /**
     * Each override returns what the ArrayList call returned, so removeAt and set still give back
     * the element.
     */
    override fun add(element: T): Boolean = saved(super.add(element))
    override fun add(index: Int, element: T) = saved(super.add(index, element))
    override fun addAll(elements: Collection<T>): Boolean = saved(super.addAll(elements))
    override fun addAll(index: Int, elements: Collection<T>): Boolean = saved(super.addAll(index, elements))
    override fun retainAll(elements: Collection<T>): Boolean = saved(super.retainAll(elements))
    override fun removeIf(filter: Predicate<in T>): Boolean = saved(super.removeIf(filter))
    override fun replaceAll(operator: UnaryOperator<T>) = saved(super.replaceAll(operator))
    override fun remove(element: T): Boolean = saved(super.remove(element))
    override fun removeAt(index: Int): T = saved(super.removeAt(index))
    override fun set(index: Int, element: T): T = saved(super.set(index, element))
    override fun clear() = saved(super.clear())
    override fun removeAll(elements: Collection<T>): Boolean = saved(super.removeAll(elements))
    override fun sort(c: Comparator<in T>?) = saved(super.sort(c))

    private companion object {
        // One file is shared by every list, and key tells the lists apart within it.
        const val FILE = "shared_file_solify"
    }
}
