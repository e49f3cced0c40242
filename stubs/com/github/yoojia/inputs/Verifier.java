// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): a test of one value.
package com.github.yoojia.inputs;

public abstract class Verifier {

    public abstract boolean performTestNotEmpty(String value);

    /** An empty value passes every test but the required one. */
    public boolean performTest(String value) {
        return value == null || value.isEmpty() || performTestNotEmpty(value);
    }
}
