package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 *  Information relevant for the provision of the aid
 */
@Serializable
data class DepotAidSupplierData(
	
    override var id: String? = null,

	var hasSupplierContract: Boolean,

	var productName: String,
	    
    var aidTechnicalData: List<DepotAidTechnicalData>? = null,
	    
    var customPrice: Double? = null,
	    
    var defaultPurchaseQuantity: Int? = null,
	    
    var discontinuedDate: LocalDate? = null,
	    
	/**  A reference to an image of the article  */
	
    
    var image: Uri? = null,
	    
	/**  The date that the supplier data was last updated  */
	
    
    var lastUpdatedDate: LocalDate? = null,
	    
	/**  The price of the product  */
	
    
    var price: Double? = null,
	    
	/**  A term or description relating to the product  */
	
    
    var productDescription: String? = null,
	    
	/**  The product number  */
	
    
    var productNumber: Int? = null,
	    
	/**  The registration date of the item  */
	
    
    var registrationDate: LocalDate? = null,
	    
	/**  An organization that supplies DepotAids  */
	
    
    var supplier: Reference<DepotAidSupplier>? = null,
	    
	/**  The number for the product as defined by the organization that sells or manufactures the product  */
	
    
    var supplierItemNumber: String? = null,
	    
	/**  A reference to the user manual for the article  */
	
    
    var userManual: Uri? = null
    
) : BasicElement
{
    // Every DepotAidSupplierData shares these FHIR identifiers through its EntityCompanion, so
    // changing any one of them changes how all instances are named, profiled and identified.
    companion object : EntityCompanion {

        /**
         * The profile URL must match the profile the FHIR server expects for this element.
         * Changing it breaks conformance with records that were already stored.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/DepotAidKind/aidSupplierData"

        /**
         * The element name is distinct from fhirId ("depotAidSupplierData" versus
         * "aidSupplierData"). The two values are not interchangeable, so keep them separate.
         */
        override val fhirName: String = "depotAidSupplierData"

        override val fhirId: String = "aidSupplierData"

    }
}
