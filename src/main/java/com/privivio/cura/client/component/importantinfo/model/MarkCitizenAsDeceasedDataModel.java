/*
 * Serializable holder for a citizen's deceased information: the date, the note, a reference to the
 * citizen and whether the citizen is already deceased. Only the date and note have setters. The
 * view model writes edited values back through them, while the reference and the deceased flag
 * keep the values given to the constructor.
 */
package com.privivio.cura.client.component.importantinfo.model;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

public class MarkCitizenAsDeceasedDataModel implements Serializable {
    private Date deceaseDate;
    private String deceaseNote;
    /**
     * Kept so that saving can look up the same citizen again.
     */
    private Reference<CuraCitizen> citizenReference;
    /**
     * Set once at construction from the loaded citizen; the view model reads it to decide whether
     * the dialog opens in edit mode.
     */
    private boolean isDeceased;

    public MarkCitizenAsDeceasedDataModel(Date deceaseDate, String deceaseNote, Reference<CuraCitizen> citizenReference, boolean isDeceased) {
        this.deceaseDate = deceaseDate;
        this.deceaseNote = deceaseNote;
        this.citizenReference = citizenReference;
        this.isDeceased = isDeceased;
    }

    public boolean isDeceased() {
        return isDeceased;
    }

    public Date getDeceaseDate() {
        return deceaseDate;
    }

    public String getDeceaseNote() {
        return deceaseNote;
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return citizenReference;
    }

    public void setDeceaseDate(Date deceaseDate) {
        this.deceaseDate = deceaseDate;
    }

    public void setDeceaseNote(String deceaseNote) {
        this.deceaseNote = deceaseNote;
    }
}
