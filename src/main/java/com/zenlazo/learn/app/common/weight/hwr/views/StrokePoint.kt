package com.zenlazo.learn.app.common.weight.hwr.views

/**
 * One touch point of a handwritten stroke, in the canvas's pixels.
 */
data class StrokePoint(val x: Float, val y: Float)
