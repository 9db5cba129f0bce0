/*
 * Pairs a coded triage action with a free-text comment. Equality and hash code both go through
 * Objects, so null fields compare without throwing, and DTOs with equal action and comment match
 * in sets and lookups.
 */
package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.TriageAction;

import java.io.Serializable;
import java.util.Objects;

public class TriageActionDTO implements Serializable {

    public CodeDTO<TriageAction> action;
    public String comment;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a TriageActionDTO, even
        // when the fields match.
        if (o == null || getClass() != o.getClass()) return false;
        TriageActionDTO that = (TriageActionDTO) o;
        return Objects.equals(action, that.action) && Objects.equals(comment, that.comment);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, comment);
    }
}
