package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.Serializable

/**
 * Demographics and administrative information about a person, serialized as a FHIR Person resource.
 *
 * It holds an identifier and optionally links to other resources that concern the same person.
 * @property id The logical id of the resource.
 * @property identifier Identifier for a person within a particular scope.
 * @property link Link to a resource that concerns the same actual person.
 * @property meta The metadata about the resource.
 */
@Serializable
public data class CuraAuthenticatedPerson(
    override var id: Id = Id.create(fhirName),
    var identifier: Identifier? = null,
    var link: List<Link>? = null,
    override var meta: MetaInformation? = null
) : CoreEntity {
    /**
     * target has no default, so a Link cannot be built or deserialized without one, while id may
     * be absent. Its Entity type is left open, so a link may point at any resource kind; the
     * search include below follows these targets.
     */
    @Serializable
    public data class Link(
        override var id: String? = null,
        var target: Reference<out Entity>
    ) : BasicElement

    /**
     * Computed on every read, so the reference always follows the current id; because id is a var,
     * a reference taken before id is reassigned still points at the old id.
     */
    public val reference: Reference<CuraAuthenticatedPerson>
        get() = Reference(id)

    /**
     * FHIR names and search parameters for type CuraAuthenticatedPerson.
     */
    public companion object : EntityCompanion {
        // This identifies the profile this class conforms to. Keep it in step with fhirId when
        // renaming the profile.
        public override val fhirProfile: String = "http://curafhir.dk/p/CuraAuthenticatedPerson"
        // The resource type on the wire is Person, not the class name. The constructor's default
        // id is created from this value, so changing it changes the type of every newly created
        // id.
        public override val fhirName: String = "Person"
        // This differs from fhirName: several profiled classes can share the Person type and be
        // told apart only by this id and fhirProfile.
        public override val fhirId: String = "CuraAuthenticatedPerson"


        /**
         * An Identifier of the person
         */
        public val SP_IDENTIFIER: TokenCondition
            get() = TokenCondition("identifier")

        /**
         * Link to a resource that concerns the same person
         */
        public val SP2_LINK: TokenCondition
            get() = TokenCondition("link")

        /**
         *  	A name of a human with text, parts and usage information
         */
        public val SP2_NAME: TokenCondition
            get() = TokenCondition("name")

        /**
         * A value in a phone contact
         */
        public val SP2_TELECOM: TokenCondition
            get() = TokenCondition("telecom")

        /**
         * Gender
         */
        public val SP2_GENDER: TokenCondition
            get() = TokenCondition("gender")

        /**
         * A date, date-time or partial date (e.g. just year or year + month) as used in human communication
         */
        public val SP2_BIRTHDATE: DateTimeCondition
            get() = DateTimeCondition("birthDate")

        /**
         * An address in any kind of address/part
         */
        public val SP2_ADDRESS: TokenCondition
            get() = TokenCondition("address")

        /**
         * Image
         */
        public val SP2_PHOTO: TokenCondition
            get() = TokenCondition("photo")

        /**
         * The organization that is the custodian of the person record
         */
        public val SP2_MANAGINGORGANIZATION: ReferenceCondition
            get() = ReferenceCondition("managingOrganization")

        /**
         * This person's record is in active use
         */
        public val SP2_ACTIVE: BooleanCondition
            get() = BooleanCondition("active")

        /**
         * Target of the relationship
         */
        public val INCLUDE_LINK_TARGET: SearchInclude
            get() = SearchInclude("Person:link.target")
    }

}
