package com.selverel.cookbook.module.find;

import com.alsania.base.BaseParams;

/**
 * A banner of the discover page: its title, image and the link it opens.
 */
public class Banner extends BaseParams {
    private String title;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
