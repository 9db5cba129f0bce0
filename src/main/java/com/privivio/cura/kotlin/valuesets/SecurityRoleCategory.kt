/*
 * Lists the categories a security role can belong to and resolves a stored category code to its
 * constant, with system and URL derived from the shared id.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class SecurityRoleCategory(override val code: String): EnumCode {
    /**
     * The code is shorter than the constant name, so lookups must pass "operations_and_system".
     */
    OPERATIONS_AND_SYSTEM_USERS("operations_and_system"),
    PRACTITIONER("practitioner"),
    DEVELOPMENT("development"),
    BOOTSTRAP("bootstrap"),
    CITIZEN("citizen");

    override val id = "securityRoleCategory-valueSet"
    override val system = "http://curafhir.dk/cs/$id"
    override val url = "http://curafhir.dk/vs/$id"

    companion object
    {
        fun get(code: String?): SecurityRoleCategory?
        {
            return when(code)
            {
                null -> null
                else -> SecurityRoleCategory.entries.single { it.code == code }
            }
        }
    }
}
