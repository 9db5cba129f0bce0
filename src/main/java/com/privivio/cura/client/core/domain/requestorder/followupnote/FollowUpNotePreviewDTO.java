package com.privivio.cura.client.core.domain.requestorder.followupnote;

import com.privivio.cura.client.core.domain.common.FHIRId;

/**
 * Preview of a follow-up note that holds only its ID and a flag. Both fields are public and can be
 * changed.
 */
public class FollowUpNotePreviewDTO {

    /**
     * FollowUpNote ID.
     * */
    public FHIRId followUpNoteId;

    /**
     * Specifies whether or not the currently logged on user is the last modifier of this revision of the FollowUpNote.
     * */
    public boolean isUnfinished;

    /**
     * Leaves followUpNoteId null and isUnfinished false until the fields are set.
     */
    public FollowUpNotePreviewDTO(){

    }

    public FollowUpNotePreviewDTO(FHIRId followUpNoteId, boolean isUnfinished){
        this.followUpNoteId = followUpNoteId;
        this.isUnfinished = isUnfinished;
    }

}
