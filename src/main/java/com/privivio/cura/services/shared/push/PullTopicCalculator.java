package com.privivio.cura.services.shared.push;

import java.util.regex.Pattern;

public class PullTopicCalculator {
    /**
     * Negated class: matches any character outside letters, digits and "-_.~%".
     */
    private static final Pattern topicPatternAllowedReversed = Pattern.compile("[^a-zA-Z0-9-_.~%]");

    /**
     * Certain characters can not be used in the topic. This prunes a topic.
     */
    public static String pruneTopic(String topic) {
        // Each disallowed character becomes "_", so length is kept; "a b/c" gives "a_b_c". A null
        // topic throws.
        return topicPatternAllowedReversed.matcher(topic).replaceAll("_");
    }
}
