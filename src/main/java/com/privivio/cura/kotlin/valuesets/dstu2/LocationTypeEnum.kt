package com.privivio.cura.kotlin.valuesets.dstu2

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode

/**
 * Physical form of the location.
 *
 * Physical form of the location, e.g. building, room, vehicle, road.
 *
 */
enum class LocationTypeEnum(
    override val system: String,
    override val code: String
) : SimpleEnumCode {
    /**
     * A building.
     */
    BUILDING("http://hl7.org/fhir/location-physical-type", "bu"),
    /**
     * A wing of a building.
     */
    WING("http://hl7.org/fhir/location-physical-type", "wi"),
    /**
     * A level (floor) of a building.
     */
    LEVEL("http://hl7.org/fhir/location-physical-type", "lvl"),
    /**
     * A corridor, passage.
     */
    CORRIDOR("http://hl7.org/fhir/location-physical-type", "co"),
    /**
     * A room.
     */
    ROOM("http://hl7.org/fhir/location-physical-type", "ro"),
    /**
     * A place for a patient to sleep / rest.
     */
    BED("http://hl7.org/fhir/location-physical-type", "bd"),
    /**
     * A physical transportable structure intended for storing or transporting goods.
     */
    VEHICLE("http://hl7.org/fhir/location-physical-type", "ve"),
    /**
     * A residence.
     */
    HOUSE("http://hl7.org/fhir/location-physical-type", "ho"),
    /**
     * A fixture for storing goods.
     */
    CABINET("http://hl7.org/fhir/location-physical-type", "ca"),
    /**
     * A travel route.
     */
    ROAD("http://hl7.org/fhir/location-physical-type", "rd"),
    /**
     * A geographical jurisdiction.
     */
    JURISDICTION("http://hl7.org/fhir/location-physical-type", "jdn"),
    /**
     * A geographical area (usually a managed area). 
     * From a departments perspective, departments may be associated with an area, 
     * rather than a specific location (though a location is still required to 
     * associate with the organizational context).
     * 
     * From a UX Perspective, organizational context for "home" or "reception" 
     * might be better expressed as an area (together with a department) than as a 
     * specific place since there are many such areas in a managed facility.
     */
    AREA("http://hl7.org/fhir/location-physical-type", "area")
    /**
     * The semicolon ends the constant list, so the companion object can follow; every entry above
     * shares one system, so the code alone identifies a member here.
     */
    ;

    companion object {
        /**
         * Null maps to null rather than failing, so an absent field stays absent. A non-null code
         * must match exactly one entry: "BU" or an unknown code makes single throw
         * NoSuchElementException.
         */
        fun get(code: String?): LocationTypeEnum? {
            if (code == null) {
                return null
            }
            // Matching is on code only and is case-sensitive; single, unlike firstOrNull, also
            // throws if two entries ever share a code, so new entries need unique codes.
            return LocationTypeEnum.values().single {
                it.code == code
            }
        }
    }
}
