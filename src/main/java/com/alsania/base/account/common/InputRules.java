/*
 * Builds Scheme objects from the yoojia Inputs library for the account forms. Required schemes
 * come from StaticScheme.Required with a message; format schemes come from format with a regex.
 * Many getters are aliases of one another, and each call builds a fresh Scheme.
 */
package com.alsania.base.account.common;

import com.github.yoojia.inputs.Scheme;
import com.github.yoojia.inputs.StaticScheme;
import com.github.yoojia.inputs.Verifier;

/**
 * The account forms' input rules: each field is required, then must have its format.
 */
public class InputRules {

    /**
     * The regex is tested with String.matches, which must match the whole value, so for example
     * "1380013800" (ten digits) fails the phone pattern.
     */
    private static Scheme format(final String regex, String message) {
        return new Scheme(new Verifier() {
            @Override
            public boolean performTestNotEmpty(String value) {
                return value.matches(regex);
            }
        }, false, message);
    }

    public static Scheme emailRequired() {
        return StaticScheme.Required().msg("请输入邮箱~");
    }

    public static Scheme getEmailRule() {
        return emailRequired();
    }

    public static Scheme phoneRequired() {
        return StaticScheme.Required().msg("请输入手机号~");
    }

    public static Scheme phoneFormat() {
        // A 1 followed by ten digits, eleven in all: "13800138000" passes, while "23800138000" and
        // "138001380001" fail.
        return format("^1\\d{10}$", "请输入正确的手机号~");
    }

    public static Scheme getPhoneRule() {
        return phoneRequired();
    }

    public static Scheme getPhoneScheme() {
        return phoneFormat();
    }

    public static Scheme phoneRequiredScheme() {
        return phoneRequired();
    }

    public static Scheme phoneFormatScheme() {
        return phoneFormat();
    }

    public static Scheme oldPhoneRequiredScheme() {
        return StaticScheme.Required().msg("请输入原手机号~");
    }

    public static Scheme oldPhoneFormatScheme() {
        // Same pattern as phoneFormat, with a message naming the original phone number.
        return format("^1\\d{10}$", "请输入正确的原手机号~");
    }

    public static Scheme codeRequired() {
        return StaticScheme.Required().msg("请输入验证码~");
    }

    public static Scheme codeFormat() {
        // Exactly six digits: "12345" and "12a456" fail.
        return format("^\\d{6}$", "请输入6位数字验证码~");
    }

    public static Scheme getVerifyCodeRule() {
        return codeRequired();
    }

    public static Scheme getVerifyCodeScheme() {
        return codeFormat();
    }

    public static Scheme verifyCodeRequiredScheme() {
        return codeRequired();
    }

    public static Scheme verifyCodeFormatScheme() {
        return codeFormat();
    }

    public static Scheme passwordRequired() {
        return StaticScheme.Required().msg("请输入密码~");
    }

    public static Scheme passwordFormat() {
        // Six to sixteen non-whitespace characters: a space anywhere fails, as do five or
        // seventeen characters.
        return format("^\\S{6,16}$", "密码为6-16位字符~");
    }

    public static Scheme getPasswordRule() {
        return passwordRequired();
    }

    public static Scheme getPasswordScheme() {
        return passwordFormat();
    }

    public static Scheme nicknameRequired() {
        return StaticScheme.Required().msg("请输入昵称~");
    }

    public static Scheme nicknameLength() {
        // Checks only the length, two to twelve characters of any kind other than line breaks.
        return format("^.{2,12}$", "昵称为2-12个字符~");
    }

    public static Scheme nicknameFormat() {
        // Checks only the character set (CJK unified ideographs, ASCII letters, digits,
        // underscore), so a one-letter "a" passes here.
        return format("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$", "昵称只能包含中文、字母、数字和下划线~");
    }
}
