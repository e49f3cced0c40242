// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): a (Chinese) mobile number test.
package com.github.yoojia.inputs.impl;

import com.github.yoojia.inputs.Verifier;

public class MobileVerifier extends Verifier {
    @Override
    public boolean performTestNotEmpty(String value) {
        return value.matches("^1\\d{10}$");
    }
}
