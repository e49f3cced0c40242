// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): an e-mail address test.
package com.github.yoojia.inputs.impl;

import com.github.yoojia.inputs.Verifier;

public class EmailVerifier extends Verifier {
    @Override
    public boolean performTestNotEmpty(String value) {
        return value.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
