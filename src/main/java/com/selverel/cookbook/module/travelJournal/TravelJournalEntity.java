package com.selverel.cookbook.module.travelJournal;

import com.alsania.base.BaseParams;

/**
 * A travel journal: its title, cover image and the page it opens.
 */
public class TravelJournalEntity extends BaseParams {
    private String title;
    private String travelImg;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getTravelImg() {
        return travelImg;
    }

    public String getUrl() {
        return url;
    }
}
