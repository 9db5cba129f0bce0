/*
 * Resolves the depot's resource profiles, each named by a profile URL, to a base resource type
 * name and a Kotlin entity class, and resolves a simple class name back to its profile. Every
 * lookup checks these tables first and CoreProfileMap second, so a depot entry shadows a core
 * entry with the same key. The three tables list the same profiles and have to be edited together.
 * getMainProfile chooses which profile of an incoming JSON resource feeds the other lookups.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.core.model.CoreProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.ProfileMap
import kotlin.reflect.KClass
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A singleton object, so one set of tables is shared by every caller in the process.
 */
object DepotProfileMap : ProfileMap<Entity> {
	/**
	 * Maps a profile URL to the base resource type name it builds on; many profiles share Basic,
	 * so this map cannot be inverted to find a profile.
	 */
	var profileToBaseClass: Map<String, String> = hashMapOf(
		"http://curafhir.dk/p/AidAdhocTask" to "Basic",
		"http://curafhir.dk/p/AidCitizen" to "Patient",
		"http://curafhir.dk/p/AidCitizenAdmittedFlag" to "Flag",
		"http://curafhir.dk/p/AidCitizenMasterData" to "Patient",
		"http://curafhir.dk/p/AidComplaint" to "Basic",
		"http://curafhir.dk/p/AidCuraSimpleTask" to "Basic",
		"http://curafhir.dk/p/AidDeliveryTask" to "Basic",
		"http://curafhir.dk/p/AidEntity" to "Device",
		"http://curafhir.dk/p/AidKind" to "Device",
		"http://curafhir.dk/p/AidKindGroup" to "Group",
		"http://curafhir.dk/p/AidLocation" to "Location",
		"http://curafhir.dk/p/AidPickupTask" to "Basic",
		"http://curafhir.dk/p/AidPurchaseRequest" to "SupplyRequest",
		"http://curafhir.dk/p/AidReceipt" to "Basic",
		"http://curafhir.dk/p/AidRepairTask" to "Basic",
		"http://curafhir.dk/p/AidRequisition" to "Basic",
		"http://curafhir.dk/p/AidServiceInspectionReport" to "Observation",
		"http://curafhir.dk/p/AidServiceInspectionTask" to "Basic",
		"http://curafhir.dk/p/AidSupplier" to "Organization",
		"http://curafhir.dk/p/AidTrackingEvent" to "Basic",
		"http://curafhir.dk/p/AidUnforeseenTime" to "Basic",
		"http://curafhir.dk/p/AidWorksheet" to "Basic",
		"http://curafhir.dk/p/Letter" to "CommunicationRequest",
		"http://curafhir.dk/p/LetterTemplateInfo" to "Basic",
		"http://curafhir.dk/p/Bundle" to "Bundle")

	/**
	 * Maps a simple class name to its profile URL; a class that profileToClazz has but this map
	 * lacks makes getProfileFromClass fall through to the core map, which throws unless core knows
	 * that name.
	 */
	var classToProfile: Map<String, String> = hashMapOf(
		"AidAdhocTask" to "http://curafhir.dk/p/AidAdhocTask",
		"AidCitizen" to "http://curafhir.dk/p/AidCitizen",
		"AidCitizenAdmittedFlag" to "http://curafhir.dk/p/AidCitizenAdmittedFlag",
		"AidCitizenMasterData" to "http://curafhir.dk/p/AidCitizenMasterData",
		"AidComplaint" to "http://curafhir.dk/p/AidComplaint",
		"AidCuraSimpleTask" to "http://curafhir.dk/p/AidCuraSimpleTask",
		"AidDeliveryTask" to "http://curafhir.dk/p/AidDeliveryTask",
		"AidEntity" to "http://curafhir.dk/p/AidEntity",
		"AidKind" to "http://curafhir.dk/p/AidKind",
		"AidKindGroup" to "http://curafhir.dk/p/AidKindGroup",
		"AidLocation" to "http://curafhir.dk/p/AidLocation",
		"AidPickupTask" to "http://curafhir.dk/p/AidPickupTask",
		"AidPurchaseRequest" to "http://curafhir.dk/p/AidPurchaseRequest",
		"AidReceipt" to "http://curafhir.dk/p/AidReceipt",
		"AidRepairTask" to "http://curafhir.dk/p/AidRepairTask",
		"AidRequisition" to "http://curafhir.dk/p/AidRequisition",
		"AidServiceInspectionReport" to "http://curafhir.dk/p/AidServiceInspectionReport",
		"AidServiceInspectionTask" to "http://curafhir.dk/p/AidServiceInspectionTask",
		"AidSupplier" to "http://curafhir.dk/p/AidSupplier",
		"AidTrackingEvent" to "http://curafhir.dk/p/AidTrackingEvent",
		"AidUnforeseenTime" to "http://curafhir.dk/p/AidUnforeseenTime",
		"AidWorksheet" to "http://curafhir.dk/p/AidWorksheet",
		"Letter" to "http://curafhir.dk/p/Letter",
		"LetterTemplateInfo" to "http://curafhir.dk/p/LetterTemplateInfo",
		"Bundle" to "http://curafhir.dk/p/Bundle")

