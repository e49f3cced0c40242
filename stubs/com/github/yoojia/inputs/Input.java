// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): one input under test.
package com.github.yoojia.inputs;

public interface Input {
    String getValue();
}
