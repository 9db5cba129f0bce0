/*
 * Mutable bean of twelve nullable fields, with a plain getter and setter for each and no logic of
 * its own. Every field uses a boxed or reference type, so an unset value reads as null rather than
 * 0 or false.
 */
package com.privivio.cura.services.api.integration.smdb.dto;

import java.util.Date;

public class SmdbOfferSchemeDTO {

    /**
     * id, ivaerksaettelseId, tilbudId and brugerId are separate Integer fields; nothing here
     * checks that they are positive or that they differ from one another.
     */
    private Integer id;
    private Integer ivaerksaettelseId;
    private Integer tilbudId;
    private String supportId;
    private Boolean personBehandlingFritValgIndikator;
    /**
     * Start and end dates are separate fields with no check that the start comes before the end;
     * each stays null until its setter is called.
     */
    private Date tilbudTilknyttetBehandlingStartDato;
    private Date tilbudTilknyttetBehandlingSlutDato;
    private String behandlingIntensitetKode;
    private String behandlingTypeKode;
    private String autorisationKodeTekst;
    /**
     * The field is named isDetached, but its accessors are getDetached and setDetached, so tools
     * that read properties through the accessors see it as detached.
     */
    private Boolean isDetached;
    private Integer brugerId;

    public String getSupportId() {
        return supportId;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIvaerksaettelseId() {
        return ivaerksaettelseId;
    }

    public void setIvaerksaettelseId(Integer ivaerksaettelseId) {
        this.ivaerksaettelseId = ivaerksaettelseId;
    }

    public Integer getTilbudId() {
        return tilbudId;
    }

    public void setTilbudId(Integer tilbudId) {
        this.tilbudId = tilbudId;
    }

    public Boolean getPersonBehandlingFritValgIndikator() {
        return personBehandlingFritValgIndikator;
    }

    public void setPersonBehandlingFritValgIndikator(Boolean personBehandlingFritValgIndikator) {
        this.personBehandlingFritValgIndikator = personBehandlingFritValgIndikator;
    }

    public Date getTilbudTilknyttetBehandlingStartDato() {
        return tilbudTilknyttetBehandlingStartDato;
    }

    /**
     * Stores the caller's Date object itself, so changing that object later also changes this
     * DTO's value; the getter hands out the same reference.
     */
    public void setTilbudTilknyttetBehandlingStartDato(Date tilbudTilknyttetBehandlingStartDato) {
        this.tilbudTilknyttetBehandlingStartDato = tilbudTilknyttetBehandlingStartDato;
    }

    public Date getTilbudTilknyttetBehandlingSlutDato() {
        return tilbudTilknyttetBehandlingSlutDato;
    }

    public void setTilbudTilknyttetBehandlingSlutDato(Date tilbudTilknyttetBehandlingSlutDato) {
        this.tilbudTilknyttetBehandlingSlutDato = tilbudTilknyttetBehandlingSlutDato;
    }

    public String getBehandlingIntensitetKode() {
        return behandlingIntensitetKode;
    }

    public void setBehandlingIntensitetKode(String behandlingIntensitetKode) {
        this.behandlingIntensitetKode = behandlingIntensitetKode;
    }

    public String getBehandlingTypeKode() {
        return behandlingTypeKode;
    }

    public void setBehandlingTypeKode(String behandlingTypeKode) {
        this.behandlingTypeKode = behandlingTypeKode;
    }

    public String getAutorisationKodeTekst() {
        return autorisationKodeTekst;
    }

    public void setAutorisationKodeTekst(String autorisationKodeTekst) {
        this.autorisationKodeTekst = autorisationKodeTekst;
    }

    /**
     * Returns the Boolean wrapper, which may be null; unboxing it in a condition such as if
     * (dto.getDetached()) throws NullPointerException when the value was never set.
     */
    public Boolean getDetached() {
        return isDetached;
    }

    public void setDetached(Boolean detached) {
        isDetached = detached;
    }

    public Integer getBrugerId() {
        return brugerId;
    }

    public void setBrugerId(Integer brugerId) {
        this.brugerId = brugerId;
    }
}
