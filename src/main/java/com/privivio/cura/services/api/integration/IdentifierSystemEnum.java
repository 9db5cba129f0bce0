/*
 * Each constant holds a fixed identifier-system string that value() returns. The enum offers no
 * reverse lookup from string to constant.
 */
package com.privivio.cura.services.api.integration;

public enum IdentifierSystemEnum {
    DKMA_DRUG_ATC_SYSTEM("http://dkma.dk/drugatc"),
    DKMA_DRUG_NAME_SYSTEM("http://dkma.dk/drugname"),
    MEDCOM_APD("http://medcom/apd"),
    CPR("https://cpr.dk/"),
    DKMA_PACKAGE_CODE_SYSTEM("http://dkma.dk/packageCode"),
    DKMA_PACKAGE_CONTAINER_SYSTEM("http://dkma.dk/packageContainer"),
    /**
     * Unlike the other constants, this value is the constant's own name rather than a URI.
     */
    SALARY_SYSTEM_URL("SALARY_SYSTEM_URL"),
    PARENTAL_RIGHTS_ID_SYSTEM("https://nspop.dk/foraeldremyndighedrelation/id");

    private final String value;


    IdentifierSystemEnum(String value) {
        this.value = value;
    }

    public String value() {
        return this.value;
    }

}
