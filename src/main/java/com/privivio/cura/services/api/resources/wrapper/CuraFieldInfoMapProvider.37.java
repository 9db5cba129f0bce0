package com.privivio.cura.services.api.resources.wrapper;

import com.privivio.cura.services.api.resources.wrapper.FieldInfoMap.FieldInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies a field-info table for each supported resource profile URL, keyed by field path. Nested
 * fields use dotted paths such as "followUp.followupDate", and their parent also has its own entry
 * under the bare name.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

	/** The map mapping resource profile URLs to their field-info tables. */
	private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

	private static void initFSIIIFunctioningConditionArea() {
		// Each call builds a fresh table, so no two profiles share a table. Calling this again
		// replaces this profile's entry in the static map.
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		// abatement is the only common field built with true as the boolean argument. The same
		// holds in every profile table in this class.
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		// The isRelevant URL embeds this profile's own name, unlike the shared followUp URLs.
		// Copying this block into another profile needs that segment changed.
		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIFunctioningConditionArea/isRelevant"));
		// The sub-field extension URLs nest under the parent's URL path (x/followUp/...). Renaming
		// the parent's URL without updating these would leave the two out of step.
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		// followupDate is typed "date", while unfinished.date and lastAssertedDate use "dateTime".
		// Keep each type as it stands when copying entries between groups.
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		// This group entry passes an empty type array and no element types. Its child paths above
		// carry the actual types. Keep the parent and children in step when adding or renaming a
		// sub-field.
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		// The local variable shadows the static field of the same name, so the class-qualified
		// name is needed here; a bare map.put would store the table inside itself under the
		// profile URL.
		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIFunctioningConditionArea", map);
	}

	/**
	 * The Condition-style profiles (HealthCondition, PreventiveCondition, TrainingCondition) add
	 * the unfinished group, lastAssertedDate and area on top of the common fields. The *Area
	 * profiles add isRelevant instead.
	 */
	private static void initFSIIIHealthCondition() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		// Dotted keys are stored as single flat strings. A lookup for "unfinished" does not return
		// its children; each path must be asked for separately.
		map.put("unfinished.practitioner",
				new FieldInfo("unfinished.practitioner",
				new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/practitioner"));
		map.put("unfinished.date",
				new FieldInfo("unfinished.date",
				new String[] { "dateTime" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/date"));
		map.put("unfinished", new FieldInfo("unfinished", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/unfinished"));

		// Unlike the unfinished sub-fields, lastAssertedDate is a top-level path, so it is built
		// with 0 as its first number, not 1.
		map.put("lastAssertedDate", new FieldInfo("lastAssertedDate", new String[] { "dateTime" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/lastAssertedDate"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		// The area extension URL is specific to this profile, while the followUp and unfinished
		// URLs are shared by all profiles.
		map.put("area", new FieldInfo("area", new String[] { "Coding" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIHealthCondition/area"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIHealthCondition", map);
	}

	/**
	 * This table has the same layout as the FunctioningConditionArea table; only the profile URL
	 * and the isRelevant extension URL differ.
	 */
	private static void initFSIIIHealthConditionArea() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIHealthConditionArea/isRelevant"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIHealthConditionArea", map);
	}

	/**
	 * This table has the same layout as the HealthCondition table; only the profile URL and the
	 * area extension URL differ.
	 */
	private static void initFSIIIPreventiveCondition() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("unfinished.practitioner",
				new FieldInfo("unfinished.practitioner",
				new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/practitioner"));
		map.put("unfinished.date",
				new FieldInfo("unfinished.date",
				new String[] { "dateTime" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/date"));
		map.put("unfinished", new FieldInfo("unfinished", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/unfinished"));

		map.put("lastAssertedDate", new FieldInfo("lastAssertedDate", new String[] { "dateTime" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/lastAssertedDate"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		map.put("area", new FieldInfo("area", new String[] { "Coding" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIPreventiveCondition/area"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIPreventiveCondition", map);
	}

	/**
	 * This table has the same layout as the other *Area tables; only the profile URL and the
	 * isRelevant extension URL differ.
	 */
	private static void initFSIIIPreventiveConditionArea() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIIPreventiveConditionArea/isRelevant"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIIPreventiveConditionArea", map);
	}

	/**
	 * This table has the same layout as the HealthCondition table; only the profile URL and the
	 * area extension URL differ.
	 */
	private static void initFSIIITrainingCondition() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("unfinished.practitioner",
				new FieldInfo("unfinished.practitioner",
				new String[] { "Reference(http://curafhir.dk/p/CuraPractitioner)" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/practitioner"));
		map.put("unfinished.date",
				new FieldInfo("unfinished.date",
				new String[] { "dateTime" }, 1, 1, 0, 1, 
				false, "http://curafhir.dk/x/unfinished/date"));
		map.put("unfinished", new FieldInfo("unfinished", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/unfinished"));

		map.put("lastAssertedDate", new FieldInfo("lastAssertedDate", new String[] { "dateTime" }, 0, 1, 0, 1,
				false, "http://curafhir.dk/x/lastAssertedDate"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		map.put("area", new FieldInfo("area", new String[] { "Coding" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIITrainingCondition/area"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIITrainingCondition", map);
	}

	/**
	 * This table has the same layout as the other *Area tables; only the profile URL and the
	 * isRelevant extension URL differ.
	 */
	private static void initFSIIITrainingConditionArea() {
		Map<String, FieldInfo> map = new HashMap<>();

		map.put("patient", new FieldInfo("patient", new String[] { "Reference(http://curafhir.dk/p/CuraCitizen)" }, 1, 1, 1, 1, false, null));
		map.put("code", new FieldInfo("code", new String[] { "CodeableConcept" }, 1, 1, 1, 1, false, null));
		map.put("verificationStatus", new FieldInfo("verificationStatus", new String[] { "code" }, 1, 1, 1, 1, false,
				null));
		map.put("abatement", new FieldInfo("abatement", new String[] { "dateTime" }, 0, 1, 0, 1, true, null));
		map.put("notes", new FieldInfo("notes", new String[] { "string" }, 0, 1, 0, 1, false, null));

		map.put("isRelevant", new FieldInfo("isRelevant", new String[] { "boolean" }, 1, 1, 0, 1, false,
				"http://curafhir.dk/x/FSIIITrainingConditionArea/isRelevant"));
		map.put("followUp.responsibleFollowupOrganization", new FieldInfo("followUp.responsibleFollowupOrganization",
				new String[] { "Reference(http://curafhir.dk/p/CuraOrganization)" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/responsibleFollowupOrganization"));
		map.put("followUp.followupDate", new FieldInfo("followUp.followupDate", new String[] { "date" }, 1, 1, 0, 1,
				false, "http://curafhir.dk/x/followUp/followupDate"));
		map.put("followUp", new FieldInfo("followUp", new String[] {}, 0, 1, 0, 1, false,
				"http://curafhir.dk/x/followUp"));

		CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/FSIIITrainingConditionArea", map);
	}

}
