package com.privivio.cura.services.api.configuration.followup;

/**
 * Title and text of a message shown for a followup, such as the revisitation confirmation.
 */
public class FollowupMessageConfiguration {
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
