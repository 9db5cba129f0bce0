/*
 * Classifies entities as master data, either by a main profile string or by the type prefix of a
 * reference id, comparing against fixed lists of model companions. The two lists differ: the
 * profile check accepts nine profiles, including CuraValueSet and CuraSecurityRole. The reference
 * check accepts seven names, including ValueSet but not CuraValueSet or CuraSecurityRole.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.core.model.CuraConceptMap
import com.privivio.cura.kotlin.core.model.CuraDynamicObservationStructureDefinition
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraSecurityRole
import com.privivio.cura.kotlin.core.model.CuraValueSet
import com.privivio.cura.kotlin.core.model.ValueSet
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.MasterDataTypeProvider

internal class CoreMasterDataTypeProvider : MasterDataTypeProvider {
    /**
     * Uses exact, case-sensitive equality against each companion's fhirProfile; any other profile,
     * including an empty one, returns false.
     */
    public override fun isMasterDataEntityFromMainProfile(mainProfile: String): Boolean {
        if (mainProfile == CuraConceptMap.fhirProfile) {
            return true
        } else if (mainProfile == CuraValueSet.fhirProfile) {
            return true
        } else if (mainProfile == CuraOrganization.fhirProfile) {
            return true
        } else if (mainProfile == CuraExternalOrganization.fhirProfile) {
            return true
        } else if (mainProfile == CuraPractitioner.fhirProfile) {
            return true
        } else if (mainProfile == CuraDynamicObservationStructureDefinition.fhirProfile) {
            return true
        } else if (mainProfile == ValueSet.fhirProfile) {
            return true
        } else if (mainProfile == CuraSecurityRole.fhirProfile) {
            return true
        } else if (mainProfile == CuraLocation.fhirProfile) {
            return true
        }
        return false
    }

    public override fun isMasterDataReferenceConfigurationType(id: String): Boolean {
        // Only the text before the first "/" is compared, e.g. "T/42/_history/3" is checked as
        // "T"; an id with no slash is compared whole.
        val referenceType = id.split("/").firstOrNull() ?: throw PlatformServiceException("Cannot find type in id: $id")
        // Matches against each companion's fhirName; an unknown prefix returns false.
        when (referenceType) {
            CuraConceptMap.fhirName -> return true
            ValueSet.fhirName -> return true
            CuraOrganization.fhirName -> return true
            CuraExternalOrganization.fhirName -> return true
            CuraPractitioner.fhirName -> return true
            CuraDynamicObservationStructureDefinition.fhirName -> return true
            CuraLocation.fhirName -> return true
            else -> return false
        }
    }
}
