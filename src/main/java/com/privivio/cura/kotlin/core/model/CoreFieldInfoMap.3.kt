package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builder functions that each create one map of field information for a Cura resource type,
// keyed by field path.
class CoreFieldInfoMap : FieldInfoMapProvider {
	/**
	 * Keys always equal the path they map to, in this map and in every other map in the class. A
	 * lookup by path therefore returns an entry whose path matches, and any new entry must keep
	 * the key and path identical. mapOf keeps insertion order, so a caller iterating the result
	 * sees parent groups such as "element" after their dotted children. If a key appears twice,
	 * the later pair silently replaces the earlier one, so duplicate keys must be avoided. Two
	 * entries here, "source" and "target", set isReference = true; both reference the same value
	 * set profile. "url" raises baseMin 0 to min 1. "editable" is the only entry with a
	 * curaSystem.
	 */
	private fun curaConceptMapMap() = mapOf(
		"url" to FieldInfo(
			path = "url",
			allowType = listOf(
				"uri",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"name" to FieldInfo(
			path = "name",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"status" to FieldInfo(
			path = "status",
			allowType = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"description" to FieldInfo(
			path = "description",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"source" to FieldInfo(
			path = "source",
			allowType = listOf(
				"Reference(http://curafhir.dk/p/CuraValueSet)",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = true,
			curaSystem = null,
		),
		"target" to FieldInfo(
			path = "target",
			allowType = listOf(
				"Reference(http://curafhir.dk/p/CuraValueSet)",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = true,
			curaSystem = null,
		),
		"element.codeSystem" to FieldInfo(
			path = "element.codeSystem",
			allowType = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"element.code" to FieldInfo(
			path = "element.code",
			allowType = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"element.target.codeSystem" to FieldInfo(
			path = "element.target.codeSystem",
			allowType = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"element.target.code" to FieldInfo(
			path = "element.target.code",
			allowType = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"element.target.equivalence" to FieldInfo(
			path = "element.target.equivalence",
			allowType = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"element.target" to FieldInfo(
			path = "element.target",
			allowType = listOf(
				"ElementTarget",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"element" to FieldInfo(
			path = "element",
			allowType = listOf(
				"Element",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"editable" to FieldInfo(
			path = "editable",
			allowType = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraConceptMap/editable"
		)
	)

	/**
	 * Every entry here tightens the base minimum from 0 to 1, so "linkageItem" and both of its
	 * fields must be present. "linkageItem" also loosens baseMax 1 to max -1, the same marker the
	 * other repeating entries use. "linkageItem" has an empty allowType and is described only
	 * through its dotted children "linkageItem.type" and "linkageItem.resource".
	 * "linkageItem.resource" names a Reference type in allowType while isReference stays false;
	 * code that reads this entry gets false from that flag.
	 */
	private fun curaDataMigrationLinkageMap() = mapOf(
		"code" to FieldInfo(
			path = "code",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"linkageItem.type" to FieldInfo(
			path = "linkageItem.type",
			allowType = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/type"
		),
		"linkageItem.resource" to FieldInfo(
			path = "linkageItem.resource",
			allowType = listOf(
				"Reference(Resource)",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/resource"
		),
		"linkageItem" to FieldInfo(
			path = "linkageItem",
			allowType = listOf(),
			min = 1,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem"
		),
	)

	/**
	 * "patient" is the only entry in this class that sets required = true; every other FieldInfo
	 * here leaves that parameter at its default. "identifier" narrows the base range of zero to
	 * any number down to exactly one. "name" and "consentToLogin" raise baseMin 0 to min 1.
	 * "consentToLogin" carries a curaSystem, like the other entries here whose base range is 0..1.
	 */
	private fun curaDelegatedPersonMap() = mapOf(
		"identifier" to FieldInfo(
			path = "identifier",
			allowType = listOf(
				"Identifier",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"patient" to FieldInfo(
			path = "patient",
			allowType = listOf(
				"Reference(http://curafhir.dk/p/CuraCitizen)",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
			required = true,
		),
		"name" to FieldInfo(
			path = "name",
			allowType = listOf(
				"HumanName",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"consentToLogin" to FieldInfo(
			path = "consentToLogin",
			allowType = listOf(
				"boolean",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDelegatedPerson/consentToLogin"
		)
	)

	private fun curaDynamicObservationStructureDefinitionMap() = mapOf(
		"url" to FieldInfo(
			path = "url",
			allowType = listOf(
				"uri",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"identifier" to FieldInfo(
			path = "identifier",
			allowType = listOf(
				"Identifier",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"version" to FieldInfo(
			path = "version",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"name" to FieldInfo(
			path = "name",
			allowType = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"display" to FieldInfo(
			path = "display",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"status" to FieldInfo(
			path = "status",
			allowType = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"experimental" to FieldInfo(
			path = "experimental",
			allowType = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"publisher" to FieldInfo(
			path = "publisher",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"contact.name" to FieldInfo(
			path = "contact.name",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"contact.telecom" to FieldInfo(
			path = "contact.telecom",
			allowType = listOf(
				"ContactPoint",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"contact" to FieldInfo(
			path = "contact",
			allowType = listOf(
				"Contact",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"date" to FieldInfo(
			path = "date",
			allowType = listOf(
				"dateTime",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"description" to FieldInfo(
			path = "description",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"useContext" to FieldInfo(
			path = "useContext",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"requirements" to FieldInfo(
			path = "requirements",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"copyright" to FieldInfo(
			path = "copyright",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"code" to FieldInfo(
			path = "code",
			allowType = listOf(
				"Coding",
			),
			min = 1,
			max = 2,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"fhirVersion" to FieldInfo(
			path = "fhirVersion",
			allowType = listOf(
				"id",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"mapping.identity" to FieldInfo(
			path = "mapping.identity",
			allowType = listOf(
				"id",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"mapping.uri" to FieldInfo(
			path = "mapping.uri",
			allowType = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"mapping.name" to FieldInfo(
			path = "mapping.name",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"mapping.comments" to FieldInfo(
			path = "mapping.comments",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"mapping" to FieldInfo(
			path = "mapping",
			allowType = listOf(
				"Mapping",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"kind" to FieldInfo(
			path = "kind",
			allowType = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"constrainedType" to FieldInfo(
			path = "constrainedType",
			allowType = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"abstract" to FieldInfo(
			path = "abstract",
			allowType = listOf(
				"boolean",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"contextType" to FieldInfo(
			path = "contextType",
			allowType = listOf(
				"code",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"context" to FieldInfo(
			path = "context",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"base" to FieldInfo(
			path = "base",
			allowType = listOf(
				"uri",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"snapshot.element" to FieldInfo(
			path = "snapshot.element",
			allowType = listOf(
				"ElementDefinition",
			),
			min = 1,
			max = -1,
			baseMin = 1,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"snapshot" to FieldInfo(
			path = "snapshot",
			allowType = listOf(
				"Snapshot",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"differential.element" to FieldInfo(
			path = "differential.element",
			allowType = listOf(
				"ElementDefinition",
			),
			min = 1,
			max = -1,
			baseMin = 1,
			baseMax = -1,
			isReference = false,
			curaSystem = null,
		),
		"differential" to FieldInfo(
			path = "differential",
			allowType = listOf(
				"Differential",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"dynamicObservationInstructionLink.instructionsLinkText" to FieldInfo(
			path = "dynamicObservationInstructionLink.instructionsLinkText",
			allowType = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkText"
		),
		"dynamicObservationInstructionLink.instructionsLinkUrl" to FieldInfo(
			path = "dynamicObservationInstructionLink.instructionsLinkUrl",
			allowType = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/DynamicObservationInstructionLink/instructionsLinkUrl"
		),
		"dynamicObservationInstructionLink" to FieldInfo(
			path = "dynamicObservationInstructionLink",
			allowType = listOf(),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/DynamicObservationInstructionLink"
		),
		"informationType" to FieldInfo(
			path = "informationType",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/informationType"
		),
		"observationConditionReference" to FieldInfo(
			path = "observationConditionReference",
			allowType = listOf(
				"Coding",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/observationConditionReference"
		),
		"theme" to FieldInfo(
			path = "theme",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/theme"
		),
		"relevantForUserRoles" to FieldInfo(
			path = "relevantForUserRoles",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 1,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantForUserRoles"
		),
		"relevantCreatorUserRoles" to FieldInfo(
			path = "relevantCreatorUserRoles",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/relevantCreatorUserRoles"
		),
		"allowedFollowUpUserRoles" to FieldInfo(
			path = "allowedFollowUpUserRoles",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/allowedFollowUpUserRoles"
		),
		"defaultFollowUpPractitionerRoles.practitionerRoles" to FieldInfo(
			path = "defaultFollowUpPractitionerRoles.practitionerRoles",
			allowType = listOf(
				"Coding",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/practitionerRoles"
		),
		"defaultFollowUpPractitionerRoles.userRole" to FieldInfo(
			path = "defaultFollowUpPractitionerRoles.userRole",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles/userRole"
		),
		"defaultFollowUpPractitionerRoles" to FieldInfo(
			path = "defaultFollowUpPractitionerRoles",
			allowType = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/defaultFollowUpPractitionerRoles"
		),
		"followUpUserRole" to FieldInfo(
			path = "followUpUserRole",
			allowType = listOf(
				"CodeableConcept",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/followUpUserRole"
		),
		"stepwiseDocumented" to FieldInfo(
			path = "stepwiseDocumented",
			allowType = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/stepwiseDocumented"
		),
		"commentsDisabled" to FieldInfo(
			path = "commentsDisabled",
			allowType = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/commentsDisabled"
		),
		"visibleInCuraDialogEnabled" to FieldInfo(
			path = "visibleInCuraDialogEnabled",
			allowType = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/visibleInCuraDialogEnabled"
		),
		"isFollowUpTaskEnabled" to FieldInfo(
			path = "isFollowUpTaskEnabled",
			allowType = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/isFollowUpTaskEnabled"
		),
		"multipleFollowUpTasksAllowed" to FieldInfo(
			path = "multipleFollowUpTasksAllowed",
			allowType = listOf(
				"boolean",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/multipleFollowUpTasksAllowed"
		),
		"dynamicObservationElementGrouping.groupTitle" to FieldInfo(
			path = "dynamicObservationElementGrouping.groupTitle",
			allowType = listOf(
				"Coding",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/groupTitle"
		),
		"dynamicObservationElementGrouping.components" to FieldInfo(
			path = "dynamicObservationElementGrouping.components",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping/components"
		),
		"dynamicObservationElementGrouping" to FieldInfo(
			path = "dynamicObservationElementGrouping",
			allowType = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping"
		),
		"dynamicObservationFormula.formula" to FieldInfo(
			path = "dynamicObservationFormula.formula",
			allowType = listOf(
				"string",
			),
			min = 0,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/formula"
		),
		"dynamicObservationFormula.component" to FieldInfo(
			path = "dynamicObservationFormula.component",
			allowType = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula/component"
		),
		"dynamicObservationFormula" to FieldInfo(
			path = "dynamicObservationFormula",
			allowType = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationFormula"
		),
		"selectionListCalculationValue.valueSetId" to FieldInfo(
			path = "selectionListCalculationValue.valueSetId",
			allowType = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/valueSetId"
		),
		"selectionListCalculationValue.mapping" to FieldInfo(
			path = "selectionListCalculationValue.mapping",
			allowType = listOf(
				"Coding",
			),
			min = 1,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue/mapping"
		),
		"selectionListCalculationValue" to FieldInfo(
			path = "selectionListCalculationValue",
			allowType = listOf(),
			min = 0,
			max = -1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/selectionListCalculationValue"
		)
	)

	/**
	 * "url" raises baseMin 0 to min 1, and "status" is 1..1 in both ranges. "hash" and
	 * "lastModifiedDate" raise baseMin 0 to min 1 and carry a curaSystem. Unlike the other maps,
	 * their curaSystem values use the shared "simple-string" and "simple-date" segments rather
	 * than a segment named after this resource type. Each call to a builder function in this class
	 * creates a fresh map, so callers that look up repeatedly may hold on to the result instead of
	 * calling the function again.
	 */
	private fun curaCompactValueSetMap() = mapOf(
		"url" to FieldInfo(
			path = "url",
			allowType = listOf(
				"uri",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"status" to FieldInfo(
			path = "status",
			allowType = listOf(
				"code",
			),
			min = 1,
			max = 1,
			baseMin = 1,
			baseMax = 1,
			isReference = false,
			curaSystem = null,
		),
		"hash" to FieldInfo(
			path = "hash",
			allowType = listOf(
				"string",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/simple-string/hash"
		),
		"lastModifiedDate" to FieldInfo(
			path = "lastModifiedDate",
			allowType = listOf(
				"dateTime",
			),
			min = 1,
			max = 1,
			baseMin = 0,
			baseMax = 1,
			isReference = false,
			curaSystem = "http://curafhir.dk/x/simple-date/lastModifiedDate"
		)
	)
}
