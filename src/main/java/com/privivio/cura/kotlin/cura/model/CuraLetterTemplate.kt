/*
 * Models a letter template as a serializable entity whose document body is held as Base64Binary,
 * together with its content type and category and an optional name, owning organization, validity
 * period and metadata. The companion supplies the FHIR profile, resource name and identifier for
 * this entity type. It also has getters that build search conditions and an organization include
 * for querying templates. The resource name seeds the default id and prefixes the include, so
 * changing it affects both.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.CodeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.LetterTemplateCategoryValueSet
import kotlinx.serialization.Serializable

@Serializable
public data class CuraLetterTemplate(
  override var id: Id = Id.create(fhirName),
  var content: Base64Binary,
  var contentType: String,
  var templateCategory: LetterTemplateCategoryValueSet,
  var name: String? = null,
  var organization: Reference<CuraOrganization>? = null,
  var period: Period? = null,
  override var meta: MetaInformation? = null
) : CuraEntity {
  /**
   * Returns the CuraEntity default unchanged, and the update timestamp below does the same.
   */
  override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
    get() {
      return super.clientCreateOrServerCreateTimestamp
    }
  override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
    get() {
      return super.clientUpdateOrServerUpdatedTimestamp
    }

  /**
   * Built anew on each read from the current id, so reassigning id changes any reference taken
   * afterwards.
   */
  val reference: Reference<CuraLetterTemplate>
    get() = Reference(id)

  public companion object: EntityCompanion {
    override val fhirProfile: String = "http://curafhir.dk/p/CuraLetterTemplate"

    override val fhirName: String = "Binary"

    override val fhirId: String = "CuraLetterTemplate"

    // Each inline getter makes a fresh condition naming one search parameter, and nothing is
    // cached between calls.
    val SP2_NAME: StringCondition
      inline get() = StringCondition("name")

    val SP2_TEMPLATECATEGORY: TokenCondition
      inline get() = TokenCondition("templateCategory")

    val SP2_ORGANIZATION: ReferenceCondition
      inline get() = ReferenceCondition("organization")

    val SP2_PERIOD: TokenCondition
      inline get() = TokenCondition("period")

    val SP2_CONTENTTYPE: CodeCondition
      inline get() = CodeCondition("contentType")

    val SP2_CONTENT: TokenCondition
      inline get() = TokenCondition("content")

    val INCLUDE_ORGANIZATION: SearchInclude
      // With fhirName set to "Binary", this yields the include string "Binary:organization".
      inline get() = SearchInclude("${fhirName}:organization")
  }
}
