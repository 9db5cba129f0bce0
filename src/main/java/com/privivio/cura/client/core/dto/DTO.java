/*
 * Base type for DTOs that holds the resource id and the citizen id, with equality based on class
 * and id. addChild and getParentId throw unless a subclass overrides them, and DTOHelper's
 * parent-child linking needs both.
 */
package com.privivio.cura.client.core.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.Objects;

public abstract class DTO implements Serializable {
    public FHIRId id;
    protected void addChild(DTO child) {
        throw new IllegalArgumentException("Specialized DTO must implement addChild when using DTOHelper addChildrenToParents");
    }
    protected FHIRId getParentId() {
        throw new IllegalArgumentException("Specialized DTO must implement getParentId when using DTOHelper addChildrenToParents");
    }
    @NotNull
    public FHIRId citizenId;

    /**
     * Two instances of the same class with null ids compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DTO dto = (DTO) o;
        return Objects.equals(id, dto.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
