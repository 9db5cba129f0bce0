/*
 * Declares one call that returns the print label text for a medication administration within an
 * organization.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Label text for printing a medication administration.
 */
interface ILegacyMedicationPrintServiceAPI {
    @Throws(PlatformServiceException::class)
    fun getLabelForPrint(medicationAdministrationId: Id, organizationId: Id): String
}
