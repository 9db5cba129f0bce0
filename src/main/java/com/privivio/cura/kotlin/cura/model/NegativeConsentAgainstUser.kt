/*
 * Models the consent record as a data class whose required fields are
 * citizenInformedOfConsequences, negativeConsentPurpose, negativeConsentVerification, patient,
 * practitioner, startDate and status. The end date, guardian and surrogate details, withdraw
 * comment, attachments and meta default to null. code is a val, so it can't be reassigned after
 * construction; it defaults to the marker coding, but NegativeConsentAgainstUserMapper passes in
 * whatever code the JSON holds. reference wraps the current id, and the companion's fhirName is
 * what the default id is created from.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.Guardian
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.valuesets.ConsentStatusValueSet
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * A citizen's negative consent against one practitioner: the practitioner may not see the
 * citizen's record while the consent is active. A FHIR Basic resource; the default code marks it
 * as a NegativeConsentAgainstUser, and every other field is an extension under
 * http://curafhir.dk/x/NegativeConsentAgainstUser/.
 */
@Serializable
data class NegativeConsentAgainstUser(
    override var id: Id = Id.create(fhirName),
    val code: CodeableConcept = CodeableConcept(
        null,
        coding = listOf(Coding(null, system = Uri("http://curafhir.dk/p"), code = "NegativeConsentAgainstUser"))
    ),
    var citizenInformedOfConsequences: Boolean,
    var negativeConsentPurpose: String,
    var negativeConsentVerification: NegativeConsentVerification,
    var patient: Reference<CuraCitizen>,
    var practitioner: Reference<CuraPractitioner>,
    var startDate: LocalDate,
    var status: ConsentStatusValueSet,
    var endDate: LocalDate? = null,
    var givenByGuardian: Boolean? = null,
    var givenBySurrogate: Boolean? = null,
    var negativeConsentGuardianRef: Reference<Guardian>? = null,
    var negativeConsentReason: String? = null,
    var negativeConsentSurrogate: NegativeConsentSurrogate? = null,
    var negativeConsentWithdrawComment: String? = null,
    var sourceAttachment: List<Attachment>? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Derived from id on each read and not serialized, as it has no backing field.
     */
    val reference: Reference<NegativeConsentAgainstUser> get() = Reference(id)

    /**
     * fhirProfile is the profile the mapper always writes first in meta.profile and passes to
     * getMetaInformation when reading.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/NegativeConsentAgainstUser"
        override val fhirName = "Basic"
        override val fhirId = "NegativeConsentAgainstUser"
    }
}
