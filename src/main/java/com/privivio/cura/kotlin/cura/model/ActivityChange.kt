package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ActivityChangeTypeValueSet
import com.privivio.cura.kotlin.valuesets.ActivityRateUnitEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Proposed changes to an existing activity definition
 */
@Serializable
data class ActivityChange @Suppress("DuplicatedCode") constructor(
    /**
     * The identity of the Activity Change
     */
    override var id: String? = null,
    /**
     * The activity code associated with the change request
     */
    var activityCode: Coding,
    /**
     * The type of the change request
     */
    var changeType: ActivityChangeTypeValueSet,
    /**
     * The activity rate target associated with the activity change request
     */
    var activityRate: Reference<CuraActivityRate>? = null,
    /**
     * Amount types associated with the change request
     */
    var amountType: List<AmountType>? = null,
    /**
     * The calculation end date of the change request
     */
    var calculationEndDate: LocalDate? = null,
    /**
     * The calculation start date of the change request
     */
    var calculationStartDate: LocalDate? = null,
    /**
     * Decisive factors associated with the change request
     */
    var decisiveFactor: List<Coding>? = null,
    /**
     * The end date of the activity
     */
    var endDate: LocalDate? = null,
    /**
     * Description of the external supplier
     */
    var externalSupplierDescription: String? = null,
    /**
     * The price of the activity
     */
    var price: Double? = null,
    /**
     * The primary target group associated with the change request
     */
    var primaryTargetGroup: Coding? = null,
    /**
     * The rate associated with the change request
     */
    var rate: Double? = null,
    /**
     * The title of the rate
     */
    var rateTitle: String? = null,
    /**
     * A unit of measurement for a specific activity rate
     */
    var rateUnit: ActivityRateUnitEnum? = null,
    /**
     * The start date of the activity
     */
    var startDate: LocalDate? = null,
    /**
     * The supplier organization
     */
    var supplier: Reference<CuraOrganization>? = null,
    /**
     * Link to external supplier
     */
    var supplierLink: String? = null,
    /**
     * The supplier type
     */
    var supplierType: Coding? = null,
    /**
     * Additional target groups
     */
    var targetGroup: List<Coding>? = null,
    /**
     * The name of the activity variant
     */
    var variant: String? = null,
) : BasicElement {
    /**
     * The companion implements EntityCompanion, so the mapping metadata for this type is reached
     * through the class name alone, with no ActivityChange instance needed.
     */
    companion object : EntityCompanion {
        /**
         * The last path segment of this profile URL is the same "activityChange" string used for
         * fhirName and fhirId, so a rename should update all three together to keep them
         * consistent.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange"
        /**
         * This matches the final segment of fhirProfile, and here it is the same value as fhirId.
         */
        override val fhirName: String = "activityChange"
        /**
         * The value equals fhirName, but it is a separate override, so the two can only diverge if
         * one is edited without the other.
         */
        override val fhirId: String = "activityChange"
    }
}
