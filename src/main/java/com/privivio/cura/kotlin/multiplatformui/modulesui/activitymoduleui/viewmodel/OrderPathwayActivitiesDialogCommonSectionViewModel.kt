/*
 * Holds the editable values of one form section: supplier, start and follow-up details, coded
 * supplier type, municipalities, debtor and target groups. All properties are `var`, so callers
 * update one instance in place. It implements `Serializable`, so writing it with Java
 * serialization fails unless each non-null value it holds is serializable too.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityTargetGroup
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.Municipalities
import com.privivio.cura.kotlin.modules.organizationmodule.coding.valueset.VUMSocialActivitiesOfferType
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.OrganizationDTO
import java.io.Serializable
import kotlinx.datetime.LocalDate

/**
 * Only the first four properties must be passed; `startDate` is the one non-null among them.
 * Equality and `hashCode` cover all eleven properties, so changing any property changes the hash
 * of an instance already stored in a hash set or map.
 */
data class OrderPathwayActivitiesDialogCommonSectionViewModel(
    var supplier: OrganizationDTO?,
    var startDate: LocalDate,
    var followupOrganization: OrganizationDTO?,
    var followupDate: LocalDate?,
    var supplierType: CodeWithValidityDTO<VUMSocialActivitiesOfferType>? = null,
    var isSupplierTypeReadOnly: Boolean = false,
    var paymentMunicipality: CodeWithValidityDTO<Municipalities>? = null,
    var executiveMunicipality: CodeWithValidityDTO<Municipalities>? = null,
    var debtor: CodeWithValidityDTO<ValueSetDeclaration>? = null,
    var primaryTargetGroup: CodeDTO<ActivityTargetGroup>? = null,
    var otherTargetGroups: List<CodeDTO<ActivityTargetGroup>> = emptyList(),
): Serializable
