package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Supplies FieldInfo entries to the core data service through FieldInfoMapProvider, one map per
 * resource.
 */
class CuraFieldInfoMap : FieldInfoMapProvider {

    // Builds the field information for the CuraResidenceLocation resource, keyed by field name.
    private fun curaResidenceLocationMap() : Map<String, FieldInfo> {
        // Assigning a key twice silently replaces the earlier entry, so every key must be unique
        // within this map.
        val result: MutableMap<String, FieldInfo> = mutableMapOf()

        // Location Status
        result["status"] = FieldInfoMapProvider.FieldInfo(
            "status", listOf("code"), 1, 1, 0, 1, false, null
        )
        result["name"] = FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null)
        result["description"] = FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null)
        result["address"] = FieldInfo("address", listOf("Address"), 0, 1, 0, 1, false, null)
        // The allowed target is embedded in the type string itself, so a change of profile URL
        // means editing this literal.
        result["partOf"] = FieldInfo("partOf", listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"), 0, 1, 0, 1, false, null)
        // From here on, each top-level field's URL is the CuraResidenceLocation extension base
        // followed by the key. A null URL marks the fields above, which have none.
        result["balcony"] = FieldInfo("balcony", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/balcony")
        result["numberOfRooms"] = FieldInfo("numberOfRooms", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/numberOfRooms")
        result["areaGross"] = FieldInfo("areaGross", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaGross")
        result["areaNet"] = FieldInfo("areaNet", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/areaNet")
        result["residenceNumber"] = FieldInfo("residenceNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/residenceNumber")
        result["availableDate"] = FieldInfo("availableDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/availableDate")
        result["ownGarden"] = FieldInfo("ownGarden", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownGarden")
        result["ownKitchen"] = FieldInfo("ownKitchen", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/ownKitchen")
        // This is the only Attachment field and one of the few top-level entries with -1 in the
        // fourth position.
        result["attachment"] = FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/attachment")
        result["elevator"] = FieldInfo("elevator", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/elevator")
        result["doubleHousing"] = FieldInfo("doubleHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/doubleHousing")

        // ContactToHousing extension
        result["contactToHousing.name"] = FieldInfo("contactToHousing.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/name")
        // Dotted keys name a child inside its group. The key text before the dot must match the
        // parent key exactly, here contactToHousing.
        result["contactToHousing.description"] = FieldInfo("contactToHousing.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/description")
        result["contactToHousing.email"] = FieldInfo("contactToHousing.email", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/email")
        result["contactToHousing.phoneNumber"] = FieldInfo("contactToHousing.phoneNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/contactPerson/phoneNumber")
        // The parent entry of a group has an empty type list and a URL that is the prefix of each
        // child's URL, such as contactPerson and contactPerson/name. Renaming either side breaks
        // that link.
        result["contactToHousing"] = FieldInfo("contactToHousing", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/contactPerson")

        // rates extension
        result["rates.dailyRate"] = FieldInfo("rates.dailyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/dailyRate")
        result["rates.monthlyRate"] = FieldInfo("rates.monthlyRate", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/monthlyRate")
        // startDate is the only rates child with 1 in the third position, while the other rate
        // fields use 0.
        result["rates.startDate"] = FieldInfo("rates.startDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/rate/startDate")
        result["rates.endDate"] = FieldInfo("rates.endDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/rate/endDate")
        // Like contactToHousing, this parent carries -1 in the fourth position where single-valued
        // fields carry 1. The same applies to attachment, alternativeTypeOfPlace, targetGroup and
        // unavailablePeriod.
        result["rates"] = FieldInfo("rates", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/rate")

        // unavailablePeriod extension
        result["unavailablePeriod.period"] = FieldInfo("unavailablePeriod.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/period")
        result["unavailablePeriod.reason"] = FieldInfo("unavailablePeriod.reason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/reason")
        result["unavailablePeriod.remark"] = FieldInfo("unavailablePeriod.remark", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod/remark")
        result["unavailablePeriod"] = FieldInfo("unavailablePeriod", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/unavailablePeriod")

        result["corridorFlat"] = FieldInfo("corridorFlat", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/corridorFlat")
        result["suitableForWheelchair"] = FieldInfo("suitableForWheelchair", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/suitableForWheelchair")
        result["lift"] = FieldInfo("lift", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/lift")
        result["roomForExtraBed"] = FieldInfo("roomForExtraBed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/roomForExtraBed")
        // primaryTypeOfPlace is the only top-level extension with 1 in the third position.
        // alternativeTypeOfPlace below keeps 0 and -1.
        result["primaryTypeOfPlace"] = FieldInfo("primaryTypeOfPlace", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/primaryTypeOfPlace")
        result["alternativeTypeOfPlace"] = FieldInfo("alternativeTypeOfPlace", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/alternativeTypeOfPlace")

        // endDate extension
        result["endDate.date"] = FieldInfo("endDate.date", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/date")
        result["endDate.endReason"] = FieldInfo("endDate.endReason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/endDate/endReason")
        // Unlike the other grouped parents, endDate keeps 1 in the fourth position, yet its
        // children use 1 in the third position as rates.startDate does.
        result["endDate"] = FieldInfo("endDate", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/endDate")

        result["startDate"] = FieldInfo("startDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/startDate")

        result["terrace"] = FieldInfo("terrace", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/terrace")
        result["xlHousing"] = FieldInfo("xlHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/xlHousing")

        result["rent"] = FieldInfo("rent", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/rent")
        result["antennaContribution"] = FieldInfo("antennaContribution", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/antennaContribution")
        result["copyDan"] = FieldInfo("copyDan", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/copyDan")
        result["deposit"] = FieldInfo("deposit", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/deposit")
        result["water"] = FieldInfo("water", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/water")
        result["heat"] = FieldInfo("heat", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/heat")
        result["maintenanceAccount"] = FieldInfo("maintenanceAccount", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/maintenanceAccount")

        result["targetGroup"] = FieldInfo("targetGroup", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/targetGroup")

        result["tenancyNumber"] = FieldInfo("tenancyNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/tenancyNumber")
        result["idleRentDate"] = FieldInfo("idleRentDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/idleRentDate")
        result["floor"] = FieldInfo("floor", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceLocation/floor")

        return result
    }
}
