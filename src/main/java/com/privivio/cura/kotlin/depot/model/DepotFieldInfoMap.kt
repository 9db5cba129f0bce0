/*
 * Answers, for a profile URL and a dotted field path, the FieldInfo record that describes that
 * field, using per-profile tables written out in code. The init block calls one private builder
 * per profile. Each builder returns a map from dotted path to FieldInfo, and init files these maps
 * under their profile URLs in one nested map. A lookup goes profile first, then path; a miss at
 * either level is passed to CoreFieldInfoMap, so an entry here wins over a core entry with the
 * same profile and path. The tables are filled once per instance and are only read after that.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.core.model.CoreFieldInfoMap
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider.FieldInfo

/**
 * Serves FieldInfoMapProvider lookups from a fixed table. After construction nothing in this class
 * writes to the nested map. The inner maps are built as mutable maps but are exposed only through
 * the read-only Map type.
 */
class DepotFieldInfoMap : FieldInfoMapProvider {

    private val map: Map<String, Map<String, FieldInfo>>

    // Profiles or fields not known here are resolved by the core field info map
    override fun fieldInfo(type: String, searchParam: String): FieldInfo? {
        return map[type]?.get(searchParam) ?: CoreFieldInfoMap().fieldInfo(type, searchParam)
    }

    /**
     * Runs during construction. The builders only create and fill fresh local maps and never read
     * map, so calling them before map is assigned does not depend on any other state. Each builder
     * runs once per DepotFieldInfoMap instance, so every instance holds its own copies of all the
     * tables.
     */
    init {
        // mapOf keeps the last value if a key repeats, and the 24 profile URLs listed here are all
        // distinct. Adding a profile takes both a builder and a line here: a builder that is not
        // listed is never reached through fieldInfo, and its paths go to the core map instead.
        map = mapOf(
            "http://curafhir.dk/p/AidAdhocTask" to aidAdhocTaskMap(),
            "http://curafhir.dk/p/AidCitizen" to aidCitizenMap(),
            "http://curafhir.dk/p/AidCitizenMasterData" to aidCitizenMasterDataMap(),
            "http://curafhir.dk/p/AidComplaint" to aidComplaintMap(),
            "http://curafhir.dk/p/AidCuraSimpleTask" to aidCuraSimpleTaskMap(),
            "http://curafhir.dk/p/AidDeliveryTask" to aidDeliveryTaskMap(),
            "http://curafhir.dk/p/AidEntity" to aidEntityMap(),
            "http://curafhir.dk/p/AidKind" to aidKindMap(),
            "http://curafhir.dk/p/AidKindGroup" to aidKindGroupMap(),
            "http://curafhir.dk/p/AidLocation" to aidLocationMap(),
            "http://curafhir.dk/p/AidPickupTask" to aidPickupTaskMap(),
            "http://curafhir.dk/p/AidPurchaseRequest" to aidPurchaseRequestMap(),
            "http://curafhir.dk/p/AidReceipt" to aidReceiptMap(),
            "http://curafhir.dk/p/AidRepairTask" to aidRepairTaskMap(),
            "http://curafhir.dk/p/AidRequisition" to aidRequisitionMap(),
            "http://curafhir.dk/p/AidServiceInspectionReport" to aidServiceInspectionReportMap(),
            "http://curafhir.dk/p/AidServiceInspectionTask" to aidServiceInspectionTaskMap(),
            "http://curafhir.dk/p/AidSupplier" to aidSupplierMap(),
            "http://curafhir.dk/p/AidTrackingEvent" to aidTrackingEventMap(),
            "http://curafhir.dk/p/AidUnforeseenTime" to aidUnforeseenTimeMap(),
            "http://curafhir.dk/p/AidWorksheet" to aidWorksheetMap(),
            "http://curafhir.dk/p/Letter" to letterMap(),
            "http://curafhir.dk/p/LetterTemplateInfo" to letterTemplateInfoMap(),
            "http://curafhir.dk/p/Bundle" to bundleMap()
        )
    }

