package com.privivio.cura.kotlin.modules.masterdatamodule.citizen

enum class CitizenIdentifierSystem(private val code: String) {
    /**
     * Each code is the system URI or OID stored on identifiers; value() returns it unchanged.
     */
    CPR("https://cpr.dk/"),

    /**
     * The regional D_ECPR systems below are listed as replacing this one.
     */
    X_ECPR("urn:oid:1.2.208.176.1.6.1.1"),

    // Regional identification systems that replace eCPR, one per region of Denmark.
    // Region Sjælland
    D_ECPR_REGION_SJAELLAND("urn:oid:1.2.208.176.1.6.1.3.177"),
    // Region Nordjylland
    D_ECPR_REGION_NORDJYLLAND("urn:oid:1.2.208.176.1.6.1.3.179"),
    // Region Midtjylland
    D_ECPR_REGION_MIDTJYLLAND("urn:oid:1.2.208.176.1.6.1.3.181"),
    // Region Syddanmark
    D_ECPR_REGION_SYDDANMARK("urn:oid:1.2.208.176.1.6.1.3.183"),
    // Region Hovedstaden
    D_ECPR_REGION_HOVEDSTADEN("urn:oid:1.2.208.176.1.6.1.3.187");

    fun value(): String {
        return code
    }

    companion object {
        /**
         * Returns a new list on each call, in the same order as declared; X_ECPR and CPR are never
         * included.
         */
        fun replacementDCPRSystems(): List<CitizenIdentifierSystem> {
            return listOf(
                D_ECPR_REGION_SJAELLAND,
                D_ECPR_REGION_NORDJYLLAND,
                D_ECPR_REGION_MIDTJYLLAND,
                D_ECPR_REGION_SYDDANMARK,
                D_ECPR_REGION_HOVEDSTADEN
            )
        }
    }
}
