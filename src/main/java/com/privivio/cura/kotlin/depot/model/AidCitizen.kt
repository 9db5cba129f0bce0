/*
 * Models a depot citizen as a Patient entity whose own id also serves as its patient reference.
 * The data class holds an id, an identifier and optional meta information. Reading the patient
 * reference derives it from the id, and setting it replaces the id, so both always name the same
 * record. The companion supplies the resource name, id and profile required by EntityCompanion,
 * plus factories for search conditions over Patient fields.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.Serializable

@Serializable
public data class AidCitizen(
    public override var id: Id = Id.create(fhirName),
    public var identifier: Identifier,
    public override var meta: MetaInformation? = null
) : PatientAware,
    DepotEntity {
    /**
     * Derived from the entity's own id because the citizen is itself the patient.
     */
    public override fun getPatientIdReference(): IdReference? = id.idReference


    /**
     * Both timestamps just return the inherited default implementation.
     */
    public override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp
    public override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp


    /**
     * A new Reference is built on every read from the current id, so it follows later id changes.
     */
    public val reference: Reference<AidCitizen>
        get() = Reference(this.id)

    override fun setPatientIdReference(id: Id?) {
        // A null id throws rather than clearing the id, so the entity never loses its identity.
        this.id = id ?: throw PlatformServiceException("Required value of type: ${Id::class.simpleName}")
    }

    public companion object : EntityCompanion {
        public override val fhirName: String = "Patient"
        public override val fhirId: String = "AidCitizen"
        public override val fhirProfile: String = "http://curafhir.dk/p/AidCitizen"

        /**
         * Each getter creates a fresh condition on every access, so callers never share one
         * instance.
         */
        public val SP_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")
        public val SP2_ACTIVE: BooleanCondition
            get() = BooleanCondition("active")
        public val SP2_NAME: TokenCondition
            get() = TokenCondition("name")
        public val SP2_TELECOM: TokenCondition
            get() = TokenCondition("telecom")
        public val SP2_GENDER: TokenCondition
            get() = TokenCondition("gender")
        /**
         * Date fields use date-time conditions, while active and multipleBirth use boolean ones.
         */
        public val SP2_BIRTHDATE: DateTimeCondition
            get() = DateTimeCondition("birthDate")
        public val SP2_DECEASED: DateTimeCondition
            get() = DateTimeCondition("deceased")
        public val SP2_ADDRESS: TokenCondition
            get() = TokenCondition("address")
        public val SP2_MARITALSTATUS: TokenCondition
            get() = TokenCondition("maritalStatus")
        public val SP2_MULTIPLEBIRTH: BooleanCondition
            get() = BooleanCondition("multipleBirth")
        public val SP2_PHOTO: TokenCondition
            get() = TokenCondition("photo")
        public val SP2_CONTACT: TokenCondition
            get() = TokenCondition("contact")
        public val SP2_ANIMAL: TokenCondition
            get() = TokenCondition("animal")
        public val SP2_COMMUNICATION: TokenCondition
            get() = TokenCondition("communication")
        /**
         * Fields that point to other resources use reference conditions.
         */
        public val SP2_CAREPROVIDER: ReferenceCondition
            get() = ReferenceCondition("careProvider")
        public val SP2_MANAGINGORGANIZATION: ReferenceCondition
            get() = ReferenceCondition("managingOrganization")
        public val SP2_LINK: TokenCondition
            get() = TokenCondition("link")
    }
}
