/*
 * Maps comment edit data onto a comment wrapper for writing, and refuses the reverse direction.
 */
package com.privivio.cura.client.core.domain.comment;

import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraComment;

public class CommentEditMapper extends DTOMapper<CommentEditDTO, CuraComment> {

    @Override
    public CommentEditDTO map(CuraComment wrapper) {
        throw new UnsupportedOperationException("CuraRequestOrderComment should be read only.");
    }

    @Override
    public CuraComment map(CommentEditDTO dto, CuraComment wrapper) {
        // Copies the citizen, text and context onto the given wrapper and returns that same
        // instance. The citizen id and contextId must be non-null, because their references are
        // read directly.
        wrapper.setCitizen(dto.citizenId.getReference());
        wrapper.setComment(dto.commentText);
        wrapper.setContext(dto.contextId.getReference());
        return wrapper;
    }
}
