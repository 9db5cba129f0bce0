/*
 * Carries one flag telling whether a citizen is registered to a municipality; it is false until
 * the setter is called.
 */
package com.privivio.cura.services.shared.fmk.registration;

public class CitizenRegisteredToMunicipalityResponse {
    private boolean isRegisteredToMunicipality;

    public boolean isRegisteredToMunicipality() {
        return isRegisteredToMunicipality;
    }

    public void setRegisteredToMunicipality(boolean registeredToMunicipality) {
        isRegisteredToMunicipality = registeredToMunicipality;
    }
}
