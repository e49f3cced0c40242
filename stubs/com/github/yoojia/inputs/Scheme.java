// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): a verifier and the message shown when it fails.
package com.github.yoojia.inputs;

public class Scheme {
    private final Verifier verifier;
    private final boolean required;
    private String message;

    public Scheme(Verifier verifier, boolean required, String message) {
        this.verifier = verifier;
        this.required = required;
        this.message = message;
    }

    public Scheme msg(String message) {
        this.message = message;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public boolean test(String value) {
        return required ? value != null && !value.isEmpty() && verifier.performTestNotEmpty(value) : verifier.performTest(value);
    }
}
