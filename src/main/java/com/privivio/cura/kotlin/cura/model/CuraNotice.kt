package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Stored as the generic resource type named by fhirName; the fixed code coding marks a resource as
 * a notice, and a new id is created from fhirName unless one is given.
 */
@Serializable
public data class CuraNotice(
    override var id: Id = Id.create(fhirName),
    /** Whether this notice is active. */
    var active: Boolean,
    /** The kind of notice that this is (CuraNotice). */
    val code: CodeableConcept = CodeableConcept(
        null,
        listOf(Coding(null, "CuraNotice", null,
        Uri("http://curafhir.dk/p")
        )
        , )),
    /** The practitioner who created the Notice. */
    var creator: Reference<CuraPractitioner>,
    /** Last date of the notice. */
    var endDate: LocalDate,
    /** What the notice is about. */
    var message: String,
    /** A list of organizations to display this notice on. */
    var organization: List<Reference<CuraOrganization>>,
    /** True, if sub organizations should also see this notice. */
    var postInSubOrganizations: Boolean,
    /** First date of the notice. */
    var startDate: LocalDate,
    /** Title of the notice. */
    var title: String,
    /** True, if the notice is prioritized. */
    var important: Boolean? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {


    /**
     * Returns the CuraEntity default unchanged.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    /**
     * Returns the CuraEntity default unchanged; null is passed through when that default gives
     * null.
     */
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * A new Reference is built from the current id on every read, so it follows any later
     * reassignment of id.
     */
    val reference: Reference<CuraNotice>
        get() {
            return Reference(id)
        }

    /**
     * Every search and include property is a getter, so each read returns a new condition object
     * rather than a shared instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraNotice"
        /**
         * Drives both the default id and the "Basic:" prefix of the include strings below, so
         * these must change together.
         */
        override val fhirName = "Basic"
        /**
         * Matches the "CuraNotice" code in the default coding and the last segment of fhirProfile.
         */
        override val fhirId = "CuraNotice"

        /** Search for CuraNotice where Creator has reference X */
        val SP_CREATOR get() = ReferenceCondition("creator")
        /** Search for CuraNotice where Title contains X */
        val SP2_TITLE get() = StringCondition("title")
        /** Search for CuraNotice where Message contains X */
        val SP2_MESSAGE get() = StringCondition("message")
        /** Search for CuraNotice where Organizations has reference X */
        val SP2_ORGANIZATION get() = ReferenceCondition("organization")
        /** Search for CuraNotice where StartDate matches X */
        val SP2_STARTDATE get() = DateTimeCondition("startDate")
        /** Search for CuraNotice where EndDate matches X */
        val SP2_ENDDATE get() = DateTimeCondition("endDate")
        /** Search for CuraNotice where PostInSubOrganizations is set to X */
        val SP2_POSTINSUBORGANIZATIONS get() = BooleanCondition("postInSubOrganizations")
        /** Search for CuraNotice where Active is set to X */
        val SP2_ACTIVE get() = BooleanCondition("active")
        /** Search for CuraNotice where Important is set to X */
        val SP2_IMPORTANT get() = BooleanCondition("important")
        /** Search for CuraNotice by Code */
        val SP2_CODE get() = StringCondition("code")
        /** Search for CuraNotice that has this Identifier */
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        /** Search for CuraNotice where Subject has reference X */
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        /** Search for CuraNotice where Author has reference X */
        val SP2_AUTHOR get() = ReferenceCondition("author")
        /** Search for CuraNotice where it was Created X */
        val SP2_CREATED get() = DateTimeCondition("created")
        /** Search for CuraNotice where Organizations has reference X */
        val SP_ORGANIZATION get() = ReferenceCondition("organization")
        /** Search for CuraNotice where Active is set to X */
        val SP_ACTIVE get() = BooleanCondition("active")
        /** Search for CuraNotice where EndDate matches X */
        val SP_ENDDATE get() = DateTimeCondition("endDate")

        /** Inclusion of the CuraPractitioner referenced as Creator */
        val INCLUDE_CREATOR get() = SearchInclude("Basic:creator")
        /** Inclusion of the CuraOrganizations referenced as Organization */
        val INCLUDE_ORGANIZATION get() = SearchInclude("Basic:organization")
    }

}
