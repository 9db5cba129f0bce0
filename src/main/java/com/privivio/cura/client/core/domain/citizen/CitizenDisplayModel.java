/*
 * Holds an unchangeable snapshot of what a citizen view shows: the name, the identifier text, the
 * replacement-id and deceased flags, a location state, and whether that admission is the most
 * recent. Five constructors fill it from a Citizen, a MinifiedCitizen, raw values with an
 * admission flag model, raw values with a flag code, or a CitizenDTO. The first two resolve the
 * identifier text through CitizenContext and delegate to the flag-model constructor. Every field
 * is final and is read through plain getters, with isAdmitted derived from the location state.
 */
package com.privivio.cura.client.core.domain.citizen;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * Small view model that includes the minimum data for displaying citizen information
 */
public class CitizenDisplayModel implements Serializable {
    private final String citizenName;
    private final String citizenIdentifierString;
    private final boolean hasReplacementId;
    private final boolean isDeceased;
    private final CitizenLocationState citizenLocationState;
    private final boolean isMostRecentAdmission;

    public CitizenDisplayModel(Citizen citizen, CitizenContext citizenContext, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        // A null citizenContext fails with NullPointerException rather than being passed on to
        // getIdentifierPostfix.
        this(citizen.getOfficialNameDisplay(), Objects.requireNonNull(citizenContext).getIdentifierPostfix(citizen), citizen.hasReplacementId(), citizen.isDeceased(), citizenAdmissionFlagModel);
    }

    public CitizenDisplayModel(MinifiedCitizen minifiedCitizen, CitizenContext citizenContext, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        this(minifiedCitizen.officialNameDisplay, Objects.requireNonNull(citizenContext).getIdentifierPostfix(minifiedCitizen), minifiedCitizen.hasReplacementId, minifiedCitizen.isDeceased, citizenAdmissionFlagModel);
    }

    public CitizenDisplayModel(String citizenName, String citizenIdentifierString, boolean hasReplacementId, boolean isDeceased, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        this.citizenName = citizenName;
        this.citizenIdentifierString = citizenIdentifierString;
        this.hasReplacementId = hasReplacementId;
        this.isDeceased = isDeceased;
        // A null or inactive flag model yields NORMAL, and a flag with a null code yields a null
        // state.
        citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(citizenAdmissionFlagModel);
        // The flag model is read only when the state counts as admitted, so the null or inactive
        // case short-circuits before it is ever dereferenced.
        isMostRecentAdmission = CitizenLocationState.isAdmitted(citizenLocationState) && citizenAdmissionFlagModel.isMostRecentAdmission();
    }


    /**
     * The flag code is mapped directly, and a null code gives a null state. isMostRecentAdmission
     * is stored exactly as passed and is not tied to that state.
     */
    public CitizenDisplayModel(String citizenName, String citizenIdentifierString, boolean hasReplacementId, boolean isDeceased, FlagCodeValueSet citizenAdmissionStatus, boolean isMostRecentAdmission) {
        this.citizenName = citizenName;
        this.citizenIdentifierString = citizenIdentifierString;
        this.hasReplacementId = hasReplacementId;
        this.isDeceased = isDeceased;
        this.citizenLocationState = CitizenLocationState.fromFlagCodeValueSet(citizenAdmissionStatus);
        this.isMostRecentAdmission = isMostRecentAdmission;
    }

    public CitizenDisplayModel(CitizenDTO citizenDTO) {
        // The parts are joined with one space and are not trimmed; a null given or family part
        // appears as the text "null".
        this.citizenName = citizenDTO.given + ' ' + citizenDTO.family;
        this.citizenIdentifierString = citizenDTO.identification;
        this.hasReplacementId = citizenDTO.hasRPN;
        this.isDeceased = citizenDTO.isDeceased;
        this.citizenLocationState = citizenDTO.citizenLocationState;
        this.isMostRecentAdmission = citizenDTO.isMostRecentAdmission;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public String getCitizenIdentifierString() {
        return citizenIdentifierString;
    }

    public boolean hasReplacementId() {
        return hasReplacementId;
    }

    public boolean isDeceased() {
        return isDeceased;
    }

    /**
     * Same rule as CitizenLocationState.isAdmitted: null and NORMAL are false, and every other
     * state, including NOT_MOST_RECENT_ADMITTED, is true.
     */
    public boolean isAdmitted() {
        return citizenLocationState != null && citizenLocationState != CitizenLocationState.NORMAL;
    }

    public CitizenLocationState getCitizenLocationState() {
        return citizenLocationState;
    }

    public boolean isMostRecentAdmission() {
        return isMostRecentAdmission;
    }
}
