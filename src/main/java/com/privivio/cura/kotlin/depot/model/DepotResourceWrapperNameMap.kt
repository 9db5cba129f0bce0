/*
 * Maps a profile URL to the fully qualified name of its wrapper class for the profiles
 * DepotProfileMap lists, and hands any other profile to the core wrapper name map. The table is
 * read-only after construction and no state carries between calls, so separate instances give the
 * same answers.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.core.model.CoreResourceWrapperNameMap
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ResourceWrapperNameMapProvider

class DepotResourceWrapperNameMap() : ResourceWrapperNameMapProvider {

	/**
	 * Keys must match the profile URLs in DepotProfileMap; a profile added there but not here
	 * still resolves to an entity class but gets its wrapper name from the core map, which, given
	 * the nullable return type, may be null.
	 */
	private var map = mapOf(
		"http://curafhir.dk/p/AidAdhocTask" to "com.privivio.cura.services.api.resources.wrapper.AidAdhocTask",
		"http://curafhir.dk/p/AidCitizen" to "com.privivio.cura.services.api.resources.wrapper.AidCitizen",
		"http://curafhir.dk/p/AidCitizenAdmittedFlag" to "com.privivio.cura.services.api.resources.wrapper.AidCitizenAdmittedFlag",
		"http://curafhir.dk/p/AidCitizenMasterData" to "com.privivio.cura.services.api.resources.wrapper.AidCitizenMasterData",
		"http://curafhir.dk/p/AidComplaint" to "com.privivio.cura.services.api.resources.wrapper.AidComplaint",
		"http://curafhir.dk/p/AidCuraSimpleTask" to "com.privivio.cura.services.api.resources.wrapper.AidCuraSimpleTask",
		"http://curafhir.dk/p/AidDeliveryTask" to "com.privivio.cura.services.api.resources.wrapper.AidDeliveryTask",
		"http://curafhir.dk/p/AidEntity" to "com.privivio.cura.services.api.resources.wrapper.AidEntity",
		"http://curafhir.dk/p/AidKind" to "com.privivio.cura.services.api.resources.wrapper.AidKind",
		"http://curafhir.dk/p/AidKindGroup" to "com.privivio.cura.services.api.resources.wrapper.AidKindGroup",
		"http://curafhir.dk/p/AidLocation" to "com.privivio.cura.services.api.resources.wrapper.AidLocation",
		"http://curafhir.dk/p/AidPickupTask" to "com.privivio.cura.services.api.resources.wrapper.AidPickupTask",
		"http://curafhir.dk/p/AidPurchaseRequest" to "com.privivio.cura.services.api.resources.wrapper.AidPurchaseRequest",
		"http://curafhir.dk/p/AidReceipt" to "com.privivio.cura.services.api.resources.wrapper.AidReceipt",
		"http://curafhir.dk/p/AidRepairTask" to "com.privivio.cura.services.api.resources.wrapper.AidRepairTask",
		"http://curafhir.dk/p/AidRequisition" to "com.privivio.cura.services.api.resources.wrapper.AidRequisition",
		"http://curafhir.dk/p/AidServiceInspectionReport" to "com.privivio.cura.services.api.resources.wrapper.AidServiceInspectionReport",
		"http://curafhir.dk/p/AidServiceInspectionTask" to "com.privivio.cura.services.api.resources.wrapper.AidServiceInspectionTask",
		"http://curafhir.dk/p/AidSupplier" to "com.privivio.cura.services.api.resources.wrapper.AidSupplier",
		"http://curafhir.dk/p/AidTrackingEvent" to "com.privivio.cura.services.api.resources.wrapper.AidTrackingEvent",
		"http://curafhir.dk/p/AidUnforeseenTime" to "com.privivio.cura.services.api.resources.wrapper.AidUnforeseenTime",
		"http://curafhir.dk/p/AidWorksheet" to "com.privivio.cura.services.api.resources.wrapper.AidWorksheet",
		"http://curafhir.dk/p/Letter" to "com.privivio.cura.services.api.resources.wrapper.Letter",
		"http://curafhir.dk/p/LetterTemplateInfo" to "com.privivio.cura.services.api.resources.wrapper.LetterTemplateInfo",
		"http://curafhir.dk/p/Bundle" to "com.privivio.cura.services.api.resources.wrapper.Bundle"
	)

	/**
	 * The fallback lambda runs only on a miss, and each miss builds a new
	 * CoreResourceWrapperNameMap before asking it; a depot entry therefore always wins over a core
	 * entry for the same profile, and null comes back only when the core map returns null.
	 */
	override fun wrapperName(mainProfile: String): String? =
		map.getOrElse(mainProfile) { CoreResourceWrapperNameMap().wrapperName(mainProfile) }
}
