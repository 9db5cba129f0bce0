/*
 * Serializable bean of eighteen nullable fields, each with a plain getter and setter and no other
 * logic. Every field is a boxed or reference type, so an unset value reads as null, and a caller
 * unboxing an Integer or Boolean must check for that first. Nothing ties erBehandlingAfsluttet to
 * the five behandlingAfsluttet fields, so the setters accept any mix and callers must keep them
 * consistent.
 */
package com.privivio.cura.services.api.integration.smdb.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable works here because every field type used (String, Integer, Boolean, Date) is itself
 * serializable; a field of a non-serializable type would make serializing an instance fail with
 * NotSerializableException once it holds a value.
 */
public class SmdbRequestSchemeDTO implements Serializable {

    /**
     * supportId, id and brugerId share name and type with SmdbOfferSchemeDTO, so their values can
     * be copied between the two without conversion.
     */
    private String supportId;
    private Integer id;
    /**
     * Held as an Integer, unlike personIdentifikator and the codes kept as String, so it carries
     * no leading zeros or letters.
     */
    private Integer kommuneKode;
    private String personIdentifikator;

    private Date behandlingAnmodningDato;
    private String behandlingTidligereKode;
    private String personKoenKode;
    private String personGravidKode;
    private String personEllerPartnerGravidKode;
    private String personNavn;
    private String personPsykiskFunktionsnedsaettelseKode;

    /**
     * Boolean wrapper, so it has three states: true, false, or null when never set; testing it
     * directly with if (dto.getErBehandlingAfsluttet()) throws NullPointerException in the null
     * case.
     */
    private Boolean erBehandlingAfsluttet;
    private Integer brugerId;

    /**
     * These five fields start as null and stay so until their own setter is called; setting
     * erBehandlingAfsluttet to true fills none of them.
     */
    private Date behandlingAfsluttetDato;
    private String behandlingAfsluttetStatusKode;
    private String behandlingAfsluttetAarsagKode;
    private String behandlingAfsluttetAarsagTekst;
    private String behandlingAfsluttetHvemHarOvertagetBehandling;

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

    public Integer getKommuneKode() {
        return kommuneKode;
    }

    public void setKommuneKode(Integer kommuneKode) {
        this.kommuneKode = kommuneKode;
    }

    public String getPersonIdentifikator() {
        return personIdentifikator;
    }

    public void setPersonIdentifikator(String personIdentifikator) {
        this.personIdentifikator = personIdentifikator;
    }

    public Date getBehandlingAnmodningDato() {
        return behandlingAnmodningDato;
    }

    /**
     * Dates are kept by reference: the setter stores the caller's object and the getter returns
     * it, so mutating that object afterwards changes this DTO.
     */
    public void setBehandlingAnmodningDato(Date behandlingAnmodningDato) {
        this.behandlingAnmodningDato = behandlingAnmodningDato;
    }

    public String getBehandlingTidligereKode() {
        return behandlingTidligereKode;
    }

    public void setBehandlingTidligereKode(String behandlingTidligereKode) {
        this.behandlingTidligereKode = behandlingTidligereKode;
    }

    public String getPersonKoenKode() {
        return personKoenKode;
    }

    public void setPersonKoenKode(String personKoenKode) {
        this.personKoenKode = personKoenKode;
    }

    public String getPersonGravidKode() {
        return personGravidKode;
    }

    public void setPersonGravidKode(String personGravidKode) {
        this.personGravidKode = personGravidKode;
    }

    public String getPersonEllerPartnerGravidKode() {
        return personEllerPartnerGravidKode;
    }

    public void setPersonEllerPartnerGravidKode(String personEllerPartnerGravidKode) {
        this.personEllerPartnerGravidKode = personEllerPartnerGravidKode;
    }

    public String getPersonNavn() {
        return personNavn;
    }

    public void setPersonNavn(String personNavn) {
        this.personNavn = personNavn;
    }

    public String getPersonPsykiskFunktionsnedsaettelseKode() {
        return personPsykiskFunktionsnedsaettelseKode;
    }

    public void setPersonPsykiskFunktionsnedsaettelseKode(String personPsykiskFunktionsnedsaettelseKode) {
        this.personPsykiskFunktionsnedsaettelseKode = personPsykiskFunktionsnedsaettelseKode;
    }

    public Boolean getErBehandlingAfsluttet() {
        return erBehandlingAfsluttet;
    }

    public void setErBehandlingAfsluttet(Boolean erBehandlingAfsluttet) {
        this.erBehandlingAfsluttet = erBehandlingAfsluttet;
    }

    public Integer getBrugerId() {
        return brugerId;
    }

    public void setBrugerId(Integer brugerId) {
        this.brugerId = brugerId;
    }

    public Date getBehandlingAfsluttetDato() {
        return behandlingAfsluttetDato;
    }

    public void setBehandlingAfsluttetDato(Date behandlingAfsluttetDato) {
        this.behandlingAfsluttetDato = behandlingAfsluttetDato;
    }

    public String getBehandlingAfsluttetStatusKode() {
        return behandlingAfsluttetStatusKode;
    }

    public void setBehandlingAfsluttetStatusKode(String behandlingAfsluttetStatusKode) {
        this.behandlingAfsluttetStatusKode = behandlingAfsluttetStatusKode;
    }

    public String getBehandlingAfsluttetAarsagKode() {
        return behandlingAfsluttetAarsagKode;
    }

    public void setBehandlingAfsluttetAarsagKode(String behandlingAfsluttetAarsagKode) {
        this.behandlingAfsluttetAarsagKode = behandlingAfsluttetAarsagKode;
    }

    public String getBehandlingAfsluttetAarsagTekst() {
        return behandlingAfsluttetAarsagTekst;
    }

    public void setBehandlingAfsluttetAarsagTekst(String behandlingAfsluttetAarsagTekst) {
        this.behandlingAfsluttetAarsagTekst = behandlingAfsluttetAarsagTekst;
    }

    public String getBehandlingAfsluttetHvemHarOvertagetBehandling() {
        return behandlingAfsluttetHvemHarOvertagetBehandling;
    }

    /**
     * Like every setter here, stores the value without trimming or length checks, so an empty
     * String stays empty rather than becoming null.
     */
    public void setBehandlingAfsluttetHvemHarOvertagetBehandling(String behandlingAfsluttetHvemHarOvertagetBehandling) {
        this.behandlingAfsluttetHvemHarOvertagetBehandling = behandlingAfsluttetHvemHarOvertagetBehandling;
    }
}
