/*
 * Wraps one subscription id as an argument object, which Jackson builds through the annotated
 * constructor with no null check.
 */
package com.privivio.cura.services.api.datamigration.argument;

import com.fasterxml.jackson.annotation.JsonCreator;

public class SnapshotOperationArgument {

    private String subscriptionId;

    @JsonCreator
    public SnapshotOperationArgument(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

}
