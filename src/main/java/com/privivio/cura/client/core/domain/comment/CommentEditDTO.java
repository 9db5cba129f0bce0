/*
 * Carries the text of a comment and the reference id of the context it belongs to.
 */
package com.privivio.cura.client.core.domain.comment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTO;

public class CommentEditDTO extends DTO{

    public FHIRId contextId;
    public String commentText;
}
