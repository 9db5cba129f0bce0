/*
 * Decides whether a resource's main profile is patient aware, using a fixed table of depot
 * profiles and falling back to the core table. A profile counts as patient aware when either table
 * says so, so the depot table can add patient awareness but never remove it.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.core.model.CorePatientAwareProfilesMap
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.PatientAwareProfilesMapProvider

class DepotPatientAwareProfilesMap: PatientAwareProfilesMapProvider {
    /**
     * Keys must match exactly. Only the four citizen and aid entity profiles are true, and the
     * false entries behave like unlisted ones.
     */
    private var map: Map<String, Boolean> = mapOf(
        "http://curafhir.dk/p/AidAdhocTask" to false,
        "http://curafhir.dk/p/AidCitizen" to true,
        "http://curafhir.dk/p/AidCitizenAdmittedFlag" to true,
        "http://curafhir.dk/p/AidCitizenMasterData" to true,
        "http://curafhir.dk/p/AidComplaint" to false,
        "http://curafhir.dk/p/AidCuraSimpleTask" to false,
        "http://curafhir.dk/p/AidDeliveryTask" to false,
        "http://curafhir.dk/p/AidEntity" to true,
        "http://curafhir.dk/p/AidKind" to false,
        "http://curafhir.dk/p/AidKindGroup" to false,
        "http://curafhir.dk/p/AidLocation" to false,
        "http://curafhir.dk/p/AidPickupTask" to false,
        "http://curafhir.dk/p/AidPurchaseRequest" to false,
        "http://curafhir.dk/p/AidReceipt" to false,
        "http://curafhir.dk/p/AidRepairTask" to false,
        "http://curafhir.dk/p/AidRequisition" to false,
        "http://curafhir.dk/p/AidServiceInspectionReport" to false,
        "http://curafhir.dk/p/AidServiceInspectionTask" to false,
        "http://curafhir.dk/p/AidSupplier" to false,
        "http://curafhir.dk/p/AidTrackingEvent" to false,
        "http://curafhir.dk/p/AidUnforeseenTime" to false,
        "http://curafhir.dk/p/AidWorksheet" to false,
        "http://curafhir.dk/p/Letter" to false,
        "http://curafhir.dk/p/LetterTemplateInfo" to false,
        "http://curafhir.dk/p/Bundle" to false,
    )

    override fun isPatientAware(mainProfile: String): Boolean {
        // For example, the AidEntity profile returns true without consulting core. The AidKind
        // profile maps to false, so a new CorePatientAwareProfilesMap is built and its answer is
        // returned.
        return map[mainProfile] == true || CorePatientAwareProfilesMap().isPatientAware(mainProfile)
    }
}
