/*
 * Finds the identifier with the SOR system and turns its value into an Id for an external
 * organization. A null list or no matching identifier yields null.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization

class SORHelper {
    companion object {
        fun getSORId(identifiers: List<Identifier>?): Id? {
            identifiers?.find { it.system == "http://sor/sorcode" }?.let { identifier ->
                if (!identifier.value.startsWith("ext_")) {
                    identifier.value = "ext_" + identifier.value
                }
                return Id(
                    CuraExternalOrganization.fhirName,
                    identifier.value,
                    null
                )
            }
            return null
        }
    }
}
