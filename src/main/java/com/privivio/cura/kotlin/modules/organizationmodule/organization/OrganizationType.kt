/*
 * Serializable two-value kind held by OrganizationTypes as its organizationType.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization

import java.io.Serializable

enum class OrganizationType : Serializable {
    CURA_ORGANIZATION,
    COMBINED_ORGANIZATION
}
