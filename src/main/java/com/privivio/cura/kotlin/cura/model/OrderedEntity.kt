/*
 * Serializable model for an ordered entity, holding its display and id strings and an optional
 * adjustment description. Its companion serves as an EntityCompanion and supplies the FHIR profile
 * url, name and id key for this element.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class OrderedEntity(
   override var id: String? = null,
   var displayString: String,
   var idString: String,
   var orderedEntityAdjustmentDescription: String? = null  ) : BasicElement {
   companion object : EntityCompanion {
      override val fhirProfile: String = "http://curafhir.dk/x/CuraGrantedProcedureRequest/aid/orderedEntity"
      override val fhirName: String = "orderedEntity"
      override val fhirId: String = "orderedEntity"
      /**
       * Both createId overrides only delegate to the EntityCompanion defaults, so ids are built
       * exactly as the interface builds them.
       */
      override fun createId(value: String): Id {
         return super.createId(value)
      }

      override fun createId(fhirId: String, id: String): Id {
         return super.createId(fhirId, id)
      }
   }
}
