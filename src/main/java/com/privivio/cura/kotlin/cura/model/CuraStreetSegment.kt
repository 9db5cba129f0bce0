/*
 * Models a street segment as a FHIR Location resource under a custom profile, with its address,
 * house-number distribution and optional municipality-part and quarter codings. The companion
 * gives the profile URL, resource name and id that the entity framework reads, and builds search
 * conditions over this resource's element paths. A new instance gets an id generated from the
 * companion's resource name unless one is passed in, and getReference wraps whatever id the
 * instance holds when it is called.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.HouseNumberDistributionValueSet
import kotlinx.serialization.Serializable

/**
 * kotlinx serialization generates a serializer for every constructor property, including the
 * defaulted id and meta.
 */
@Serializable
data class CuraStreetSegment(
    override var id: Id = Id.create(fhirName),
    var address: CuraAddress,
    var houseNumberDistrubution: HouseNumberDistributionValueSet,
    var houseNumber: List<String>? = null,
    var partOfMunicipality: Coding? = null,
    var quarter: Coding? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    companion object: EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/p/CuraStreetSegment"
        /**
         * The constructor's default id is created from this name, so a new segment's id is based
         * on "Location", not on fhirId.
         */
        override val fhirName = "Location"
        override val fhirId = "CuraStreetSegment"
        /**
         * Each condition is a getter, so every access builds a new condition over the quoted
         * element path rather than sharing one instance.
         */
        val SP_ADDRESS_POSTALCODE get() =  StringCondition("address.postalCode")
        val SP_ADDRESS_STREETCODE get() =  TokenCondition("address.streetCode")
        val SP_ADDRESS_MUNICIPALITYCODE get() =  TokenCondition("address.municipalityCode")
        val SP_PARTOFMUNICIPALITY get() =  TokenCondition("partOfMunicipality")
        val SP_QUARTER get() =  TokenCondition("quarter")
        val SP2_HOUSENUMBER get() =  StringCondition("houseNumber")
        val SP2_HOUSENUMBERDISTRUBUTION get() =  TokenCondition("houseNumberDistrubution")
        val SP2_ADDRESS get() =  TokenCondition("address")

        //From the location resource
        val SP2_IDENTIFIER get() =  TokenCondition("identifier")
        val SP2_STATUS get() =  TokenCondition("status")
        val SP2_NAME get() =  StringCondition("name")
        val SP2_DESCRIPTION get() =  StringCondition("description")
        val SP2_MODE get() =  TokenCondition("mode")
        val SP2_TYPE get() =  TokenCondition("type")
        val SP2_TELECOM get() =  TokenCondition("telecom")
        val SP2_PHYSICALTYPE get() =  StringCondition("physicalType")
        val SP2_POSITION get() =  TokenCondition("position")
        val SP2_MANAGINGORGANIZATION get() =  ReferenceCondition("managingOrganization")
        val SP2_PARTOF get() =  ReferenceCondition("partOf")

    }

    /**
     * Uses the id held at call time, so a later reassignment of id does not alter references
     * already built.
     */
    fun getReference() = Reference<CuraStreetSegment>(id)
}
