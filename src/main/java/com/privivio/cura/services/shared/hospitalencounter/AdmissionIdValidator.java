package com.privivio.cura.services.shared.hospitalencounter;

import com.privivio.cura.services.api.resources.wrapper.interfaces.AdmissionCommunication;

import org.apache.commons.lang3.StringUtils;

/**
 * Provides methods for validating the id for an admission
 */
public class AdmissionIdValidator {

    /**
     * Returns true if the communication has a valid topicId for an admission
     */
    public static boolean doesCommunicationHaveAValidId(AdmissionCommunication admissionCommunication) {
        return isTopicIdAValidAdmissionId(admissionCommunication.getTopicID());
    }

    /**
     * Returns true if the topic id is a valid id for an admission
     */
    public static boolean isTopicIdAValidAdmissionId(String topicId) {
        // A valid id must be not blank and at least 8 characters long. A blank 8-character string
        // is rejected by the blank check.
        return StringUtils.isNotBlank(topicId) && topicId.length() >= 8;
    }

    /**
     * Ensures the topic id is valid for an admission with a friendly exception if it isn't
     */
    public static void ensureTopicIdForAdmission(String topicId) {
        // This check runs before any encounter is built, so an invalid id never reaches a model.
        if (!isTopicIdAValidAdmissionId(topicId)) {
            throw new IllegalArgumentException("topicId is not valid: " + topicId);
        }
    }
}
