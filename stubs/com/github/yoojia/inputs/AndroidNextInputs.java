// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): inputs with their schemes, tested in order; the first failure is shown and ends the test.
package com.github.yoojia.inputs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndroidNextInputs {
    private final List<Input> inputs = new ArrayList<>();
    private final List<List<Scheme>> schemes = new ArrayList<>();
    private MessageDisplay display;

    public AndroidNextInputs on(Input input) {
        inputs.add(input);
        schemes.add(new ArrayList<Scheme>());
        return this;
    }

    public AndroidNextInputs with(Scheme... more) {
        schemes.get(schemes.size() - 1).addAll(Arrays.asList(more));
        return this;
    }

    public AndroidNextInputs setMessageDisplay(MessageDisplay display) {
        this.display = display;
        return this;
    }

    public boolean test() {
        for (int i = 0; i < inputs.size(); i++) {
            String value = inputs.get(i).getValue();
            for (Scheme scheme : schemes.get(i)) {
                if (!scheme.test(value)) {
                    if (display != null) {
                        display.show(inputs.get(i), scheme.getMessage());
                    }
                    return false;
                }
            }
        }
        return true;
    }
}
