/*
 * Defines a serializable task record that is stored as a FHIR resource of type "Basic" and is
 * identified by a fixed profile coding. It also supplies the search conditions and includes used
 * to query such tasks. The constructor defaults take the companion's fhirName, so a new task gets
 * an id created for "Basic". Its code is preset to the "AidCuraSimpleTask" coding. The companion's
 * search getters build a new condition object on every access, so callers can configure one
 * without affecting another.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.depot.valuesets.AidCuraSimpleTaskStatus
import com.privivio.cura.kotlin.depot.valuesets.AidCuraSimpleTaskType
import com.privivio.cura.kotlin.depot.valuesets.AidRequestPriorityEnum
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A task to do
 **/
@Serializable
data class AidCuraSimpleTask(

    override var id: Id = Id.create(fhirName),

    val code: CodeableConcept = CodeableConcept(
        null,
        coding = listOf(Coding(null, code = "AidCuraSimpleTask", system = Uri("http://curafhir.dk/p")))
    ),

    var requester: Reference<out Entity>,

    var status: AidCuraSimpleTaskStatus,

    var type: AidCuraSimpleTaskType,

    var deadline: LocalDate? = null,

    var depotSubject: String? = null,

    var description: String? = null,

    @SerialName("for")
    var `for`: Reference<AidCitizen>? = null,

    var managingOrganization: Reference<CuraOrganization>? = null,

    var owner: Reference<CuraPractitioner>? = null,

    var practitionerRoles: List<Coding>? = null,

    var priority: AidRequestPriorityEnum? = null,

    var subject: Reference<out Entity>? = null,

    var userRole: CuraUserRole? = null,

    override var meta: MetaInformation? = null
) : DepotEntity
{
    // Routes this property to DepotEntity's own default implementation through super<DepotEntity>,
    // so its value follows whatever that interface computes from meta.
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp? get() = super<DepotEntity>.clientCreateOrServerCreateTimestamp

    // Like the creation timestamp, the update timestamp comes from DepotEntity's default
    // implementation.
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp? get() = super<DepotEntity>.clientUpdateOrServerUpdatedTimestamp

    // Built from the current id on each read. Because id is a var, reassigning it changes the
    // reference returned afterwards.
    val reference get() = Reference<AidCuraSimpleTask>(id)

    companion object : EntityCompanion {
        // Profile URL under the same base as the default coding's system, ending in the same
        // "AidCuraSimpleTask" value as fhirId.
        override val fhirProfile = "http://curafhir.dk/p/AidCuraSimpleTask"
        // Read by the constructor's default Id.create(fhirName), and matched by the "Basic:"
        // prefix on every include below.
        override val fhirName    = "Basic"
        override val fhirId      = "AidCuraSimpleTask"

        // Token search on the status field. Being a getter, it returns a new TokenCondition each
        // time.
        val SP_STATUS get() = TokenCondition("status")

        val SP2_TYPE get() = TokenCondition("type")
        val SP2_DESCRIPTION get() = StringCondition("description")
        val SP2_REQUESTER get() = ReferenceCondition("requester")
        val SP2_OWNER get() = ReferenceCondition("owner")
        // The search name "for" matches the @SerialName used for the backtick-escaped `for`
        // property.
        val SP2_FOR get() = ReferenceCondition("for")
        val SP2_USERROLE get() = TokenCondition("userRole")
        val SP2_PRACTITIONERROLES get() = TokenCondition("practitionerRoles")
        val SP2_MANAGINGORGANIZATION get() = ReferenceCondition("managingOrganization")
        val SP2_PRIORITY get() = TokenCondition("priority")
        val SP2_DEPOTSUBJECT get() = StringCondition("depotSubject")
        // Deadline is a LocalDate, yet it is searched through a date-time condition.
        val SP2_DEADLINE get() = DateTimeCondition("deadline")
        val SP2_CODE get() = StringCondition("code")
        val SP2_SUBJECT get() = ReferenceCondition("subject")
        val SP2_IDENTIFIER get() = TokenCondition("identifier")
        val SP2_AUTHOR get() = ReferenceCondition("author")
        val SP2_CREATED get() = DateTimeCondition("created")

        // Include strings take the form "ResourceType:parameter", with "Basic" as the resource
        // type. Each getter creates a new SearchInclude.
        val INCLUDE_REQUESTER get() = SearchInclude("Basic:requester")
        val INCLUDE_OWNER get() = SearchInclude("Basic:owner")
        val INCLUDE_FOR get() = SearchInclude("Basic:for")
        val INCLUDE_MANAGINGORGANIZATION get() = SearchInclude("Basic:managingOrganization")
        // Pairs with SP2_SUBJECT, which searches the same subject reference.
        val INCLUDE_SUBJECT get() = SearchInclude("Basic:subject")
    }
}
