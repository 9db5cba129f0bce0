/*
 * Holds a citizen's consent with required code, type, scope, status and verification, and a start
 * date. The end date is optional. Both dates are LocalDate values, so they carry no time of day.
 * Who gave the consent is described by the givenByGuardian and givenBySurrogate flags, next to
 * guardian (a CuraRelatedPerson), guardianRef (a Guardian) and surrogate. The class does not tie
 * each flag to its matching reference. The companion's conditions let a search filter by patient,
 * category, consent type, status and dates.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraRelatedPerson
import com.privivio.cura.kotlin.core.model.Guardian
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.ConsentScopeValueSet
import com.privivio.cura.kotlin.valuesets.ConsentStatusValueSet
import com.privivio.cura.kotlin.valuesets.ConsentTypeValueSet
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The CuraConsent profile, a FHIR Basic. Its fields, their types and which of them are required
 * follow CuraConsentMapper, which reads and writes them.
 */
@Serializable
data class CuraConsent(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var consentType: ConsentTypeValueSet,
    var patient: Reference<CuraCitizen>,
    var scope: ConsentScopeValueSet,
    var startDate: LocalDate,
    var status: ConsentStatusValueSet,
    var verification: Verification,
    var category: CodeableConcept? = null,
    var consentPurpose: String? = null,
    var endDate: LocalDate? = null,
    var givenByGuardian: Boolean? = null,
    var givenBySurrogate: Boolean? = null,
    var guardian: Reference<CuraRelatedPerson>? = null,
    var guardianRef: Reference<Guardian>? = null,
    var identifier: List<Identifier>? = null,
    var relatedTo: Reference<CuraRequest>? = null,
    var sourceAttachment: List<Attachment>? = null,
    var surrogate: Surrogate? = null,
    var withdrawComment: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Typed reference rebuilt from the current id on each access. It is not stored, so copy and
     * serialization ignore it.
     */
    val reference: Reference<CuraConsent> get() = Reference(id)

    /**
     * This companion declares the most search conditions of the classes here. Each condition is a
     * getter returning a new object.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraConsent"
        override val fhirName = "Basic"
        override val fhirId = "CuraConsent"

        // The SP2_ conditions use the field names of this class as parameter names (category,
        // consentType, endDate, startDate, status), while SP_PATIENT uses the patient reference.
        val SP2_CATEGORY get() = TokenCondition("category")
        val SP2_CONSENTTYPE get() = TokenCondition("consentType")
        // DateTimeCondition is used for endDate and startDate, even though the fields themselves
        // are LocalDate values.
        val SP2_ENDDATE get() = DateTimeCondition("endDate")
        val SP2_STARTDATE get() = DateTimeCondition("startDate")
        val SP2_STATUS get() = TokenCondition("status")
        // Reference condition on patient, which is the field holding the citizen here, where most
        // other classes use subject.
        val SP_PATIENT get() = ReferenceCondition("patient")
    }
}
