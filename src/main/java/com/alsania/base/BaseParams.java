package com.alsania.base;

import java.io.Serializable;

/**
 * Base of the entities the server sends and the app stores: Serializable (they travel in Bundles)
 * with the server's objectId.
 */
public class BaseParams implements Serializable {
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
