/*
 * Wraps a set of topic ids in a public field that holds the caller's own set.
 */
package com.privivio.cura.client.core.service.database;

import java.util.Set;

public class PullTopics {
    public Set<String> topicIds;

    public PullTopics(Set<String> topicIds) {
        this.topicIds = topicIds;
    }
}
