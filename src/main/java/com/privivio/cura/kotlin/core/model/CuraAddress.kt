/*
 * An address value embedded in other entities, such as the related-person types, not stored on its
 * own. It is a BasicElement with a plain String id, so it has no meta and no typed reference.
 * Every field is nullable with a null default, so CuraAddress() is a valid empty address.
 * municipalityCode, partOfMunicipality and streetCode are Codings; coLine is free text.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.AddressTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.AddressUseEnum
import kotlinx.serialization.Serializable

/**
 * A FHIR Address with the Cura extensions coLine, municipalityCode, partOfMunicipality and
 * streetCode. All fields are optional.
 */
@Serializable
public data class CuraAddress(
  override var id: String? = null,
  public var city: String? = null,
  public var coLine: String? = null,
  public var country: String? = null,
  public var district: String? = null,
  public var line: List<String>? = null,
  public var municipalityCode: Coding? = null,
  public var partOfMunicipality: Coding? = null,
  public var period: Period? = null,
  public var postalCode: String? = null,
  public var state: String? = null,
  public var streetCode: Coding? = null,
  public var text: String? = null,
  public var type: AddressTypeEnum? = null,
  public var use: AddressUseEnum? = null,
) : BasicElement {
  public companion object : EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/p/CuraAddress"

    /**
     * Address is the FHIR data type of the element, not a resource type.
     */
    override val fhirName: String = "Address"

    override val fhirId: String = "CuraAddress"
  }
}
