/*
 * Merges revisions into one composite list of versioned ids, with at most one entry per resource
 * id part. Each entry is built from a revision's resource. put replaces the entry whose id part
 * matches the incoming revision, or appends one if none does. putAll either applies put to each
 * revision or merges in another composite keyed by id part. copy wraps a new list holding the same
 * entry objects. Every method reads and changes the one wrapped DTO, and getDto hands out that DTO
 * itself rather than a copy.
 */
package com.privivio.cura.client.core.service.fhir.history;

import com.privivio.cura.client.core.service.fhir.history.dto.CompositeRevisionDTO;
import com.privivio.cura.client.core.service.fhir.history.dto.VersionedIdWithProfileDTO;
import com.privivio.cura.services.api.resources.wrapper.Revision;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CompositeRevision {

    private CompositeRevisionDTO dto;

    public CompositeRevision() {
        dto = new CompositeRevisionDTO();
    }

    public CompositeRevision(CompositeRevisionDTO dto) {
        this.dto = dto;
    }

    public CompositeRevision(Revision next) {
        dto = new CompositeRevisionDTO();
        put(next);
    }

    public CompositeRevision put(Revision next) {
        // Matching ignores the version, so two revisions of the same resource share one slot, and
        // a replaced entry keeps the list position it had when first added.
        int index = findIndexOfMatchingRevision(next);
        CompositeRevisionDTO dto = this.dto;

        if (index >= 0){
            dto.versionedIds.set(index, new VersionedIdWithProfileDTO(next.getResource()));
        } else {
            dto.versionedIds.add(new VersionedIdWithProfileDTO(next.getResource()));
        }

        return this;
    }

    public CompositeRevision putAll(Collection<Revision> nexts) {
        for (Revision revision : nexts) {
            put(revision);
        }
        return this;
    }

    /**
     * This composite's entries go into the map first and the other composite's second, so for a
     * shared id part the other composite's entry wins. The rebuilt list follows HashMap iteration
     * order, not insertion order.
     */
    public CompositeRevision putAll(CompositeRevision that) {
        Map<String, VersionedIdWithProfileDTO> idPartToIds = new HashMap<>();

        dto.versionedIds.forEach(id -> idPartToIds.put(id.idPart, id));
        that.getDto().versionedIds.forEach(id -> idPartToIds.put(id.idPart, id));

        dto.versionedIds = new ArrayList<>(idPartToIds.values());

        return this;
    }

    public CompositeRevision copy() {
        CompositeRevisionDTO dto = new CompositeRevisionDTO();
        // Only the list is new; the entry objects are shared with the source, so changing an
        // entry's fields shows in both composites.
        dto.versionedIds.addAll(this.dto.versionedIds);
        return new CompositeRevision(dto);
    }

    public CompositeRevisionDTO getDto() {
        return dto;
    }

    private int findIndexOfMatchingRevision(Revision next) {
        for (int i = 0; i < dto.versionedIds.size(); i++) {
            VersionedIdWithProfileDTO versionedId = dto.versionedIds.get(i);
            if (versionedId.idPart.equals(next.getResource().getReference().getId().getIdPart())) {
                return i;
            }
        }
        return -1;
    }



}
