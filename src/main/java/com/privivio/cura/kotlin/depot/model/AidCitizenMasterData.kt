/*
 * Holds a citizen's master data (address, identifier, name, optional address-protection period and
 * contact point) as a serializable depot entity stored under the FHIR Patient resource. Its id
 * doubles as the patient reference: reading it returns the id's reference, and setting it replaces
 * the id itself.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import kotlinx.serialization.Serializable

/** POJO for stamdata*/
@Serializable
data class AidCitizenMasterData(

    override var id: Id = Id.create(fhirName),
    var address: CuraAddress,
    var identifier: Identifier,
    var name: HumanName,
    var addressProtection: Period? = null,
    var telecom: CuraContactPoint? = null,
    override var meta: MetaInformation? = null,
) : PatientAware, DepotEntity {

    override val clientCreateOrServerCreateTimestamp
        get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp
        get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Built fresh from the current id on each access, so it follows any later change made through
     * setPatientIdReference.
     */
    val reference get() = Reference<AidCitizenMasterData>(id)

    /**
     * The default id in the constructor is created from this fhirName, so new instances get
     * Patient-typed ids.
     */
    companion object: EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/AidCitizenMasterData"
        override val fhirName = "Patient"
        override val fhirId = "AidCitizenMasterData"
    }
    /**
     * Reads the entity's own id, so this reference and the entity's identity cannot diverge.
     */
    override fun getPatientIdReference(): IdReference = id.idReference

    // The patient reference of master data is the entity's own id
    @Throws(PlatformServiceException::class)
    override fun setPatientIdReference(id: Id?) {
        // A null id throws a PlatformServiceException naming the Id type and leaves the current id
        // unchanged.
        this.id = id ?: throw PlatformServiceException("Required value of type: " + Id::class.simpleName)
    }
}
