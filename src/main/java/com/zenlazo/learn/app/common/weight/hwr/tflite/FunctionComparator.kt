package com.zenlazo.learn.app.common.weight.hwr.tflite

/**
 * Compares two values with a two-argument function whose result is a number.
 */
class FunctionComparator constructor(val comparison: (Any?, Any?) -> Any?) : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // toInt truncates, so a result of 0.5 counts as equal.
        return (comparison.invoke(o1, o2) as Number).toInt()
    }
}