    private fun aidAdhocTaskMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        // The pattern of a null URL with integers 1, 1, 1, 1 opens this table and also
        // AidComplaint, AidCuraSimpleTask, AidDeliveryTask, AidPickupTask, AidRepairTask,
        // AidRequisition, AidServiceInspectionTask, AidTrackingEvent, AidUnforeseenTime,
        // AidWorksheet and LetterTemplateInfo.
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidAdhocTask/status"))
        // The type string wraps a profile URL in Reference(...). CuraOrganization is not a key of
        // map, so a lookup on that profile's own fields goes to the core map.
        put("responsibleOrganization", FieldInfo("responsibleOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidAdhocTask/responsibleOrganization"))
        put("description", FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidAdhocTask/description"))
        // The referenced AidWorksheet profile is a key here, so fieldInfo for its fields is
        // answered from aidWorksheetMap rather than the core map.
        put("worksheet", FieldInfo("worksheet", listOf("Reference(http://curafhir.dk/p/AidWorksheet)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidAdhocTask/worksheet"))
    }

    /**
     * This is the smallest table. Any other path under AidCitizen, for example "name", is not
     * found here and falls through to CoreFieldInfoMap, even though AidCitizenMasterData defines
     * its own "name". The integers 1, 1, 0, -1 put -1 where most entries in this class have 1.
     */
    private fun aidCitizenMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null))
    }

    /**
     * Four of the five entries have a null URL. Only addressProtection carries one, under
     * AidCitizenMasterData. identifier, name and address share the integers 1, 1, 0, -1, while
     * telecom differs from them only in starting with 0.
     */
    private fun aidCitizenMasterDataMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null))
        put("name", FieldInfo("name", listOf("HumanName"), 1, 1, 0, -1, false, null))
        put("telecom", FieldInfo("telecom", listOf("ContactPoint"), 0, 1, 0, -1, false, null))
        put("address", FieldInfo("address", listOf("Address"), 1, 1, 0, -1, false, null))
        put("addressProtection", FieldInfo("addressProtection", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCitizenMasterData/addressProtection"))
    }

    private fun aidComplaintMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("reporter", FieldInfo("reporter", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/reporter"))
        put("description", FieldInfo("description", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/description"))
        put("reportedDate", FieldInfo("reportedDate", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/reportedDate"))
        put("createdBy.name", FieldInfo("createdBy.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/createdBy/name"))
        put("createdBy.role", FieldInfo("createdBy.role", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/createdBy/role"))
        put("createdBy.organization", FieldInfo("createdBy.organization", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/createdBy/organization"))
        // A parent entry whose children are listed and whose URL is non-null has an empty type
        // list, here and in every such group in this class. Group entries with a null URL, such as
        // member, component, link and entry, name a type instead.
        put("createdBy", FieldInfo("createdBy", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/createdBy"))
        put("lastModifiedBy.name", FieldInfo("lastModifiedBy.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/lastModifiedBy/name"))
        put("lastModifiedBy.role", FieldInfo("lastModifiedBy.role", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/lastModifiedBy/role"))
        put("lastModifiedBy.organization", FieldInfo("lastModifiedBy.organization", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/lastModifiedBy/organization"))
        put("lastModifiedBy", FieldInfo("lastModifiedBy", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidComplaint/lastModifiedBy"))
    }

    /**
     * Only code and subject have a null URL. subject allows any resource through
     * Reference(Resource). The key "for" is a Kotlin keyword, but as a map key it is an ordinary
     * string and is looked up like any other path.
     */
    private fun aidCuraSimpleTaskMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("subject", FieldInfo("subject", listOf("Reference(Resource)"), 0, 1, 0, 1, false, null))
        put("type", FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/type"))
        put("description", FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/description"))
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/status"))
        // The type list holds five alternatives, kept in the order written. Of these profiles,
        // only AidCitizen, referenced elsewhere in this table, is a key of map. CuraPractitioner,
        // CuraOrganization, CuraCitizen, CuraExternalOrganization and ServiceAccount are resolved
        // through the core map.
        put("requester", FieldInfo("requester", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)", "Reference(http://curafhir.dk/p/CuraOrganization)", "Reference(http://curafhir.dk/p/CuraCitizen)", "Reference(http://curafhir.dk/p/CuraExternalOrganization)", "Reference(http://curafhir.dk/p/ServiceAccount)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/requester"))
        put("owner", FieldInfo("owner", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/owner"))
        put("for", FieldInfo("for", listOf("Reference(http://curafhir.dk/p/AidCitizen)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/for"))
        put("userRole", FieldInfo("userRole", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/userRole"))
        // This is the only entry of this table whose second integer is -1. Every other entry here
        // uses 1 in that position.
        put("practitionerRoles", FieldInfo("practitionerRoles", listOf("Coding"), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/practitionerRoles"))
        put("managingOrganization", FieldInfo("managingOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/managingOrganization"))
        put("priority", FieldInfo("priority", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/priority"))
        put("depotSubject", FieldInfo("depotSubject", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/depotSubject"))
        put("deadline", FieldInfo("deadline", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidCuraSimpleTask/deadline"))
    }

    /**
     * Holds 17 entries. All except code carry URLs under AidDeliveryTask. orderedItem here
     * references AidKind, while the orderedItem fields of AidPickupTask and AidRepairTask
     * reference AidEntity. The same path can therefore resolve to different type lists depending
     * on the profile passed to fieldInfo.
     */
    private fun aidDeliveryTaskMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/status"))
        put("responsibleOrganization", FieldInfo("responsibleOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/responsibleOrganization"))
        put("orderedItem", FieldInfo("orderedItem", listOf("Reference(http://curafhir.dk/p/AidKind)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/orderedItem"))
        put("reason", FieldInfo("reason", listOf("CodeableConcept"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/reason"))
        // basedOn is typed Identifier rather than Reference(...). The profiles referenced
        // elsewhere in this table can be looked up through map, but basedOn names no profile for
        // fieldInfo to follow.
        put("basedOn", FieldInfo("basedOn", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/basedOn"))
        put("deviceEntity", FieldInfo("deviceEntity", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/deviceEntity"))
        // The boolean flags requiresPurchase, taggingOnly, shouldReturnToOwnerAfterUse and
        // requiresAdjustment all start with integer 1. The free-text companions comment and
        // adjustmentDescription start with 0.
        put("requiresPurchase", FieldInfo("requiresPurchase", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/requiresPurchase"))
        put("taggingOnly", FieldInfo("taggingOnly", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/taggingOnly"))
        put("ownership", FieldInfo("ownership", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/ownership"))
        put("shouldReturnToOwnerAfterUse", FieldInfo("shouldReturnToOwnerAfterUse", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/shouldReturnToOwnerAfterUse"))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/comment"))
        put("requiresAdjustment", FieldInfo("requiresAdjustment", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/requiresAdjustment"))
        put("adjustmentDescription", FieldInfo("adjustmentDescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/adjustmentDescription"))
        put("worksheet", FieldInfo("worksheet", listOf("Reference(http://curafhir.dk/p/AidWorksheet)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/worksheet"))
        put("aidReceipt", FieldInfo("aidReceipt", listOf("Reference(http://curafhir.dk/p/AidReceipt)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/aidReceipt"))
        // orderedEntity and deviceEntity both reference AidEntity, which is a key here, alongside
        // orderedItem referencing AidKind. These are three distinct keys, so each must be
        // requested by its exact name.
        put("orderedEntity", FieldInfo("orderedEntity", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidDeliveryTask/orderedEntity"))
    }

    /**
     * The first five entries have null URLs, and everything from aidKind onward carries a URL
     * under AidEntity. identifier uses -1 in both its second and fourth integers, unlike the
     * identifier entries of AidCitizen, AidKind and AidSupplier, which use 1, 1, 0, -1.
     */
    private fun aidEntityMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("identifier", FieldInfo("identifier", listOf("Identifier"), 1, -1, 0, -1, false, null))
        put("type", FieldInfo("type", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("manufactureDate", FieldInfo("manufactureDate", listOf("dateTime"), 0, 1, 0, 1, false, null))
        put("expiry", FieldInfo("expiry", listOf("dateTime"), 0, 1, 0, 1, false, null))
        // This is the only FieldInfo call in the class that passes a ninth argument, true. Every
        // other call passes eight, so FieldInfo accepts both forms.
        put("patient", FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/AidCitizen)"), 0, 1, 0, 1, false, null, true))
        put("aidKind", FieldInfo("aidKind", listOf("Reference(http://curafhir.dk/p/AidKind)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/aidKind"))
        put("purchaseDate", FieldInfo("purchaseDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/purchaseDate"))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/comment"))
        put("ownership", FieldInfo("ownership", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/ownership"))
        put("shouldReturnToOwnerAfterUse", FieldInfo("shouldReturnToOwnerAfterUse", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/shouldReturnToOwnerAfterUse"))
        put("warrantyExpirationDate", FieldInfo("warrantyExpirationDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/warrantyExpirationDate"))
        put("serviceInspectionDeadline", FieldInfo("serviceInspectionDeadline", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/serviceInspectionDeadline"))
        // The currentState group lists five children before its parent at "currentState". The same
        // five child names appear under "state" in aidTrackingEventMap with AidTrackingEvent URLs.
        // The two groups are separate entries, so changing one does not change the other.
        put("currentState.depotState", FieldInfo("currentState.depotState", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/currentState/depotState"))
        put("currentState.aidLocation", FieldInfo("currentState.aidLocation", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/currentState/aidLocation"))
        put("currentState.citizen", FieldInfo("currentState.citizen", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/currentState/citizen"))
        put("currentState.reason", FieldInfo("currentState.reason", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/currentState/reason"))
        put("currentState.comment", FieldInfo("currentState.comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/currentState/comment"))
        // The parent starts with integer 1, like its child depotState, while the other four
        // children start with 0.
        put("currentState", FieldInfo("currentState", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/currentState"))
        put("adjustmentDescription", FieldInfo("adjustmentDescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/adjustmentDescription"))
        put("supplier", FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/AidSupplier)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/supplier"))
        put("purchaseRequest", FieldInfo("purchaseRequest", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/purchaseRequest"))
        put("isReserved", FieldInfo("isReserved", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidEntity/isReserved"))
    }

    private fun aidKindMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null))
        put("type", FieldInfo("type", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("aidSupplierData.supplier", FieldInfo("aidSupplierData.supplier", listOf("Reference(http://curafhir.dk/p/AidSupplier)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/supplier"))
        put("aidSupplierData.productNumber", FieldInfo("aidSupplierData.productNumber", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/productNumber"))
        put("aidSupplierData.productName", FieldInfo("aidSupplierData.productName", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/productName"))
        put("aidSupplierData.productDescription", FieldInfo("aidSupplierData.productDescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/productDescription"))
        put("aidSupplierData.price", FieldInfo("aidSupplierData.price", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/price"))
        put("aidSupplierData.supplierItemNumber", FieldInfo("aidSupplierData.supplierItemNumber", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/supplierItemNumber"))
        put("aidSupplierData.customPrice", FieldInfo("aidSupplierData.customPrice", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/customPrice"))
        put("aidSupplierData.defaultPurchaseQuantity", FieldInfo("aidSupplierData.defaultPurchaseQuantity", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/defaultPurchaseQuantity"))
        put("aidSupplierData.hasSupplierContract", FieldInfo("aidSupplierData.hasSupplierContract", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/hasSupplierContract"))
        put("aidSupplierData.image", FieldInfo("aidSupplierData.image", listOf("uri"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/image"))
        put("aidSupplierData.userManual", FieldInfo("aidSupplierData.userManual", listOf("uri"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/userManual"))
        put("aidSupplierData.discontinuedDate", FieldInfo("aidSupplierData.discontinuedDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/discontinuedDate"))
        put("aidSupplierData.registrationDate", FieldInfo("aidSupplierData.registrationDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/registrationDate"))
        put("aidSupplierData.lastUpdatedDate", FieldInfo("aidSupplierData.lastUpdatedDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/lastUpdatedDate"))
        put("aidSupplierData.aidTechnicalData.sortingNumber", FieldInfo("aidSupplierData.aidTechnicalData.sortingNumber", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/sortingNumber"))
        put("aidSupplierData.aidTechnicalData.property", FieldInfo("aidSupplierData.aidTechnicalData.property", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/property"))
        put("aidSupplierData.aidTechnicalData.value", FieldInfo("aidSupplierData.aidTechnicalData.value", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/value"))
        put("aidSupplierData.aidTechnicalData.unit", FieldInfo("aidSupplierData.aidTechnicalData.unit", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData/unit"))
        // Both aidTechnicalData and its enclosing aidSupplierData use -1 as the second integer.
        // aidConfiguration at the end of the table uses 1 there.
        put("aidSupplierData.aidTechnicalData", FieldInfo("aidSupplierData.aidTechnicalData", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData"))
        put("aidSupplierData", FieldInfo("aidSupplierData", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidSupplierData"))
        put("aidConfiguration.active", FieldInfo("aidConfiguration.active", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/active"))
        // relatedHmi references AidKind itself. Looking up the referenced profile comes back to
        // this same table.
        put("aidConfiguration.relatedHmi", FieldInfo("aidConfiguration.relatedHmi", listOf("Reference(http://curafhir.dk/p/AidKind)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/relatedHmi"))
        put("aidConfiguration.minimumStock", FieldInfo("aidConfiguration.minimumStock", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/minimumStock"))
        put("aidConfiguration.serviceIntervalMonths", FieldInfo("aidConfiguration.serviceIntervalMonths", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/serviceIntervalMonths"))
        put("aidConfiguration.lifespanMonths", FieldInfo("aidConfiguration.lifespanMonths", listOf("integer"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/lifespanMonths"))
        put("aidConfiguration.lifespanExpirationAction", FieldInfo("aidConfiguration.lifespanExpirationAction", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/lifespanExpirationAction"))
        put("aidConfiguration.note", FieldInfo("aidConfiguration.note", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/note"))
        put("aidConfiguration.storageLocation", FieldInfo("aidConfiguration.storageLocation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/storageLocation"))
        put("aidConfiguration.isHeavy", FieldInfo("aidConfiguration.isHeavy", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/isHeavy"))
        put("aidConfiguration.attachmentsData.attachment.contentType", FieldInfo("aidConfiguration.attachmentsData.attachment.contentType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"))
        put("aidConfiguration.attachmentsData.attachment.url", FieldInfo("aidConfiguration.attachmentsData.attachment.url", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"))
        put("aidConfiguration.attachmentsData.attachment.size", FieldInfo("aidConfiguration.attachmentsData.attachment.size", listOf("unsignedInt"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"))
        put("aidConfiguration.attachmentsData.attachment.title", FieldInfo("aidConfiguration.attachmentsData.attachment.title", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"))
        put("aidConfiguration.attachmentsData.attachment.creation", FieldInfo("aidConfiguration.attachmentsData.attachment.creation", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"))
        // The attachment group's URL is the bare CuraAttachment URL with no field segment, the
        // same value as the "attachment" entry in aidRepairTaskMap. The second integers differ,
        // however: 1 here and -1 there.
        put("aidConfiguration.attachmentsData.attachment", FieldInfo("aidConfiguration.attachmentsData.attachment", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"))
        put("aidConfiguration.attachmentsData.citizenAccess", FieldInfo("aidConfiguration.attachmentsData.citizenAccess", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData/citizenAccess"))
        put("aidConfiguration.attachmentsData.attachmentType", FieldInfo("aidConfiguration.attachmentsData.attachmentType", listOf("CodeableConcept"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData/attachmentType"))
        // attachmentsData uses -1 as its second integer, while its children attachment,
        // citizenAccess and attachmentType use 1 and start with 1.
        put("aidConfiguration.attachmentsData", FieldInfo("aidConfiguration.attachmentsData", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData"))
        put("aidConfiguration.trackIndividualEntity", FieldInfo("aidConfiguration.trackIndividualEntity", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/trackIndividualEntity"))
        put("aidConfiguration.warrantyMonths", FieldInfo("aidConfiguration.warrantyMonths", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration/warrantyMonths"))
        put("aidConfiguration", FieldInfo("aidConfiguration", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidKind/aidConfiguration"))
    }

    /**
     * Apart from isoGroup, every entry here has a null URL. The member group is typed "Member"
     * rather than having an empty type list. member.entity uses 1, 1, 1, 1 and references AidKind,
     * which is a key here.
     */
    private fun aidKindGroupMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("type", FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null))
        put("actual", FieldInfo("actual", listOf("boolean"), 1, 1, 1, 1, false, null))
        put("name", FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null))
        put("member.entity", FieldInfo("member.entity", listOf("Reference(http://curafhir.dk/p/AidKind)"), 1, 1, 1, 1, false, null))
        // Like the other null-URL group entries in this class, member names a type and uses -1 in
        // both its second and fourth integers.
        put("member", FieldInfo("member", listOf("Member"), 0, -1, 0, -1, false, null))
        put("isoGroup", FieldInfo("isoGroup", listOf("CodeableConcept"), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidKindGroup/isoGroup"))
    }

    /**
     * Three of the four entries have null URLs. category alone carries a URL under AidLocation,
     * and all four entries start with integer 1.
     */
    private fun aidLocationMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, null))
        put("name", FieldInfo("name", listOf("string"), 1, 1, 0, 1, false, null))
        put("address", FieldInfo("address", listOf("Address"), 1, 1, 0, 1, false, null))
        put("category", FieldInfo("category", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidLocation/category"))
    }

    /**
     * Shares code, status, responsibleOrganization, basedOn, comment, worksheet and aidReceipt
     * with aidDeliveryTaskMap, though the URLs use the AidPickupTask prefix. orderedItem and
     * replacementAid both reference AidEntity.
     */
    private fun aidPickupTaskMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/status"))
        put("responsibleOrganization", FieldInfo("responsibleOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/responsibleOrganization"))
        put("basedOn", FieldInfo("basedOn", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/basedOn"))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/comment"))
        put("orderedItem", FieldInfo("orderedItem", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/orderedItem"))
        // requiresReplacement starts with 1 and its companion replacementAid starts with 0. The
        // same pair appears in aidRepairTaskMap with AidRepairTask URLs.
        put("requiresReplacement", FieldInfo("requiresReplacement", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/requiresReplacement"))
        put("replacementAid", FieldInfo("replacementAid", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/replacementAid"))
        put("worksheet", FieldInfo("worksheet", listOf("Reference(http://curafhir.dk/p/AidWorksheet)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/worksheet"))
        put("aidReceipt", FieldInfo("aidReceipt", listOf("Reference(http://curafhir.dk/p/AidReceipt)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPickupTask/aidReceipt"))
    }

    /**
     * The first five entries have null URLs, and the rest carry URLs under AidPurchaseRequest.
     * supplier uses 1, 1, 0, -1. purchaseFor references AidDeliveryTask, which is a key here, so
     * its fields resolve from aidDeliveryTaskMap.
     */
    private fun aidPurchaseRequestMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("date", FieldInfo("date", listOf("dateTime"), 0, 1, 0, 1, false, null))
        put("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, 1, false, null))
        put("status", FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null))
        put("orderedItem", FieldInfo("orderedItem", listOf("Reference(http://curafhir.dk/p/AidKind)"), 1, 1, 0, 1, false, null))
        put("supplier", FieldInfo("supplier", listOf("Reference(http://curafhir.dk/p/AidSupplier)"), 1, 1, 0, -1, false, null))
        put("purchaseOrderStatus", FieldInfo("purchaseOrderStatus", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/purchaseOrderStatus"))
        put("expectedDeliveryDate", FieldInfo("expectedDeliveryDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/expectedDeliveryDate"))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/comment"))
        // purchaseQuantity and receivedQuantity are both integer-typed and both start with 1. The
        // type strings record no relation between the two values.
        put("purchaseQuantity", FieldInfo("purchaseQuantity", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/purchaseQuantity"))
        put("receivedQuantity", FieldInfo("receivedQuantity", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/receivedQuantity"))
        put("adjustmentDescription", FieldInfo("adjustmentDescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/adjustmentDescription"))
        put("purchaseFor", FieldInfo("purchaseFor", listOf("Reference(http://curafhir.dk/p/AidDeliveryTask)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/purchaseFor"))
        put("receptionDate", FieldInfo("receptionDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/receptionDate"))
        put("stockDate", FieldInfo("stockDate", listOf("date"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidPurchaseRequest/stockDate"))
    }

    /**
     * citizenLocation is a group whose parent starts with 0 while both of its children, longitude
     * and latitude, start with 1. Both children are typed decimal.
     */
    private fun aidReceiptMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("signature", FieldInfo("signature", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidReceipt/signature"))
        put("citizenLocation.longitude", FieldInfo("citizenLocation.longitude", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidReceipt/citizenLocation/longitude"))
        put("citizenLocation.latitude", FieldInfo("citizenLocation.latitude", listOf("decimal"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidReceipt/citizenLocation/latitude"))
        put("citizenLocation", FieldInfo("citizenLocation", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidReceipt/citizenLocation"))
        put("timestamp", FieldInfo("timestamp", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidReceipt/timestamp"))
    }

    /**
     * Besides the task fields it shares with delivery and pickup tasks, this table has an
     * attachment group. Its children reuse the CuraAttachment URLs also used in aidKindMap.
     * returnOriginalAid, requiresReplacement and requiresAdjustment are boolean flags starting
     * with 1.
     */
    private fun aidRepairTaskMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/status"))
        put("responsibleOrganization", FieldInfo("responsibleOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/responsibleOrganization"))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/comment"))
        put("orderedItem", FieldInfo("orderedItem", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/orderedItem"))
        put("reason", FieldInfo("reason", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/reason"))
        put("basedOn", FieldInfo("basedOn", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/basedOn"))
        put("attachment.contentType", FieldInfo("attachment.contentType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/contentType"))
        put("attachment.url", FieldInfo("attachment.url", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/url"))
        put("attachment.size", FieldInfo("attachment.size", listOf("unsignedInt"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/size"))
        put("attachment.title", FieldInfo("attachment.title", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/title"))
        put("attachment.creation", FieldInfo("attachment.creation", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment/creation"))
        // The attachment parent uses -1 as its second integer and has an empty type list. Its five
        // children each start with 1.
        put("attachment", FieldInfo("attachment", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/CuraAttachment"))
        put("requiresReplacement", FieldInfo("requiresReplacement", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/requiresReplacement"))
        put("replacementAid", FieldInfo("replacementAid", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/replacementAid"))
        put("requiresAdjustment", FieldInfo("requiresAdjustment", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/requiresAdjustment"))
        put("adjustmentDescription", FieldInfo("adjustmentDescription", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/adjustmentDescription"))
        put("worksheet", FieldInfo("worksheet", listOf("Reference(http://curafhir.dk/p/AidWorksheet)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/worksheet"))
        put("returnOriginalAid", FieldInfo("returnOriginalAid", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRepairTask/returnOriginalAid"))
    }

    /**
     * This is the largest flat table. deliveryTask, repairTask, pickupTask, adhocTask and
     * serviceInspectionTask reference task profiles that are all keys of map, as do complaint and
     * unforeseenTime. Eight dotted groups appear: createdBy, lastModifiedBy,
     * aidRequisitionRecipient, aidRequisitionCallLog, aidRequisitionContact,
     * aidRequisitionPlannedArrival, rejectedReason and aidRequisitionRequester. Each parent is
     * listed after its children.
     */
    private fun aidRequisitionMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/status"))
        put("intent", FieldInfo("intent", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/intent"))
        // Two alternatives, AidCitizen and AidLocation, are both keys of map. Either referenced
        // profile can therefore be answered from this class.
        put("for", FieldInfo("for", listOf("Reference(http://curafhir.dk/p/AidCitizen)", "Reference(http://curafhir.dk/p/AidLocation)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/for"))
        put("owner", FieldInfo("owner", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/owner"))
        put("requestingMunicipality", FieldInfo("requestingMunicipality", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/requestingMunicipality"))
        put("note", FieldInfo("note", listOf("Annotation"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/note"))
        put("createdBy.name", FieldInfo("createdBy.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/createdBy/name"))
        put("createdBy.role", FieldInfo("createdBy.role", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/createdBy/role"))
        put("createdBy.organization", FieldInfo("createdBy.organization", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/createdBy/organization"))
        // createdBy.organizationId exists here but not in aidComplaintMap's createdBy group. A
        // lookup for that path under AidComplaint falls through to the core map.
        put("createdBy.organizationId", FieldInfo("createdBy.organizationId", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/createdBy/organizationId"))
        put("createdBy", FieldInfo("createdBy", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/createdBy"))
        put("lastModifiedBy.name", FieldInfo("lastModifiedBy.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/lastModifiedBy/name"))
        put("lastModifiedBy.role", FieldInfo("lastModifiedBy.role", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/lastModifiedBy/role"))
        put("lastModifiedBy.organization", FieldInfo("lastModifiedBy.organization", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/lastModifiedBy/organization"))
        put("lastModifiedBy", FieldInfo("lastModifiedBy", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/lastModifiedBy"))
        put("deliveryTask", FieldInfo("deliveryTask", listOf("Reference(http://curafhir.dk/p/AidDeliveryTask)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/deliveryTask"))
        put("repairTask", FieldInfo("repairTask", listOf("Reference(http://curafhir.dk/p/AidRepairTask)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/repairTask"))
        put("pickupTask", FieldInfo("pickupTask", listOf("Reference(http://curafhir.dk/p/AidPickupTask)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/pickupTask"))
        // adhocTask uses 1 as its second integer, while the other four task references here use
        // -1.
        put("adhocTask", FieldInfo("adhocTask", listOf("Reference(http://curafhir.dk/p/AidAdhocTask)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/adhocTask"))
        put("serviceInspectionTask", FieldInfo("serviceInspectionTask", listOf("Reference(http://curafhir.dk/p/AidServiceInspectionTask)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/serviceInspectionTask"))
        put("aidRequisitionRecipient.name", FieldInfo("aidRequisitionRecipient.name", listOf("HumanName"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient/name"))
        put("aidRequisitionRecipient.telecom", FieldInfo("aidRequisitionRecipient.telecom", listOf("ContactPoint"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient/telecom"))
        put("aidRequisitionRecipient", FieldInfo("aidRequisitionRecipient", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient"))
        put("aidRequisitionCallLog.callTime", FieldInfo("aidRequisitionCallLog.callTime", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog/callTime"))
        put("aidRequisitionCallLog.telecom", FieldInfo("aidRequisitionCallLog.telecom", listOf("ContactPoint"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog/telecom"))
        // The call log group uses -1 as its second integer. Its two children, callTime and
        // telecom, both start with 1.
        put("aidRequisitionCallLog", FieldInfo("aidRequisitionCallLog", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog"))
        put("aidRequisitionContact.name", FieldInfo("aidRequisitionContact.name", listOf("HumanName"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionContact/name"))
        put("aidRequisitionContact.telecom", FieldInfo("aidRequisitionContact.telecom", listOf("ContactPoint"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionContact/telecom"))
        put("aidRequisitionContact", FieldInfo("aidRequisitionContact", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionContact"))
        put("callBeforeArrival", FieldInfo("callBeforeArrival", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/callBeforeArrival"))
        put("acute", FieldInfo("acute", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/acute"))
        put("assignedCar", FieldInfo("assignedCar", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/assignedCar"))
        // Inside the planned-arrival group, only period starts with 1. band is typed code and
        // configurableBand is typed Coding, so the two are separate paths with different types.
        put("aidRequisitionPlannedArrival.period", FieldInfo("aidRequisitionPlannedArrival.period", listOf("Period"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/period"))
        put("aidRequisitionPlannedArrival.band", FieldInfo("aidRequisitionPlannedArrival.band", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/band"))
        put("aidRequisitionPlannedArrival.configurableBand", FieldInfo("aidRequisitionPlannedArrival.configurableBand", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival/configurableBand"))
        put("aidRequisitionPlannedArrival", FieldInfo("aidRequisitionPlannedArrival", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionPlannedArrival"))
        put("address", FieldInfo("address", listOf("Address"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/address"))
        put("quarter", FieldInfo("quarter", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/quarter"))
        put("hasHeavyAid", FieldInfo("hasHeavyAid", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/hasHeavyAid"))
        put("homeSuitability", FieldInfo("homeSuitability", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/homeSuitability"))
        put("failedReason", FieldInfo("failedReason", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/failedReason"))
        put("failedComment", FieldInfo("failedComment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/failedComment"))
        put("shouldSendReceipt", FieldInfo("shouldSendReceipt", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/shouldSendReceipt"))
        put("receiptSend", FieldInfo("receiptSend", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/receiptSend"))
        put("importantInformation", FieldInfo("importantInformation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/importantInformation"))
        put("deliveryOption", FieldInfo("deliveryOption", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/deliveryOption"))
        put("deliveryDateOption", FieldInfo("deliveryDateOption", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/deliveryDateOption"))
        put("complaint", FieldInfo("complaint", listOf("Reference(http://curafhir.dk/p/AidComplaint)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/complaint"))
        put("unforeseenTime", FieldInfo("unforeseenTime", listOf("Reference(http://curafhir.dk/p/AidUnforeseenTime)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/unforeseenTime"))
        // rejectedReason.reason starts with 1 although its parent rejectedReason starts with 0.
        // The same parent-optional, child-required arrangement appears in several groups in this
        // class.
        put("rejectedReason.reason", FieldInfo("rejectedReason.reason", listOf("Coding"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/rejectedReason/reason"))
        put("rejectedReason.explanation", FieldInfo("rejectedReason.explanation", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/rejectedReason/explanation"))
        put("rejectedReason", FieldInfo("rejectedReason", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/rejectedReason"))
        put("deliveryOrdering", FieldInfo("deliveryOrdering", listOf("unsignedInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/deliveryOrdering"))
        put("packOrdering", FieldInfo("packOrdering", listOf("positiveInt"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/packOrdering"))
        put("aidRequisitionRequester.name", FieldInfo("aidRequisitionRequester.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester/name"))
        put("aidRequisitionRequester.telecom", FieldInfo("aidRequisitionRequester.telecom", listOf("ContactPoint"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester/telecom"))
        put("aidRequisitionRequester", FieldInfo("aidRequisitionRequester", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidRequisition/aidRequisitionRequester"))
    }

    private fun aidServiceInspectionReportMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("status", FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("issued", FieldInfo("issued", listOf("instant"), 1, 1, 0, 1, false, null))
        put("performer", FieldInfo("performer", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, -1, false, null))
        put("device", FieldInfo("device", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 1, 1, 0, 1, false, null))
        put("component.code", FieldInfo("component.code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        // This is the only FieldInfo call in the class whose seventh argument is true. Everywhere
        // else that position is false.
        put("component.value", FieldInfo("component.value", listOf("CodeableConcept"), 0, 1, 0, 1, true, null))
        put("component.category", FieldInfo("component.category", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Component/category"))
        put("component.type", FieldInfo("component.type", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/type"))
        put("component.description", FieldInfo("component.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Component/description"))
        // component is a null-URL group typed "Component", with -1 in both its second and fourth
        // integers. Its five children are listed before it.
        put("component", FieldInfo("component", listOf("Component"), 0, -1, 0, -1, false, null))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidServiceInspectionReport/comment"))
        put("serviceInspectionTask", FieldInfo("serviceInspectionTask", listOf("Reference(http://curafhir.dk/p/AidServiceInspectionTask)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidServiceInspectionReport/serviceInspectionTask"))
    }

    /**
     * Has five entries, sharing the code, status, responsibleOrganization and worksheet shape with
     * the other task tables. deviceEntity references AidEntity and starts with 1, whereas the
     * deviceEntity in aidDeliveryTaskMap starts with 0.
     */
    private fun aidServiceInspectionTaskMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("status", FieldInfo("status", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidServiceInspectionTask/status"))
        put("responsibleOrganization", FieldInfo("responsibleOrganization", listOf("Reference(http://curafhir.dk/p/CuraOrganization)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidServiceInspectionTask/responsibleOrganization"))
        put("deviceEntity", FieldInfo("deviceEntity", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidServiceInspectionTask/deviceEntity"))
        put("worksheet", FieldInfo("worksheet", listOf("Reference(http://curafhir.dk/p/AidWorksheet)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidServiceInspectionTask/worksheet"))
    }

    /**
     * Every entry here has a null URL, so all four describe fields without a profile-specific URL.
     * telecom and address use -1 in both their second and fourth integers.
     */
    private fun aidSupplierMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("identifier", FieldInfo("identifier", listOf("Identifier"), 1, 1, 0, -1, false, null))
        put("name", FieldInfo("name", listOf("string"), 1, 1, 0, 1, false, null))
        put("telecom", FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null))
        put("address", FieldInfo("address", listOf("Address"), 0, -1, 0, -1, false, null))
    }

    /**
     * The state group has the same five child names as AidEntity's currentState, with URLs under
     * AidTrackingEvent/state. aidEntity, serviceInspectionReport and worksheet reference profiles
     * that are keys of map.
     */
    private fun aidTrackingEventMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("state.depotState", FieldInfo("state.depotState", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/state/depotState"))
        put("state.aidLocation", FieldInfo("state.aidLocation", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/state/aidLocation"))
        put("state.citizen", FieldInfo("state.citizen", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/state/citizen"))
        put("state.reason", FieldInfo("state.reason", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/state/reason"))
        put("state.comment", FieldInfo("state.comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/state/comment"))
        put("state", FieldInfo("state", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/state"))
        put("aidEntity", FieldInfo("aidEntity", listOf("Reference(http://curafhir.dk/p/AidEntity)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/aidEntity"))
        put("timestamp", FieldInfo("timestamp", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/timestamp"))
        put("serviceInspectionReport", FieldInfo("serviceInspectionReport", listOf("Reference(http://curafhir.dk/p/AidServiceInspectionReport)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/serviceInspectionReport"))
        put("worksheet", FieldInfo("worksheet", listOf("Reference(http://curafhir.dk/p/AidWorksheet)"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/worksheet"))
        put("eventType", FieldInfo("eventType", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/AidTrackingEvent/eventType"))
    }

    /**
     * This table and aidWorksheetMap have the same six keys, types and integers. They differ only
     * in the AidUnforeseenTime versus AidWorksheet prefix of their URLs. They are independent
     * literals, so a change to one is not reflected in the other.
     */
    private fun aidUnforeseenTimeMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("author", FieldInfo("author", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null))
        put("created", FieldInfo("created", listOf("date"), 0, 1, 0, 1, false, null))
        put("reason", FieldInfo("reason", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidUnforeseenTime/reason"))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidUnforeseenTime/comment"))
        put("timeUsed", FieldInfo("timeUsed", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidUnforeseenTime/timeUsed"))
    }

    /**
     * Same shape as aidUnforeseenTimeMap. author references CuraPractitioner, which is not a key
     * here, so that profile's fields resolve through the core map.
     */
    private fun aidWorksheetMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("author", FieldInfo("author", listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"), 1, 1, 0, 1, false, null))
        put("created", FieldInfo("created", listOf("date"), 0, 1, 0, 1, false, null))
        put("reason", FieldInfo("reason", listOf("Coding"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidWorksheet/reason"))
        put("comment", FieldInfo("comment", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidWorksheet/comment"))
        put("timeUsed", FieldInfo("timeUsed", listOf("decimal"), 0, 1, 0, 1, false, "http://curafhir.dk/x/AidWorksheet/timeUsed"))
    }

    private fun letterMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("medium", FieldInfo("medium", listOf("CodeableConcept"), 0, -1, 0, -1, false, null))
        put("status", FieldInfo("status", listOf("code"), 0, 1, 0, 1, false, null))
        put("reason", FieldInfo("reason", listOf("CodeableConcept"), 0, -1, 0, -1, false, null))
        put("requestedOn", FieldInfo("requestedOn", listOf("dateTime"), 0, 1, 0, 1, false, null))
        put("type", FieldInfo("type", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Letter/type"))
        // context allows any resource through Reference(Resource), while letterContext below is
        // limited to AidRequisition references. Both use -1 as their second integer.
        put("context", FieldInfo("context", listOf("Reference(Resource)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/Letter/context"))
        put("documentType", FieldInfo("documentType", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/documentType"))
        put("mailPriority", FieldInfo("mailPriority", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/mailPriority"))
        put("distributionChannel", FieldInfo("distributionChannel", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/distributionChannel"))
        put("letterTemplateName", FieldInfo("letterTemplateName", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/letterTemplateName"))
        put("letterContext", FieldInfo("letterContext", listOf("Reference(http://curafhir.dk/p/AidRequisition)"), 0, -1, 0, 1, false, "http://curafhir.dk/x/Letter/letterContext"))
        put("unitSender", FieldInfo("unitSender", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/unitSender"))
        put("subjectTitle", FieldInfo("subjectTitle", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/subjectTitle"))
        put("destination", FieldInfo("destination", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/destination"))
        put("responseType", FieldInfo("responseType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/responseType"))
        put("responseAddress", FieldInfo("responseAddress", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/responseAddress"))
        put("responseSubject", FieldInfo("responseSubject", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/responseSubject"))
        // Among the top-level Letter entries, only type and citizenId start with integer 1.
        put("citizenId", FieldInfo("citizenId", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Letter/citizenId"))
        put("letterTemplate", FieldInfo("letterTemplate", listOf("Identifier"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/letterTemplate"))
        put("letterGenerationContext.field.key", FieldInfo("letterGenerationContext.field.key", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Letter/letterGenerationContext/field/key"))
        put("letterGenerationContext.field.value", FieldInfo("letterGenerationContext.field.value", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Letter/letterGenerationContext/field/value"))
        put("letterGenerationContext.field", FieldInfo("letterGenerationContext.field", listOf(), 0, -1, 0, 1, false, "http://curafhir.dk/x/Letter/letterGenerationContext/field"))
        put("letterGenerationContext", FieldInfo("letterGenerationContext", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/Letter/letterGenerationContext"))
    }

    /**
     * Holds three entries. templateId is typed Identifier rather than a Reference, so no profile
     * lookup follows from it.
     */
    private fun letterTemplateInfoMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("code", FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
        put("name", FieldInfo("name", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/LetterTemplateInfo/name"))
        put("templateId", FieldInfo("templateId", listOf("Identifier"), 1, 1, 0, 1, false, "http://curafhir.dk/x/LetterTemplateInfo/templateId"))
    }

    /**
     * Every entry here has a null URL. Groups such as entry.request, entry.response and
     * entry.search name a type instead of using an empty list. link has children link.relation and
     * link.url, but entry.link has none listed, so "entry.link.url" is not found here and goes to
     * the core map.
     */
    private fun bundleMap(): Map<String, FieldInfo> = mutableMapOf<String, FieldInfo>().apply {
        put("type", FieldInfo("type", listOf("code"), 1, 1, 1, 1, false, null))
        put("total", FieldInfo("total", listOf("unsignedInt"), 0, 1, 0, 1, false, null))
        put("link.relation", FieldInfo("link.relation", listOf("string"), 1, 1, 1, 1, false, null))
        put("link.url", FieldInfo("link.url", listOf("uri"), 1, 1, 1, 1, false, null))
        put("link", FieldInfo("link", listOf("Link"), 0, -1, 0, -1, false, null))
        put("entry.link", FieldInfo("entry.link", listOf("Link"), 0, -1, 0, -1, false, null))
        put("entry.fullUrl", FieldInfo("entry.fullUrl", listOf("uri"), 0, 1, 0, 1, false, null))
        put("entry.resource", FieldInfo("entry.resource", listOf("Resource"), 0, 1, 0, 1, false, null))
        put("entry.search.mode", FieldInfo("entry.search.mode", listOf("code"), 0, 1, 0, 1, false, null))
        put("entry.search.score", FieldInfo("entry.search.score", listOf("decimal"), 0, 1, 0, 1, false, null))
        put("entry.search", FieldInfo("entry.search", listOf("EntrySearch"), 0, 1, 0, 1, false, null))
        // entry.request.method and entry.request.url use 1, 1, 1, 1. The other request children
        // use 0, 1, 0, 1, as does their parent entry.request.
        put("entry.request.method", FieldInfo("entry.request.method", listOf("code"), 1, 1, 1, 1, false, null))
        put("entry.request.url", FieldInfo("entry.request.url", listOf("uri"), 1, 1, 1, 1, false, null))
        put("entry.request.ifNoneMatch", FieldInfo("entry.request.ifNoneMatch", listOf("string"), 0, 1, 0, 1, false, null))
        put("entry.request.ifModifiedSince", FieldInfo("entry.request.ifModifiedSince", listOf("instant"), 0, 1, 0, 1, false, null))
        put("entry.request.ifMatch", FieldInfo("entry.request.ifMatch", listOf("string"), 0, 1, 0, 1, false, null))
        put("entry.request.ifNoneExist", FieldInfo("entry.request.ifNoneExist", listOf("string"), 0, 1, 0, 1, false, null))
        put("entry.request", FieldInfo("entry.request", listOf("EntryRequest"), 0, 1, 0, 1, false, null))
        // entry.response.status is typed string, not code, and uses 1, 1, 1, 1. The remaining
        // response children start with 0.
        put("entry.response.status", FieldInfo("entry.response.status", listOf("string"), 1, 1, 1, 1, false, null))
        put("entry.response.location", FieldInfo("entry.response.location", listOf("uri"), 0, 1, 0, 1, false, null))
        put("entry.response.etag", FieldInfo("entry.response.etag", listOf("string"), 0, 1, 0, 1, false, null))
        put("entry.response.lastModified", FieldInfo("entry.response.lastModified", listOf("instant"), 0, 1, 0, 1, false, null))
        put("entry.response", FieldInfo("entry.response", listOf("EntryResponse"), 0, 1, 0, 1, false, null))
        // entry is the outer group for all entry.* paths, typed "Entry" with -1 in both its second
        // and fourth integers. Its children are listed before it.
        put("entry", FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null))
        put("signature", FieldInfo("signature", listOf("Signature"), 0, 1, 0, 1, false, null))
    }

}
