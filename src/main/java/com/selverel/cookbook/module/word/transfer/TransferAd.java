package com.selverel.cookbook.module.word.transfer;

/**
 * An ad of the transfer screens: its image and where it leads.
 */
public class TransferAd {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
