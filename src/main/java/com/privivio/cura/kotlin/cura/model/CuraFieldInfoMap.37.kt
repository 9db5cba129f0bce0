package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

// Builds the field-info maps for the Cura resource types (residence request, schedule,
// shopping basket reminder list).
class CuraFieldInfoMap : FieldInfoMapProvider {
    /**
     * Builds a new map on every call. It is returned as a read-only Map, so callers cannot add
     * fields through the returned reference.
     */
    private fun curaResidenceRequestMap(): Map<String, FieldInfo> {
        return mutableMapOf<String, FieldInfo>().apply {
            // Each key must equal the first FieldInfo argument. put replaces any earlier entry
            // with the same key, so a duplicated key silently drops the earlier definition.
            put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
            put("balcony", FieldInfo("balcony", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/balcony"))
            put("numberOfRoomsMin", FieldInfo("numberOfRoomsMin", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMin"))
            put("numberOfRoomsMax", FieldInfo("numberOfRoomsMax", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/numberOfRoomsMax"))
            put("doubleHousing", FieldInfo("doubleHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/doubleHousing"))
            // The numbers differ from the single-valued rows here: the second is -1 instead of 1.
            // The rows for targetGroup, typeOfPlace, quarter, unit and partOfMunicipality have the
            // same pattern.
            put("petsAllowed", FieldInfo("petsAllowed", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/petsAllowed"))
            put("suitableForWheelchair", FieldInfo("suitableForWheelchair", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/suitableForWheelchair"))
            put("maxRent", FieldInfo("maxRent", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxRent"))
            put("minFloor", FieldInfo("minFloor", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minFloor"))
            put("liftPossible", FieldInfo("liftPossible", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/liftPossible"))
            put("targetGroup", FieldInfo("targetGroup", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/targetGroup"))
            put("stayEndDate", FieldInfo("stayEndDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayEndDate"))
            put("stayStartDate", FieldInfo("stayStartDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/stayStartDate"))
            put("typeOfPlace", FieldInfo("typeOfPlace", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/typeOfPlace"))
            put("guaranteeOfWaitingTimeWeeks", FieldInfo("guaranteeOfWaitingTimeWeeks", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeWeeks"))
            put("guaranteeOfWaitingTimeIndication", FieldInfo("guaranteeOfWaitingTimeIndication", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/guaranteeOfWaitingTimeIndication"))
            put("daycareNumberOfDaysPerWeek", FieldInfo("daycareNumberOfDaysPerWeek", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/daycareNumberOfDaysPerWeek"))
            put("maxAreaGross", FieldInfo("maxAreaGross", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/maxAreaGross"))
            put("minAreaGross", FieldInfo("minAreaGross", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/minAreaGross"))
            put("quarter", FieldInfo("quarter", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/quarter"))
            put("ownGarden", FieldInfo("ownGarden", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownGarden"))
            put("ownKitchen", FieldInfo("ownKitchen", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/ownKitchen"))
            put("elevator", FieldInfo("elevator", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/elevator"))
            put("unit", FieldInfo("unit", listOf("Reference(http://curafhir.dk/p/CuraHousingUnitLocation)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/unit"))
            put("freeChoice", FieldInfo("freeChoice", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/freeChoice"))
            put("municipality", FieldInfo("municipality", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/municipality"))
            put("corridorFlat", FieldInfo("corridorFlat", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/corridorFlat"))
            put("partOfMunicipality", FieldInfo("partOfMunicipality", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/partOfMunicipality"))
            put("accompanyingChildren", FieldInfo("accompanyingChildren", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/accompanyingChildren"))
            put("roomforExtraBed", FieldInfo("roomforExtraBed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/roomforExtraBed"))
            put("additionalInformation", FieldInfo("additionalInformation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/additionalInformation"))
            put("terrace", FieldInfo("terrace", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/terrace"))
            put("xlHousing", FieldInfo("xlHousing", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/xlHousing"))
            put("spouseNoWaitingCase", FieldInfo("spouseNoWaitingCase", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseNoWaitingCase"))
            put("spouseWithWaitingCase", FieldInfo("spouseWithWaitingCase", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/spouseWithWaitingCase"))
            // The key is the dotted path under "cohabitant". The extension URL uses slashes for
            // the same path, so "cohabitant.identifier" becomes ".../cohabitant/identifier". Keep
            // the key, the first FieldInfo argument and the URL suffix in step when renaming.
            put("cohabitant.identifier", FieldInfo("cohabitant.identifier", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/identifier"))
            put("cohabitant.name", FieldInfo("cohabitant.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant/name"))
            // This entry has an empty type list, as do the other group entries that only hold
            // dotted child paths. Its children "cohabitant.identifier" and "cohabitant.name" are
            // put before it, and mutableMapOf keeps that insertion order if anything iterates the
            // map.
            put("cohabitant", FieldInfo("cohabitant", emptyList(), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/cohabitant"))
            // This and "subject" in the reminder list are the only entries that pass the extra
            // trailing true argument. Add it to another entry only if that field should be treated
            // the same way as these two.
            put("patient", FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/patient", true))
            put("profiledNursingHome", FieldInfo("profiledNursingHome", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraResidenceRequest/profiledNursingHome"))
        }
    }

    /**
     * Entries without an extension URL pass null. Entries with one point under either
     * ".../CuraSchedule/..." or the shared ".../timeScheduleDef/..." prefix. The timeScheduleDef
     * paths reuse that prefix rather than the schedule's own.
     */
    private fun curaScheduleMap(): Map<String, FieldInfo> {
        return mutableMapOf<String, FieldInfo>().apply {
            // Unlike its neighbours, this row has -1 as its fourth number.
            put("type", FieldInfo("type", listOf("CodeableConcept"), 0, 1, 0, -1, false, null))
            put("actor", FieldInfo("actor", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 1, 1, false, null))
            put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, null))
            put("definitionId", FieldInfo("definitionId", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/definitionId"))
            put("timeScheduleDef.startDate", FieldInfo("timeScheduleDef.startDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/startDate"))
            put("timeScheduleDef.endDate", FieldInfo("timeScheduleDef.endDate", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/endDate"))
            put("timeScheduleDef.useHolidays", FieldInfo("timeScheduleDef.useHolidays", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/useHolidays"))
            // The nested timeScheduleDef paths go three levels deep. Every leaf starts with the
            // full dotted path of its parents, and each level has its own group entry with an
            // empty type list further down.
            put("timeScheduleDef.timeFrequencyDef.initialOffset", FieldInfo("timeScheduleDef.timeFrequencyDef.initialOffset", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/initialOffset"))
            put("timeScheduleDef.timeFrequencyDef.frequency", FieldInfo("timeScheduleDef.timeFrequencyDef.frequency", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/frequency"))
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.startTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/startTime"))
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.endTime", listOf("time"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/endTime"))
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef.dayOfWeek", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef/dayOfWeek"))
            // The two repeating groups, timeBlockDef and timeFrequencyDef, have -1 as their second
            // number, while the timeScheduleDef group has 1.
            put("timeScheduleDef.timeFrequencyDef.timeBlockDef", FieldInfo("timeScheduleDef.timeFrequencyDef.timeBlockDef", emptyList(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef/timeBlockDef"))
            put("timeScheduleDef.timeFrequencyDef", FieldInfo("timeScheduleDef.timeFrequencyDef", emptyList(), 1, -1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef/timeFrequencyDef"))
            put("timeScheduleDef", FieldInfo("timeScheduleDef", emptyList(), 1, 1, 0, 1, false, "http://curafhir.dk/x/timeScheduleDef"))
            put("isCitizenBookingAllowed", FieldInfo("isCitizenBookingAllowed", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/isCitizenBookingAllowed"))
            put("supplier", FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/supplier"))
            put("location", FieldInfo("location", listOf("Reference(http://curafhir.dk/p/CuraLocation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSchedule/location"))
        }
    }

    /**
     * No entry here carries an extension URL; all pass null.
     */
    private fun curaShoppingBasketReminderListMap(): Map<String, FieldInfo> {
        return mutableMapOf<String, FieldInfo>().apply {
            put("subject", FieldInfo("subject", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 0, 1, false, null, true))
            put("status", FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("mode", FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null))
            // The child path is put before its parent "entry". That parent is the only entry in
            // this file with -1 in both the second and fourth positions, and the only group entry
            // with a non-empty type list.
            put("entry.item", FieldInfo("entry.item", listOf("Reference(http://curafhir.dk/p/CuraMedicationOrder)"), 1, 1, 1, 1, false, null))
            put("entry", FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null))
        }
    }
}
