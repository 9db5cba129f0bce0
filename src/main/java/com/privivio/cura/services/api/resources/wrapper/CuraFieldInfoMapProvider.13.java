package com.privivio.cura.services.api.resources.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one field information table per profile, keyed by the profile URL, so a caller can look up
 * a field by its path within a given profile.
 */
public class CuraFieldInfoMapProvider implements FieldInfoMapService {

    /**
     * Static and shared by every instance, so a table stored here is visible to all users of this
     * class. The shown code never assigns this field, so it must already hold a map before any
     * init method runs.
     */
    private static Map<String, Map<String, FieldInfoMap.FieldInfo>> map;

    // Builds the field information table for the granted procedure request profile and stores it under the profile URL.
    private static void initCuraGrantedProcedureRequest() {
        // This local shadows the static field of the same name. Inside this method, plain "map"
        // means the table being built; the shared store is reached only through the
        // class-qualified name.
        var map = new HashMap<String, FieldInfoMap.FieldInfo>();
        // The key and the first constructor argument are the same string on every line. Keep them
        // in step when renaming a field, or lookups by key will return an entry that names a
        // different field.
        map.put("identifier", new FieldInfoMap.FieldInfo("identifier", new String[]{"Identifier"}, 0, -1, 0, -1, false, null));
        map.put("subject", new FieldInfoMap.FieldInfo("subject", new String[]{"Reference(http://curafhir.dk/p/CuraCitizen)"}, 1, 1, 1, 1, false, null));
        map.put("code", new FieldInfoMap.FieldInfo("code", new String[]{"CodeableConcept"}, 1, 1, 1, 1, false, null));
        map.put("performer", new FieldInfoMap.FieldInfo("performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, null));
        // Differs from its neighbours in the third and fifth arguments (1 and 0 rather than equal
        // values), so these two positions are not always the same. Copy both when cloning an
        // entry.
        map.put("status", new FieldInfoMap.FieldInfo("status", new String[]{"code"}, 1, 1, 0, 1, false, null));
        map.put("notes", new FieldInfoMap.FieldInfo("notes", new String[]{"Annotation"}, 0, 1, 0, -1, false, null));
        map.put("orderedOn", new FieldInfoMap.FieldInfo("orderedOn", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Entries with a URL in the last argument carry an extension URL. Top-level core fields
        // such as identifier, subject and code pass null there instead.
        map.put("followUpDate", new FieldInfoMap.FieldInfo("followUpDate", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/followUpDate"));
        map.put("dateRecorded", new FieldInfoMap.FieldInfo("dateRecorded", new String[]{"dateTime"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/dateRecorded"));
        map.put("serviceVariant", new FieldInfoMap.FieldInfo("serviceVariant", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/ServiceVariant"));
        map.put("referredBy", new FieldInfoMap.FieldInfo("referredBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/referredBy"));
        map.put("householdService", new FieldInfoMap.FieldInfo("householdService", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdService"));
        map.put("reasonCompleted", new FieldInfoMap.FieldInfo("reasonCompleted", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/reasonCompleted"));
        // Several list-like fields use -1 in the fourth position where single-valued fields use 1.
        // Keep that value when adding a similar repeatable field.
        map.put("subservice", new FieldInfoMap.FieldInfo("subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("groupSessionActivities", new FieldInfoMap.FieldInfo("groupSessionActivities", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionActivities"));
        map.put("configuredGroupSessionActivities", new FieldInfoMap.FieldInfo("configuredGroupSessionActivities", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredGroupSessionActivities"));
        map.put("selectedObservationURI", new FieldInfoMap.FieldInfo("selectedObservationURI", new String[]{"uri"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/selectedObservationURI"));
        // Dotted keys name a child inside a parent entry. The parent is registered under the
        // prefix alone a few lines later; for "sksCodeConfigs.code" it is "sksCodeConfigs".
        map.put("sksCodeConfigs.code", new FieldInfoMap.FieldInfo("sksCodeConfigs.code", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/SksCodeConfig/code"));
        map.put("sksCodeConfigs.defaultOn", new FieldInfoMap.FieldInfo("sksCodeConfigs.defaultOn", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/SksCodeConfig/defaultOn"));
        // Parent entries that only group dotted children pass an empty type array rather than a
        // type name.
        map.put("sksCodeConfigs", new FieldInfoMap.FieldInfo("sksCodeConfigs", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SksCodeConfig"));
        map.put("legalParagraph", new FieldInfoMap.FieldInfo("legalParagraph", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/legalParagraph"));
        map.put("amountType.frequency", new FieldInfoMap.FieldInfo("amountType.frequency", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequency"));
        map.put("amountType.frequencyUnit", new FieldInfoMap.FieldInfo("amountType.frequencyUnit", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/frequencyUnit"));
        map.put("amountType.amount", new FieldInfoMap.FieldInfo("amountType.amount", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/amount"));
        map.put("amountType.type", new FieldInfoMap.FieldInfo("amountType.type", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/type"));
        map.put("amountType.duration", new FieldInfoMap.FieldInfo("amountType.duration", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/AmountType/duration"));
        // The fourth argument here is 4, matching the four AmountType entries registered under
        // this prefix in the draft and supplier sections. The amountType prefix itself has five
        // child keys above.
        map.put("amountType", new FieldInfoMap.FieldInfo("amountType", new String[]{}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        map.put("planningSystem", new FieldInfoMap.FieldInfo("planningSystem", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/planningSystem"));
        map.put("activityCategory", new FieldInfoMap.FieldInfo("activityCategory", new String[]{"code"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityCategory"));
        map.put("CuraDeliveryInstructions.description", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.description", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/description"));
        // Uses 2 in the fourth position, unlike the 1 used by the sibling fields in this group.
        map.put("CuraDeliveryInstructions.link", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.link", new String[]{"uri"}, 0, 2, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/link"));
        map.put("CuraDeliveryInstructions.links.title", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.links.title", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/weblink/title"));
        map.put("CuraDeliveryInstructions.links.uri", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.links.uri", new String[]{"uri"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/weblink/uri"));
        map.put("CuraDeliveryInstructions.links", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.links", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/weblink"));
        map.put("CuraDeliveryInstructions.goal", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.goal", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/goal"));
        map.put("CuraDeliveryInstructions.modifiedBy", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedBy", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedBy"));
        map.put("CuraDeliveryInstructions.modifiedPractitionerRole", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedPractitionerRole", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedPractitionerRole"));
        map.put("CuraDeliveryInstructions.modifiedDateTime", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedDateTime", new String[]{"dateTime"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedDateTime"));
        map.put("CuraDeliveryInstructions.modifiedLoginOrganization", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.modifiedLoginOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/modifiedLoginOrganization"));
        map.put("CuraDeliveryInstructions.consentGiven", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.consentGiven", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/consentGiven"));
        map.put("CuraDeliveryInstructions.proxyName", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.proxyName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions/proxyName"));
        map.put("CuraDeliveryInstructions.createdTimestamp.instant", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.instant", new String[]{"instant"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/instant"));
        map.put("CuraDeliveryInstructions.createdTimestamp.practitioner", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.practitioner", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitioner"));
        // This is the only entry with more than one type string. Any of these five reference
        // targets is listed as allowed for the user field.
        map.put("CuraDeliveryInstructions.createdTimestamp.user", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.user", new String[]{"Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraRelatedPerson)", "Reference(http://curafhir.dk/p/ServiceAccount)", "Reference(http://curafhir.dk/p/CuraDelegatedPerson)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/user"));
        map.put("CuraDeliveryInstructions.createdTimestamp.practitionerRole", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.practitionerRole", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/practitionerRole"));
        map.put("CuraDeliveryInstructions.createdTimestamp.organization", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp.organization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp/organization"));
        map.put("CuraDeliveryInstructions.createdTimestamp", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions.createdTimestamp", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraTimestamp"));
        // The children of CuraDeliveryInstructions, including the nested createdTimestamp group,
        // are all registered above this line. Because this is a HashMap, the order of the put
        // calls has no effect on lookups.
        map.put("CuraDeliveryInstructions", new FieldInfoMap.FieldInfo("CuraDeliveryInstructions", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraDeliveryInstructions"));
        map.put("CuraDelayedReason.earliestStartDate", new FieldInfoMap.FieldInfo("CuraDelayedReason.earliestStartDate", new String[]{"date"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason/earliestStartDate"));
        map.put("CuraDelayedReason.delayedReason", new FieldInfoMap.FieldInfo("CuraDelayedReason.delayedReason", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason/delayedReason"));
        map.put("CuraDelayedReason", new FieldInfoMap.FieldInfo("CuraDelayedReason", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason"));
        map.put("remark", new FieldInfoMap.FieldInfo("remark", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/remark"));
        // period.start and period.end pass null as the extension URL; only the enclosing "period"
        // entry carries one.
        map.put("period.start", new FieldInfoMap.FieldInfo("period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("period.end", new FieldInfoMap.FieldInfo("period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Unlike the other grouping parents, "period" declares a type, "Period", as well as having
        // dotted children.
        map.put("period", new FieldInfoMap.FieldInfo("period", new String[]{"Period"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/period"));
        // Nested groups reuse the extension URL of the matching top-level group; AmountType
        // appears here and in the draft values section. Changing one of these URLs means changing
        // every entry that shares it.
        map.put("CuraSupplierDistribution.amountType", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.amountType", new String[]{}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        map.put("CuraSupplierDistribution.supplier", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.supplier", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/supplier"));
        map.put("CuraSupplierDistribution.distributionId", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.distributionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/distributionId"));
        map.put("CuraSupplierDistribution.delegated", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.delegated", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/delegated"));
        map.put("CuraSupplierDistribution.remark", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.remark", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/remark"));
        map.put("CuraSupplierDistribution.competence", new FieldInfoMap.FieldInfo("CuraSupplierDistribution.competence", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution/competence"));
        map.put("CuraSupplierDistribution", new FieldInfoMap.FieldInfo("CuraSupplierDistribution", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution"));
        map.put("delegationAllowed", new FieldInfoMap.FieldInfo("delegationAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/delegationAllowed"));
        map.put("minimumCompetency", new FieldInfoMap.FieldInfo("minimumCompetency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/minimumCompetency"));
        map.put("competency", new FieldInfoMap.FieldInfo("competency", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/competency"));
        map.put("primaryTargetGroup", new FieldInfoMap.FieldInfo("primaryTargetGroup", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/primaryTargetGroup"));
        map.put("targetGroup", new FieldInfoMap.FieldInfo("targetGroup", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/targetGroup"));
        map.put("showTargetGroup", new FieldInfoMap.FieldInfo("showTargetGroup", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showTargetGroup"));
        map.put("decisiveFactor", new FieldInfoMap.FieldInfo("decisiveFactor", new String[]{"Coding"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/decisiveFactor"));
        map.put("showDecisiveFactor", new FieldInfoMap.FieldInfo("showDecisiveFactor", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showDecisiveFactor"));
        map.put("showPrices", new FieldInfoMap.FieldInfo("showPrices", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showPrices"));
        map.put("previousOrderedVersions", new FieldInfoMap.FieldInfo("previousOrderedVersions", new String[]{"integer"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/previousOrderedVersions"));
        map.put("pathway", new FieldInfoMap.FieldInfo("pathway", new String[]{"Reference(http://curafhir.dk/p/CuraCarePlan)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/pathway"));
        map.put("responsibleFollowupOrganization", new FieldInfoMap.FieldInfo("responsibleFollowupOrganization", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/responsibleFollowupOrganization"));
        map.put("supplierType", new FieldInfoMap.FieldInfo("supplierType", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/supplierType"));
        map.put("caseType", new FieldInfoMap.FieldInfo("caseType", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/caseType"));
        map.put("householdServiceAllowed", new FieldInfoMap.FieldInfo("householdServiceAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/householdServiceAllowed"));
        map.put("configuredSubservices", new FieldInfoMap.FieldInfo("configuredSubservices", new String[]{"string"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/configuredSubservices"));
        map.put("desiredObservationURI", new FieldInfoMap.FieldInfo("desiredObservationURI", new String[]{"uri"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/desiredObservationURI"));
        map.put("providerGroupName", new FieldInfoMap.FieldInfo("providerGroupName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/providerGroupName"));
        // Draft values repeat many top-level field names under the "CuraGrantedDraftValues."
        // prefix. Each copy is a separate entry, so changing a top-level field does not change its
        // draft counterpart.
        map.put("CuraGrantedDraftValues.draftApproved", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.draftApproved", new String[]{"boolean"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/draftApproved"));
        map.put("CuraGrantedDraftValues.referredBy", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.referredBy", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/referredBy"));
        map.put("CuraGrantedDraftValues.householdService", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.householdService", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/householdService"));
        map.put("CuraGrantedDraftValues.reasonCompleted", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.reasonCompleted", new String[]{"CodeableConcept"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/reasonCompleted"));
        // Shares its extension URL with the top-level subservice entry rather than using a
        // draft-specific URL.
        map.put("CuraGrantedDraftValues.subservice", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.subservice", new String[]{"CodeableConcept"}, 0, -1, 0, 1, false, "http://curafhir.dk/x/SubService"));
        map.put("CuraGrantedDraftValues.amountType", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.amountType", new String[]{}, 0, 4, 0, 1, false, "http://curafhir.dk/x/AmountType"));
        map.put("CuraGrantedDraftValues.CuraDelayedReason", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.CuraDelayedReason", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraDelayedReason"));
        map.put("CuraGrantedDraftValues.remark", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.remark", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/remark"));
        // The draft period children also pass null as the extension URL, matching the top-level
        // period children.
        map.put("CuraGrantedDraftValues.period.start", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.period.start", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        map.put("CuraGrantedDraftValues.period.end", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.period.end", new String[]{"dateTime"}, 0, 1, 0, 1, false, null));
        // Draft period uses 1 in the third position, while the top-level period uses 0.
        map.put("CuraGrantedDraftValues.period", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.period", new String[]{"Period"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/period"));
        map.put("CuraGrantedDraftValues.CuraSupplierDistribution", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.CuraSupplierDistribution", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraSupplierDistribution"));
        map.put("CuraGrantedDraftValues.performer", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.performer", new String[]{"Reference(http://curafhir.dk/p/CuraOrganization)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/performer"));
        map.put("CuraGrantedDraftValues.notes", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.notes", new String[]{"Annotation"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/notes"));
        map.put("CuraGrantedDraftValues.transportationRight", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues.transportationRight", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues/transportationRight"));
        // Grouping entry for all draft values; it has no type strings of its own.
        map.put("CuraGrantedDraftValues", new FieldInfoMap.FieldInfo("CuraGrantedDraftValues", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedDraftValues"));
        map.put("transportationRightAllowed", new FieldInfoMap.FieldInfo("transportationRightAllowed", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRightAllowed"));
        map.put("transportationRight", new FieldInfoMap.FieldInfo("transportationRight", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationRight"));
        map.put("transportationPickup", new FieldInfoMap.FieldInfo("transportationPickup", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationPickup"));
        map.put("transportationProvider", new FieldInfoMap.FieldInfo("transportationProvider", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationProvider"));
        map.put("transportationArrangementDirections", new FieldInfoMap.FieldInfo("transportationArrangementDirections", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationArrangementDirections"));
        map.put("informationAboutTransportation", new FieldInfoMap.FieldInfo("informationAboutTransportation", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/informationAboutTransportation"));
        map.put("transportationComment", new FieldInfoMap.FieldInfo("transportationComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/transportationComment"));
        // Children of activityPackageContents use extension URLs nested under the
        // CuraGrantedProcedureRequest path rather than a standalone extension URL.
        map.put("activityPackageContents.code", new FieldInfoMap.FieldInfo("activityPackageContents.code", new String[]{"Coding"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/code"));
        map.put("activityPackageContents.percentage", new FieldInfoMap.FieldInfo("activityPackageContents.percentage", new String[]{"integer"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents/percentage"));
        map.put("activityPackageContents", new FieldInfoMap.FieldInfo("activityPackageContents", new String[]{}, 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityPackageContents"));
        map.put("waitingListComment", new FieldInfoMap.FieldInfo("waitingListComment", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/waitingListComment"));
        map.put("onWaitingList", new FieldInfoMap.FieldInfo("onWaitingList", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/onWaitingList"));
        map.put("activityRate", new FieldInfoMap.FieldInfo("activityRate", new String[]{"Reference(http://curafhir.dk/p/CuraActivityRate)"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/activityRate"));
        map.put("rateUnit", new FieldInfoMap.FieldInfo("rateUnit", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateUnit"));
        map.put("rate", new FieldInfoMap.FieldInfo("rate", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rate"));
        map.put("aid.status", new FieldInfoMap.FieldInfo("aid.status", new String[]{"code"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/status"));
        // Some aid children use 1 in the third position and others use 0, so this setting varies
        // within the same group.
        map.put("aid.hmiNumber", new FieldInfoMap.FieldInfo("aid.hmiNumber", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiNumber"));
        map.put("aid.entityIdentifierDisplay", new FieldInfoMap.FieldInfo("aid.entityIdentifierDisplay", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/entityIdentifierDisplay"));
        map.put("aid.hmiName", new FieldInfoMap.FieldInfo("aid.hmiName", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiName"));
        map.put("aid.hmiProductNumber", new FieldInfoMap.FieldInfo("aid.hmiProductNumber", new String[]{"integer"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/hmiProductNumber"));
        map.put("aid.isoGroup", new FieldInfoMap.FieldInfo("aid.isoGroup", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroup"));
        map.put("aid.isoGroupDescription", new FieldInfoMap.FieldInfo("aid.isoGroupDescription", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/isoGroupDescription"));
        map.put("aid.lastRequisitionId", new FieldInfoMap.FieldInfo("aid.lastRequisitionId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/lastRequisitionId"));
        map.put("aid.aidEntityId", new FieldInfoMap.FieldInfo("aid.aidEntityId", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/aidEntityId"));
        // Three-level keys such as "aid.orderedEntity.displayString" need both "aid.orderedEntity"
        // and "aid" to be registered as parents as well.
        map.put("aid.orderedEntity.displayString", new FieldInfoMap.FieldInfo("aid.orderedEntity.displayString", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/displayString"));
        map.put("aid.orderedEntity.idString", new FieldInfoMap.FieldInfo("aid.orderedEntity.idString", new String[]{"string"}, 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/idString"));
        map.put("aid.orderedEntity.orderedEntityAdjustmentDescription", new FieldInfoMap.FieldInfo("aid.orderedEntity.orderedEntityAdjustmentDescription", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity/orderedEntityAdjustmentDescription"));
        map.put("aid.orderedEntity", new FieldInfoMap.FieldInfo("aid.orderedEntity", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity"));
        map.put("aid.deliveryDate", new FieldInfoMap.FieldInfo("aid.deliveryDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/deliveryDate"));
        map.put("aid.returnDate", new FieldInfoMap.FieldInfo("aid.returnDate", new String[]{"date"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/returnDate"));
        // Last entry of the aid group; every "aid." key above nests under this one.
        map.put("aid", new FieldInfoMap.FieldInfo("aid", new String[]{}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid"));
        map.put("paymentMunicipality", new FieldInfoMap.FieldInfo("paymentMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/paymentMunicipality"));
        map.put("executiveMunicipality", new FieldInfoMap.FieldInfo("executiveMunicipality", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/executiveMunicipality"));
        map.put("debtor", new FieldInfoMap.FieldInfo("debtor", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/debtor"));
        map.put("groupSessionDSTReportingValue", new FieldInfoMap.FieldInfo("groupSessionDSTReportingValue", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/groupSessionDSTReportingValue"));
        map.put("rateLevel", new FieldInfoMap.FieldInfo("rateLevel", new String[]{"Coding"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/rateLevel"));
        map.put("showRateLevel", new FieldInfoMap.FieldInfo("showRateLevel", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/showRateLevel"));
        map.put("needsConsent", new FieldInfoMap.FieldInfo("needsConsent", new String[]{"boolean"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/needsConsent"));
        map.put("price", new FieldInfoMap.FieldInfo("price", new String[]{"decimal"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/price"));
        map.put("attachment", new FieldInfoMap.FieldInfo("attachment", new String[]{"Attachment"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/attachment"));
        map.put("citizenFacedName", new FieldInfoMap.FieldInfo("citizenFacedName", new String[]{"string"}, 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraGrantedProcedureRequest/citizenFacedName"));
        // Publishes the finished table under the profile URL. A later put with the same URL
        // replaces this table whole. If the static map was never created, this line throws a
        // NullPointerException.
        CuraFieldInfoMapProvider.map.put("http://curafhir.dk/p/CuraGrantedProcedureRequest", map);
    }
}
