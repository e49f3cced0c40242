package com.selverel.cookbook.module.find;

import com.alsania.base.BaseParams;

/**
 * A recommended item of the discover list: its title and the link it opens.
 */
public class Recommend extends BaseParams {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
