/*
 * Enumerates five user types, from PRACTITIONER to SERVICE_ACCOUNT.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.user

enum class UserTypeEnum {
    PRACTITIONER,
    CITIZEN,
    RELATED_PERSON,
    DELEGATED_PERSON,
    SERVICE_ACCOUNT
}
