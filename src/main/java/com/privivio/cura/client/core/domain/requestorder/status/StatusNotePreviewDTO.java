package com.privivio.cura.client.core.domain.requestorder.status;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;

/**
 * Serializable preview of a status note. Serializing a non-null statusNoteId requires FHIRId to be
 * serializable as well.
 */
public class StatusNotePreviewDTO implements Serializable {

    /**
     * StatusNote ID.
     * */
    public FHIRId statusNoteId;

    /**
     * Specifies whether or not the currently logged on user is the last modifier of this revision of the StatusNote.
     * */
    public boolean isUnfinished;

    /**
     * Leaves statusNoteId null and isUnfinished false until the fields are set.
     */
    public StatusNotePreviewDTO(){

    }

    public StatusNotePreviewDTO(FHIRId statusNoteId, boolean isUnfinished){
        this.statusNoteId = statusNoteId;
        this.isUnfinished = isUnfinished;
    }

}
