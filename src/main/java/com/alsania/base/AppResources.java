package com.alsania.base;

/**
 * The base library's resources under the names its classes use: the app's R types, as the
 * library R classes are.
 */
public final class AppResources {
    private AppResources() {
    }

    public static final class Id extends com.zenlazo.learn.R.id {
    }

    public static final class Layout extends com.zenlazo.learn.R.layout {
    }

    public static final class Str extends com.zenlazo.learn.R.string {
    }

    public static final class StyleIds extends com.zenlazo.learn.R.style {
    }

    public static final class Dimen extends com.zenlazo.learn.R.dimen {
    }

    public static final class Color2 extends com.zenlazo.learn.R.color {
    }
}