	/**
	 * Maps a profile URL to its entity class; its key set also decides which profiles
	 * getMainProfile treats as depot profiles, so a profile missing here is never picked as main
	 * even if the other tables have it.
	 */
	var profileToClazz: Map<String, KClass<out Entity>> = hashMapOf(
		"http://curafhir.dk/p/AidAdhocTask" to AidAdhocTask::class,
		"http://curafhir.dk/p/AidCitizen" to AidCitizen::class,
		"http://curafhir.dk/p/AidCitizenAdmittedFlag" to AidCitizenAdmittedFlag::class,
		"http://curafhir.dk/p/AidCitizenMasterData" to AidCitizenMasterData::class,
		"http://curafhir.dk/p/AidComplaint" to AidComplaint::class,
		"http://curafhir.dk/p/AidCuraSimpleTask" to AidCuraSimpleTask::class,
		"http://curafhir.dk/p/AidDeliveryTask" to AidDeliveryTask::class,
		"http://curafhir.dk/p/AidEntity" to AidEntity::class,
		"http://curafhir.dk/p/AidKind" to AidKind::class,
		"http://curafhir.dk/p/AidKindGroup" to AidKindGroup::class,
		"http://curafhir.dk/p/AidLocation" to AidLocation::class,
		"http://curafhir.dk/p/AidPickupTask" to AidPickupTask::class,
		"http://curafhir.dk/p/AidPurchaseRequest" to AidPurchaseRequest::class,
		"http://curafhir.dk/p/AidReceipt" to AidReceipt::class,
		"http://curafhir.dk/p/AidRepairTask" to AidRepairTask::class,
		"http://curafhir.dk/p/AidRequisition" to AidRequisition::class,
		"http://curafhir.dk/p/AidServiceInspectionReport" to AidServiceInspectionReport::class,
		"http://curafhir.dk/p/AidServiceInspectionTask" to AidServiceInspectionTask::class,
		"http://curafhir.dk/p/AidSupplier" to AidSupplier::class,
		"http://curafhir.dk/p/AidTrackingEvent" to AidTrackingEvent::class,
		"http://curafhir.dk/p/AidUnforeseenTime" to AidUnforeseenTime::class,
		"http://curafhir.dk/p/AidWorksheet" to AidWorksheet::class,
		"http://curafhir.dk/p/Letter" to Letter::class,
		"http://curafhir.dk/p/LetterTemplateInfo" to LetterTemplateInfo::class,
		"http://curafhir.dk/p/Bundle" to Bundle::class
				)

	override fun getProfileFromClass(clazz: String?): String {
		// A null name matches no local key and goes on to the core lookup; when neither table
		// yields a profile it throws, and the message names the expected type, not the name that
		// failed.
		return classToProfile[clazz] ?: CoreProfileMap.classToProfile[clazz] ?: throw PlatformServiceException("Required value of type: " + String::class.simpleName)
	}

	override fun getBaseClassFromProfile(profile: String): String {
		return profileToBaseClass[profile]
			?: CoreProfileMap.profileToBaseClass[profile]
			?: throw PlatformServiceException("Required value of type: " + String::class.simpleName)
	}

	/**
	 * The cast is unchecked, so nothing here verifies that the stored class really is the X the
	 * caller asked for; the caller must request the type that matches the profile.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <X : Entity> getClazzFromProfile(profile: String): KClass<X> {
		val kc = profileToClazz[profile] ?: CoreProfileMap.profileToClazz[profile]
		?: throw PlatformServiceException("Required value of type: " + KClass::class.simpleName)

		return kc as KClass<X>
	}

	override fun getMainProfile(resource: JsonObject): String {
		// Collects the string content of every meta.profile entry; a missing meta or profile
		// yields null, while a meta that is not an object, or an entry that is not a primitive,
		// makes the jsonObject or jsonPrimitive accessor throw instead.
		val listRawProfiles = resource["meta"]
			?.jsonObject
			?.get("profile")
			?.jsonArray
			?.map { it.jsonPrimitive.content }

		// Depot profiles win over core ones wherever they sit: for a list holding a core-only
		// profile followed by the AidCitizen profile, the first search already returns AidCitizen.
		// A null or empty list, or one with no known profile, throws with the list (or null) in
		// the message.
		return listRawProfiles
			?.firstOrNull { profileToClazz.containsKey(it) }
			?: listRawProfiles?.firstOrNull { CoreProfileMap.profileToClazz.containsKey(it) }
			?: throw PlatformServiceException("No profile found for $listRawProfiles")
	}
}
