/*
 * Maps each external identifier kind to a fixed system URI string, which value() returns. No
 * lookup from a URI back to a constant is defined.
 */
package com.privivio.cura.services.api.integration.sor;

public enum SORIdentifierTypeEnum {

    CVR("http://sor/cvr"),
    PHARMACY("http://sor/pharmacy"),
    SHAK("http://sor/shak"),
    PROVIDER("http://sor/provider"),
    EAN("http://sor/ean"),
    LOCATION_CODE("http://sor/locationcode"),
    SOR("http://sor/sorcode"),
    LOS("http://sor/los"),
    KOS("http://sor/kos"),
    KKON("http://sor/kkon"),
    PNUMBER("http://cvr.dk/pnumber"),
    SMDB_SUPPLIER_ID("http://smdb.dst.dk/supplierid"),
    DST_ID("http://boform.dst.dk/dstid"),
    PDC("http://pdc.com/pdcunitid"),
    ANSWER_TO_EAN("http://sor/answer_to_ean"),
    IMPORTED("http://cura.dk/importedIntoCura"),
    TILBUDS_ID("https://tp-distribution.erst.dk/tilbudsid"),
    OFFER_PORTAL_ORG_UUID("https://tp-distribution.erst.dk/uuid"),
    OFFER_PORTAL_ORG_DEPARTMENT_UUID("https://tp-distribution.erst.dk/departmentUuid"),
	KOMBIT("http://sts.kombit.dk/organisation")
    ;

    private final String value;

    SORIdentifierTypeEnum(String value) {
        this.value = value;
    }

    /**
     * Differs from name(): SOR.value() ends in "sorcode" while SOR.name() is "SOR".
     */
    public String value() {
        return this.value;
    }

}
