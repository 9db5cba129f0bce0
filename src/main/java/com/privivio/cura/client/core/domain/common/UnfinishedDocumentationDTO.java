/*
 * Builds a display record of who left documentation unfinished: the practitioner's name, whether
 * that practitioner is active, their login name and the pin date. It is made either from a
 * Practitioner directly or from a resource's unfinished marker, whose practitioner resource must
 * be included.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;

import java.io.Serializable;
import java.util.Date;

public class UnfinishedDocumentationDTO implements Serializable {

    public String practitionerName;
    public boolean practitionerIsActive;
    public String username;
    public Date pinDate;

    public static UnfinishedDocumentationDTO fromPractitioner(Practitioner practitioner, Date pinDate) {
        UnfinishedDocumentationDTO dto = new UnfinishedDocumentationDTO();
        dto.practitionerName = practitioner.getName();
        dto.practitionerIsActive = practitioner.getActive();
        dto.username = practitioner.getLoginName();
        dto.pinDate = pinDate;
        return dto;
    }

    public static UnfinishedDocumentationDTO fromUnfinishedResource(SupportsCuraUnfinished unfinishedResource) {
        // A null resource, a null marker or an empty marker yields null rather than an exception.
        if (unfinishedResource == null
            || unfinishedResource.getUnfinished() == null
            || unfinishedResource.getUnfinished().isEmpty()) {
            return null;
        }

        // Runs before the practitioner is built, so a reference without its included resource
        // fails with IllegalArgumentException.
        validateThatDataIsIncluded(unfinishedResource);

        // The pin date comes from the marker's date, not from the practitioner.
        return fromPractitioner(
            new Practitioner((CuraPractitioner) unfinishedResource.getUnfinished().getPractitioner().getResource(CuraPractitioner.class)),
            unfinishedResource.getUnfinished().getDate()
        );
    }

    private static void validateThatDataIsIncluded(SupportsCuraUnfinished unfinishedResource) {
        if (unfinishedResource.getUnfinished().getPractitioner().getResource() == null) {
            throw new IllegalArgumentException("Unfinished documentation must have the practitioner included!");
        }
    }
}
