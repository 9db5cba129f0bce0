/*
 * Maps the follow-up result codes E1 to E4 to a resource key for the description of their radio
 * button and to a sort position. Static helpers look up a constant by a coding's code and return
 * null for any code outside this set. Another helper lets callers ask whether a result closes the
 * follow-up.
 */
package com.privivio.cura.client.core.domain.followup;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.realvaluesets.FSIIIResultOfFollowup;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public enum KnownFollowupResult {

    /**
     * orderIndex differs from declaration order, because CLOSED sorts last at 4, after
     * REVISITATION at 3.
     */
    UNCHANGED("E1", "register_followup_result_unchanged_description", 1),
    CHANGED_WITHIN_CONSTRAINTS("E2", "register_followup_result_changed_within_constraints_description", 2),
    CLOSED("E3", "register_followup_result_closed_description", 4),
    REVISITATION("E4", "register_followup_result_revisitation_description", 3);

    private final String code;
    private final String radioDescriptionKey;
    private final int orderIndex;

    KnownFollowupResult(String code, String radioDescriptionKey, int orderIndex) {
        this.code = code;
        this.radioDescriptionKey = radioDescriptionKey;
        this.orderIndex = orderIndex;
    }

    /**
     * Scans the four constants in turn, and an unknown or null code matches none and returns null,
     * since code.equals(null) is false.
     */
    private static KnownFollowupResult fromCode(String code) {

        for (KnownFollowupResult result : values()) {
            if (result.code.equals(code)) {
                return result;
            }
        }

        return null;
    }

    public static String getDescriptionOrNull(Coding<FSIIIResultOfFollowup> followupResult,
            ResourceManager resourceManager) {

        KnownFollowupResult result = fromCode(followupResult.getCode());

        // An unknown code gives null rather than a fallback text, so callers must handle a missing
        // description.
        if (result != null) {
            return resourceManager.getResource(result.radioDescriptionKey);
        }

        return null;
    }

    public static KnownFollowupResult fromCoding(Coding<FSIIIResultOfFollowup> followupResult) {

        return fromCode(followupResult.getCode());
    }

    /**
     * False for any code other than E3, including unknown codes.
     */
    public static boolean isClosing(Coding<FSIIIResultOfFollowup> result) {

        return fromCoding(result) == CLOSED;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

}
