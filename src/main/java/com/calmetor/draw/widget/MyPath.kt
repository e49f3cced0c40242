/*
 * Extends the platform Path so that each moveTo, lineTo and quadTo also appends a matching Action
 * to a list before drawing. Java serialization stores that list, and readObject replays it to
 * rebuild the path geometry. reset clears both the list and the path.
 */
package com.calmetor.draw.widget

import android.graphics.Path
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.LinkedList

class MyPath : Path(), Serializable {
    /**
     * Keeps the overridden drawing calls in call order; readObject rebuilds the path from it
     * alone.
     */
    val actions: LinkedList<Action> = LinkedList()

    @kotlin.jvm.Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(`in`: ObjectInputStream) {
        `in`.defaultReadObject()
        // Replays over a copy of the list after clearing it, so perform records each action back
        // into actions exactly once.
        val saved = actions.map { it }
        actions.clear()
        saved.forEach { it.perform(this) }
    }

    override fun lineTo(x: Float, y: Float) {
        actions.add(Line(x, y))
        super.lineTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        actions.add(Move(x, y))
        super.moveTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        actions.add(Quad(x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }

    override fun reset() {
        actions.clear()
        super.reset()
    }
}
