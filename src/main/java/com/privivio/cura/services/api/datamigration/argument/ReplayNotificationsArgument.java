/*
 * Holds a subscription id, a from/to date window and an optional list of profiles as an argument
 * object with no setters. Jackson uses the annotated four-argument constructor, and the
 * three-argument one leaves profiles null.
 */
package com.privivio.cura.services.api.datamigration.argument;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Date;
import java.util.List;

public class ReplayNotificationsArgument {

    private String subscriptionId;
    private Date from;
    private Date to;
    private List<String> profiles;

    /**
     * No check is made on the dates, so null bounds, or a from later than to, are stored as given.
     */
    public ReplayNotificationsArgument(String subscriptionId, Date from,
            Date to) {
        this(subscriptionId, from, to, null);
    }

    @JsonCreator
    public ReplayNotificationsArgument(String subscriptionId, Date from,
            Date to, List<String> profiles) {
        this.subscriptionId = subscriptionId;
        this.from = from;
        this.to = to;
        this.profiles = profiles;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public Date getFrom() {
        return from;
    }

    public Date getTo() {
        return to;
    }

    public List<String> getProfiles() {
        return profiles;
    }
}
