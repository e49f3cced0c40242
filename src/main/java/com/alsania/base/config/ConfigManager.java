package com.alsania.base.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Online parameters (QQ group, WeChat account, share images) that the config server hands out.
 * That server can't be had: no parameter is known, and each reads as "".
 */
public class ConfigManager {
    private static final Map<String, String> values = new HashMap<>();

    public static String getValue(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
