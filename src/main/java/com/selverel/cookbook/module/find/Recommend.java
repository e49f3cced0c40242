package com.selverel.cookbook.module.find;

import com.alsania.base.BaseParams;

/**
 * A recommended item of the discover list and the link it opens.
 */
public class Recommend extends BaseParams {
    private String link;

    public String getLink() {
        return link;
    }
}
