/*
 * Exposes who is using the app and where: the user's role, the running platform, the organization
 * and practitioner references and codings, and a check for whether a functional profile applies.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.usercontext

import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.FunctionalProfile

interface IMultiplatformUserContext {
    val kotlinUserRole: CuraUserRole
    val currentPlatform: Platform
    val kotlinLoginOrganizationIdReference: IdReference
    val kotlinCurrentPractitionerIdReference: IdReference
    /**
     * This is a MutableList, so any holder of the context can change the security role ids in
     * place.
     */
    val kotlinPractitionerSecurityRoleIds: MutableList<String>
    val kotlinPractitionerRole: Coding

    fun hasFunctionalProfile(profile: FunctionalProfile): Boolean
}
