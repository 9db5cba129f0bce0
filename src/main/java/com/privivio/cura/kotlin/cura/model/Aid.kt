/*
 * Serializable record for an assistive aid with four required HMI and ISO fields, an optional id
 * and optional delivery, return, requisition and status data. Its companion supplies the FHIR
 * profile, name and id that EntityCompanion requires.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Decoding fails when hmiName, hmiNumber, isoGroup or isoGroupDescription is absent, since they
 * have no defaults; the nullable fields fall back to null.
 */
@Serializable
data class Aid (
    public override var id: String ?= null,
    public var  hmiName: String,
    public var  hmiNumber: String,
    public var  isoGroup: String,
    public var  isoGroupDescription: String,
var aidEntityId : String ? = null,
	var deliveryDate : LocalDate ? = null,
	var entityIdentifierDisplay : String ? = null,
	var hmiProductNumber : Int ? = null,
	var lastRequisitionId : String ? = null,
	var orderedEntity : com.privivio.cura.kotlin.cura.model.OrderedEntity ? = null,
	var returnDate : LocalDate ? = null,
	var status : com.privivio.cura.kotlin.valuesets.AidActivityStatus ? = null
) : BasicElement {


    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid"

        override val fhirName: String
            get() = "aid"

        /**
         * Same value as fhirName.
         */
        override val fhirId: String
            get() = "aid"

        /**
         * Both createId overrides only forward to the EntityCompanion defaults, so ids are built
         * as the interface defines.
         */
        override fun createId(value: String): Id {
            return super.createId(value)

        }


        override fun createId(first: String, second: String): Id {
            return super.createId(first, second)

        }
}

}
