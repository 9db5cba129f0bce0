/*
 * Holds a subscription id and an optional list of profile names as an argument object with no
 * setters. Jackson creates it through the annotated two-argument constructor, and the one-argument
 * constructor passes null for profiles, so getProfiles can return null.
 */
package com.privivio.cura.services.api.datamigration.argument;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

public class ReplayMostRecentNotificationsArgument {

    private String subscriptionId;
    private List<String> profiles;

    public ReplayMostRecentNotificationsArgument(String subscriptionId) {
        this(subscriptionId, null);
    }

    @JsonCreator
    public ReplayMostRecentNotificationsArgument(String subscriptionId,
            List<String> profiles) {
        this.subscriptionId = subscriptionId;
        this.profiles = profiles;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public List<String> getProfiles() {
        return profiles;
    }

}
