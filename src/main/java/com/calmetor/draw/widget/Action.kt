package com.calmetor.draw.widget

import android.graphics.Path
import java.io.Serializable

/**
 * One recorded step of a MyPath, replayed onto a path by perform.
 */
interface Action : Serializable {
    fun perform(path: Path)
}

class Move(val x: Float, val y: Float) : Action {
    override fun perform(path: Path) = path.moveTo(x, y)
}

class Line(val x: Float, val y: Float) : Action {
    override fun perform(path: Path) = path.lineTo(x, y)
}

class Quad(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : Action {
    override fun perform(path: Path) = path.quadTo(x1, y1, x2, y2)
}
