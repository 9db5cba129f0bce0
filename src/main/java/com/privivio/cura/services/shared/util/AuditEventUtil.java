/*
 * Picks out, once at class load, the profiles in FhirProfileMap whose mapped class carries the
 * FHIR name AuditEvent, and maps each of them except the CuraAuditEvent profile to its class.
 * getLastAuditExtractionDateSettingKey turns such a profile into the name of the setting that
 * holds its last extraction date.
 */
package com.privivio.cura.services.shared.util;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class AuditEventUtil {

	private static final String URL_CURAFHIR_DK_P_CURA_AUDIT_EVENT = "http://curafhir.dk/p/CuraAuditEvent";
	private static final String LAST_AUDIT_EXTRACTION_DATE_POSTFIX = "_AUDIT_EVENT_LAST_EXTRACTION_DATE";
	private static final String LAST_AUDIT_EXTRACTION_DATE_SETTING_FOR_CURA_AUDIT_EVENT = "LAST_AUDIT_EVENT_EXTRACTION_DATE";

	/**
	 * Must stay above the map below: static fields initialize in textual order, and the map is
	 * built by streaming this set.
	 */
	private static final Set<String> AUDIT_EVENT_PROFILES = FhirProfileMap
			.getProfiles()
			.stream()
			.filter(AuditEventUtil::isAuditEventProfile)
			.collect(Collectors.toSet());

	private static final Map<String, Class<? extends BaseResource>> AUDIT_EVENT_CLASSES_EXCEPT_CURA_AUDIT_EVENT = AUDIT_EVENT_PROFILES
			.stream()
			.filter(profile -> !URL_CURAFHIR_DK_P_CURA_AUDIT_EVENT.equals(profile))
			.collect(Collectors.toMap(profile -> profile, profile -> FhirProfileMap.get(profile)));

	private AuditEventUtil() { }


	public static String getLastAuditExtractionDateSettingKey(String profile) {
		if (URL_CURAFHIR_DK_P_CURA_AUDIT_EVENT.equals(profile)) {
			return LAST_AUDIT_EXTRACTION_DATE_SETTING_FOR_CURA_AUDIT_EVENT;
		}
		else {
			if (!isAuditEventProfile(profile)) {
				throw new IllegalArgumentException("Expected AuditEvent profile, but got: " + profile);
			}
			// Other audit profiles get their class's FHIR id upper-cased plus the postfix, so an
			// id of xyz yields XYZ_AUDIT_EVENT_LAST_EXTRACTION_DATE.
			return ProfileHelper.getFhirIdForProfile(profile).toUpperCase() + LAST_AUDIT_EXTRACTION_DATE_POSTFIX;
		}

	}
	public static boolean isAuditEventProfile(String profile) {
		// A profile absent from FhirProfileMap makes getFhirNameForProfile throw
		// NullPointerException instead of returning false.
		return "AuditEvent".equals(ProfileHelper.getFhirNameForProfile(profile));
	}

	public static Set<String> getAuditEventProfiles() {
		return AUDIT_EVENT_PROFILES;
	}

	public static Set<String> getAuditEventProfilesExceptCuraAuditEvent() {
		return AUDIT_EVENT_CLASSES_EXCEPT_CURA_AUDIT_EVENT.keySet();
	}

	public static Collection<Class<? extends BaseResource>> getAuditEventClassesExceptCuraAuditEvent() {
		return AUDIT_EVENT_CLASSES_EXCEPT_CURA_AUDIT_EVENT.values();
	}

}
