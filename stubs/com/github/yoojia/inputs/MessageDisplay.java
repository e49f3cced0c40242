// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): shows the message of a failed test.
package com.github.yoojia.inputs;

public interface MessageDisplay {
    void show(Input input, String message);
}
