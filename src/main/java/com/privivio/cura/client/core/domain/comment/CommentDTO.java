package com.privivio.cura.client.core.domain.comment;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTO;

import java.util.Objects;

/** A DTO class to show a comment, along with synced to local and server timestamp */
public class CommentDTO extends DTO{

    /** Comment entered */
    public String comment;

    /** Client update timestamp */
    public TimestampDTO timestamp;

    public CommentDTO() {}

    public CommentDTO(String comment, TimestampDTO timestamp) {
        this.timestamp = timestamp;
        this.comment = comment;
    }

    /**
     * Equality checks the DTO superclass state and the comment text only. The timestamp is left
     * out, so two comments with the same text but different timestamps are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CommentDTO that = (CommentDTO) o;
        return Objects.equals(comment, that.comment);
    }

    /**
     * Hashes the same fields equals compares, so equal objects give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), comment);
    }
}
