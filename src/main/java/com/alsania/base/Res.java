package com.alsania.base;

/**
 * The base library's resources under the short names its login screen uses: the app's R types.
 */
public final class Res {
    private Res() {
    }

    public static final class Id extends com.zenlazo.learn.R.id {
    }

    public static final class Layout extends com.zenlazo.learn.R.layout {
    }

    public static final class Str extends com.zenlazo.learn.R.string {
    }

    public static final class Attr extends com.zenlazo.learn.R.attr {
    }
}
