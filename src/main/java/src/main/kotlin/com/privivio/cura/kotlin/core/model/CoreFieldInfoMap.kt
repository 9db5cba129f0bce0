package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Provides field metadata for three resource shapes. Each map is keyed by field path, and every
 * key repeats the first argument of its FieldInfo, so a rename must change both or lookups by name
 * and by key will disagree.
 */
class CoreFieldInfoMap : FieldInfoMapProvider {

    /**
     * Each call builds a fresh map. mapOf keeps entry order, so iteration follows the order
     * written here. If a key is duplicated, the later entry silently replaces the earlier one and
     * the map loses an entry without any error.
     */
    private fun curaExternalOrganizationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // In these entries the last argument is null for plain fields and holds a URL string for
        // the rest. Entries that share a name across maps, such as "partOf", differ in that URL or
        // in the reference target inside the type list, so copying one between maps needs those
        // parts checked.
        return mapOf(
                "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
                "active" to FieldInfoMapProvider.FieldInfo("active",listOf("boolean"),0,1,0,1,false,null),
                "name" to FieldInfoMapProvider.FieldInfo("name",listOf("string"),1,1,0,1,false,null),
                "telecom" to FieldInfoMapProvider.FieldInfo("telecom",listOf("ContactPoint"),0,-1,0,-1,false,null),
                "address" to FieldInfoMapProvider.FieldInfo("address",listOf("Address"),0,-1,0,-1,false,null),
                "partOf" to FieldInfoMapProvider.FieldInfo("partOf",listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),0,1,0,1,false,null),
                "curaOrganizationType" to FieldInfoMapProvider.FieldInfo("curaOrganizationType",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/curaExternalOrganizationType"),
                "sorType" to FieldInfoMapProvider.FieldInfo("sorType",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/sorType"),
                "period" to FieldInfoMapProvider.FieldInfo("period",listOf("Period"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/period"),
                "electronicCommunication" to FieldInfoMapProvider.FieldInfo("electronicCommunication",listOf("Coding"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/electronicCommunication"),
                "organizationType" to FieldInfoMapProvider.FieldInfo("organizationType",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/externalOrganizationType"),
                "externalLastUpdatedDate" to FieldInfoMapProvider.FieldInfo("externalLastUpdatedDate",listOf("dateTime"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/externalLastUpdatedDate"),
                "ehmiGlnId" to FieldInfoMapProvider.FieldInfo("ehmiGlnId",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/ehmiGlnId"),
                "ehmiOrganizationId" to FieldInfoMapProvider.FieldInfo("ehmiOrganizationId",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraExternalOrganization/ehmiOrganizationId")
        )
    }

    /**
     * Location fields, including the nested "position" group, are kept as flat keys. A child path
     * is its parent key followed by a dot and the child name.
     */
    private fun curaLocationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // The three "position.*" children are listed before "position" itself. Only the two
        // children with four ones in their integer slots, longitude and latitude, carry 1 in the
        // third slot. Every other entry in this file has 0 there, so changing those values changes
        // what sets these two apart.
        return mapOf(
                "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
                "status" to FieldInfoMapProvider.FieldInfo("status",listOf("code"),1,1,0,1,false,null),
                "name" to FieldInfoMapProvider.FieldInfo("name",listOf("string"),0,1,0,1,false,null),
                "description" to FieldInfoMapProvider.FieldInfo("description",listOf("string"),0,1,0,1,false,null),
                "mode" to FieldInfoMapProvider.FieldInfo("mode",listOf("code"),0,1,0,1,false,null),
                "type" to FieldInfoMapProvider.FieldInfo("type",listOf("CodeableConcept"),0,1,0,1,false,null),
                "telecom" to FieldInfoMapProvider.FieldInfo("telecom",listOf("ContactPoint"),0,-1,0,-1,false,null),
                "address" to FieldInfoMapProvider.FieldInfo("address",listOf("Address"),0,1,0,1,false,null),
                "physicalType" to FieldInfoMapProvider.FieldInfo("physicalType",listOf("CodeableConcept"),0,1,0,1,false,null),
                "position.longitude" to FieldInfoMapProvider.FieldInfo("position.longitude",listOf("decimal"),1,1,1,1,false,null),
                "position.latitude" to FieldInfoMapProvider.FieldInfo("position.latitude",listOf("decimal"),1,1,1,1,false,null),
                "position.altitude" to FieldInfoMapProvider.FieldInfo("position.altitude",listOf("decimal"),0,1,0,1,false,null),
                "position" to FieldInfoMapProvider.FieldInfo("position",listOf("Position"),0,1,0,1,false,null),
                "managingOrganization" to FieldInfoMapProvider.FieldInfo("managingOrganization",listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),0,1,0,1,false,null),
                "partOf" to FieldInfoMapProvider.FieldInfo("partOf",listOf("Reference(http://curafhir.dk/p/CuraLocation)"),0,1,0,1,false,null),
                "parkingInstructions" to FieldInfoMapProvider.FieldInfo("parkingInstructions",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraLocation/parkingInstructions")
        )
    }

    /**
     * This is the largest map. Groups such as "followUpRolesConfiguration" and
     * "letterAddressingConfig" are nested several levels deep through dotted keys. For example,
     * "letterAddressingConfig.sender.display" sits under "letterAddressingConfig.sender", which
     * sits under "letterAddressingConfig". Each level has its own entry.
     */
    private fun curaOrganizationMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return mapOf(
                "identifier" to FieldInfoMapProvider.FieldInfo("identifier",listOf("Identifier"),0,-1,0,-1,false,null),
                "active" to FieldInfoMapProvider.FieldInfo("active",listOf("boolean"),0,1,0,1,false,null),
                "name" to FieldInfoMapProvider.FieldInfo("name",listOf("string"),1,1,0,1,false,null),
                "telecom" to FieldInfoMapProvider.FieldInfo("telecom",listOf("ContactPoint"),0,-1,0,-1,false,null),
                "address" to FieldInfoMapProvider.FieldInfo("address",listOf("Address"),0,1,0,-1,false,null),
                "partOf" to FieldInfoMapProvider.FieldInfo("partOf",listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),0,1,0,1,false,null),
                "externalContactPoint.officeHours" to FieldInfoMapProvider.FieldInfo("externalContactPoint.officeHours",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/externalContactPoint/officeHours"),
                "externalContactPoint.telephoneNumber" to FieldInfoMapProvider.FieldInfo("externalContactPoint.telephoneNumber",listOf("ContactPoint"),1,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/externalContactPoint/telephoneNumber"),
                "externalContactPoint" to FieldInfoMapProvider.FieldInfo("externalContactPoint",listOf(),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/externalContactPoint"),
                "property" to FieldInfoMapProvider.FieldInfo("property",listOf("code"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/property"),
                "securityCompartment" to FieldInfoMapProvider.FieldInfo("securityCompartment",listOf("Coding"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/securityCompartment"),
                "sensitive" to FieldInfoMapProvider.FieldInfo("sensitive",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/sensitive"),
                "overwriteInheritedFunctionalProfiles" to FieldInfoMapProvider.FieldInfo("overwriteInheritedFunctionalProfiles",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/overwriteInheritedFunctionalProfiles"),
                "functionalProfile" to FieldInfoMapProvider.FieldInfo("functionalProfile",listOf("code"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/functionalProfile"),
                "activityCatalogue" to FieldInfoMapProvider.FieldInfo("activityCatalogue",listOf("Coding"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/activityCatalogue"),
                "ownActivityCatalogues" to FieldInfoMapProvider.FieldInfo("ownActivityCatalogues",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/ownActivityCatalogues"),
                "Areanumber" to FieldInfoMapProvider.FieldInfo("Areanumber",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/Areanumber"),
                "Paymenttype" to FieldInfoMapProvider.FieldInfo("Paymenttype",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/Paymenttype"),
                "followUpRolesConfiguration.noFollowUpRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.noFollowUpRoles",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/noFollowUpRoles"),
                "followUpRolesConfiguration.allowedFollowUpUserRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpUserRoles",listOf("CodeableConcept"),0,-1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpUserRoles"),
                "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.practitionerRoles",listOf("Coding"),0,-1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/practitionerRoles"),
                "followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles.userRole",listOf("CodeableConcept"),1,1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles/userRole"),
                "followUpRolesConfiguration.allowedFollowUpPractitionerRoles" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration.allowedFollowUpPractitionerRoles",listOf(),0,-1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration/allowedFollowUpPractitionerRoles"),
                "followUpRolesConfiguration" to FieldInfoMapProvider.FieldInfo("followUpRolesConfiguration",listOf(),0,1,0,1,false,"http://curafhir.dk/x/followUpRolesConfiguration"),
                "letterAddressingConfig.sender.certificateFileName" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.sender.certificateFileName",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/sender/certificateFileName"),
                "letterAddressingConfig.sender.display" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.sender.display",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/sender/display"),
                "letterAddressingConfig.sender" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.sender",listOf(),0,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/sender"),
                "letterAddressingConfig.responseType" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseType",listOf("code"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseType"),
                "letterAddressingConfig.responseAddress.code" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseAddress.code",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseAddress/code"),
                "letterAddressingConfig.responseAddress.display" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseAddress.display",listOf("string"),1,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseAddress/display"),
                "letterAddressingConfig.responseAddress" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig.responseAddress",listOf(),0,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig/responseAddress"),
                "letterAddressingConfig" to FieldInfoMapProvider.FieldInfo("letterAddressingConfig",listOf(),0,1,0,1,false,"http://curafhir.dk/x/letterAddressingConfig"),
                "parkingInstructions" to FieldInfoMapProvider.FieldInfo("parkingInstructions",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/parkingInstructions"),
                "geolocation.latitude" to FieldInfoMapProvider.FieldInfo("geolocation.latitude",listOf("decimal"),1,1,0,1,false,"http://curafhir.dk/x/Geolocation/latitude"),
                "geolocation.longitude" to FieldInfoMapProvider.FieldInfo("geolocation.longitude",listOf("decimal"),1,1,0,1,false,"http://curafhir.dk/x/Geolocation/longitude"),
                "geolocation" to FieldInfoMapProvider.FieldInfo("geolocation",listOf(),0,1,0,1,false,"http://curafhir.dk/x/Geolocation"),
                "officeHours" to FieldInfoMapProvider.FieldInfo("officeHours",listOf("string"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/officeHours"),
                "kombitMountingPoint" to FieldInfoMapProvider.FieldInfo("kombitMountingPoint",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/kombitMountingPoint"),
                "supplierType" to FieldInfoMapProvider.FieldInfo("supplierType",listOf("Coding"),0,-1,0,1,false,"http://curafhir.dk/x/CuraOrganization/supplierType"),
                "allowAnswer" to FieldInfoMapProvider.FieldInfo("allowAnswer",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/allowAnswer"),
                "inheritParentOfferPortalUuidAndPNumber" to FieldInfoMapProvider.FieldInfo("inheritParentOfferPortalUuidAndPNumber",listOf("boolean"),0,1,0,1,false,"http://curafhir.dk/x/CuraOrganization/inheritParentOfferPortalUuidAndPNumber")
        )
    }
}
