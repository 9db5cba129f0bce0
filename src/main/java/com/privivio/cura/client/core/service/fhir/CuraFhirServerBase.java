/*
 * The two server path bases that a CuraFhirService client can target; getBaseAddr returns each
 * path exactly as given.
 */
package com.privivio.cura.client.core.service.fhir;

public enum CuraFhirServerBase {
    FHIR_SERVER("/fhir-server/fhir"),
    FHIR_FMK_SERVER("/fhir-fmk-server/fhir-fmk");

    private String baseAddr;
    CuraFhirServerBase(String baseAddr){
        this.baseAddr = baseAddr;
    }

    public String getBaseAddr() {
        return baseAddr;
    }
}
