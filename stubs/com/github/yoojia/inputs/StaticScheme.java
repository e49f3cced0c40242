// Stand-in for NextInputs (com.github.yoojia.inputs, not on Maven Central): the common schemes.
package com.github.yoojia.inputs;

import com.github.yoojia.inputs.impl.EmailVerifier;

public class StaticScheme {

    public static Scheme Required() {
        return new Scheme(new Verifier() {
            @Override
            public boolean performTestNotEmpty(String value) {
                return !value.trim().isEmpty();
            }
        }, true, "此项为必填项");
    }

    public static Scheme Email() {
        return new Scheme(new EmailVerifier(), false, "请输入正确的邮箱地址");
    }
}
