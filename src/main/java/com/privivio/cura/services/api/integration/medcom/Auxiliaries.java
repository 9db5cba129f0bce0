package com.privivio.cura.services.api.integration.medcom;

import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.util.List;

/**
 * <p>Auxiliaries class.</p>
 *
 */
public class Auxiliaries {
    /**
     * This list and the comment are stored as given, with no copy and no null check.
     */
    private List<CuraGrantedProcedureRequest> auxiliaries;
    private String comment;

    /**
     * <p>Constructor for Auxiliaries.</p>
     *
     * @param auxiliaries a {@link java.util.List} object.
     * @param comment a {@link java.lang.String} object.
     */
    public Auxiliaries(List<CuraGrantedProcedureRequest> auxiliaries, String comment) {
        // The constructor keeps the caller's list, so later changes to that list show through the
        // getter.
        this.auxiliaries = auxiliaries;
        this.comment = comment;
    }

    /**
     * <p>Getter for the field <code>auxiliaries</code>.</p>
     *
     * @return a {@link java.util.List} object.
     */
    public List<CuraGrantedProcedureRequest> getAuxiliaries() {
        return auxiliaries;
    }

    /**
     * <p>Setter for the field <code>auxiliaries</code>.</p>
     *
     * @param auxiliaries a {@link java.util.List} object.
     */
    public void setAuxiliaries(List<CuraGrantedProcedureRequest> auxiliaries) {
        this.auxiliaries = auxiliaries;
    }

    /**
     * <p>Getter for the field <code>comment</code>.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getComment() {
        return comment;
    }

    /**
     * <p>Setter for the field <code>comment</code>.</p>
     *
     * @param comment a {@link java.lang.String} object.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }
}
