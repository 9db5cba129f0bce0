/*
 * Reads comments from the FHIR service by their context reference and turns each one into a
 * comment DTO carrying its text and client-updated timestamp. Both lookups first search the
 * comments, then fetch all their timestamps in one call to the timestamp service, and then look up
 * each comment in the returned map. The plural form groups the result by the context id part, and
 * the singular form returns one flat list. Each list is sorted by timestamp.
 */
package com.privivio.cura.client.core.domain.comment;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraComment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * A service to get Comment DTOs
 *
 */
public class CommentService {

    private final DTOService<CommentEditDTO, CuraComment> dtoService;
    private final TimestampService timestampService;
    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public CommentService(DTOService dtoService,
                          TimestampService timestampService,
                          FhirServiceWrapper fhirServiceWrapper) {
        this.dtoService = dtoService;
        this.timestampService = timestampService;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }


    /**
     * Gets the CommentDTOs associated with the context ids given, grouped by context id
     */
    public Map<String, List<CommentDTO>> getCommentsByContextIds(List<String> contextIds) throws ServiceException {
        // Fetches the comments for every requested context in a single search, rather than one
        // search per id.
        List<CuraComment> comments = fhirServiceWrapper.searchForType(CuraComment.class, CuraComment.CONTEXT.hasAnyOfIds(contextIds));
        Map<? extends FhirWrapper, TimestampDTO> clientTimestamps = timestampService.getClientUpdatedTimestampFor(comments);

        // Groups by the id part of each comment's context reference. A requested context id that
        // has no comments gets no key in the map, not an empty list.
        Map<String, List<CommentDTO>> commentsByContextId = comments.stream()
                .collect(Collectors.groupingBy(
                        comment -> comment.getContext().getId().getIdPart(),
                        Collectors.mapping(
                                comment ->
                                    new CommentDTO(comment.getComment(), clientTimestamps.get(comment))
                                ,
                                Collectors.toList())
                )
        );
        // Sorting happens per group after collecting, because the collector keeps the search order
        // within each group.
        commentsByContextId.forEach((s, commentList) -> sort(commentList));
        return commentsByContextId;
    }

    /**
     * Gets the CommentDTOs associated with the context id given
     */
    public List<CommentDTO> getCommentsByContextId(FHIRId contextId) throws ServiceException {
        // Searches by the context's type-and-id form, so contextId must be non-null.
        List<CuraComment> comments = fhirServiceWrapper.searchForType(CuraComment.class, CuraComment.CONTEXT.hasId(contextId.typeAndId()));
        List<CommentDTO> commentDTOs = new ArrayList<>(comments.size());
        Map<? extends FhirWrapper, TimestampDTO> clientTimestamps = timestampService.getClientUpdatedTimestampFor(comments);
        for(CuraComment comment : comments){
            TimestampDTO timestamp = clientTimestamps.get(comment);
            commentDTOs.add(new CommentDTO(comment.getComment(), timestamp));
        }
        sort(commentDTOs);
        return commentDTOs;
    }

    private void sort(List<CommentDTO> commentDTOs) {
        // Sorts in place in ascending order, using the natural ordering of the comment timestamp.
        commentDTOs.sort(Comparator.comparing((CommentDTO obj) -> obj.timestamp));
    }

}
