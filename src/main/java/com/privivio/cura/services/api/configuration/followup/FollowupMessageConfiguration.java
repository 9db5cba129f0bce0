package com.privivio.cura.services.api.configuration.followup;

import java.io.Serializable;

/**
 * Title and text of a message shown for a followup, such as the revisitation confirmation.
 */
public class FollowupMessageConfiguration implements Serializable {
    /**
     * Both are null until set; nothing here requires a title when a message is set, or the
     * reverse.
     */
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
