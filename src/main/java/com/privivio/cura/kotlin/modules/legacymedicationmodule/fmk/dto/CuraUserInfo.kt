/*
 * Holds one user's identity and role data, serializable through both kotlinx.serialization and
 * Java serialization.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.fmk.dto

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding can omit keys: missing strings become empty and
 * missing optional fields null.
 */
@Serializable
data class CuraUserInfo(val username: String = "",
                        val cpr: String = "",
                        val givenName: String = "",
                        val surName: String = "",
                        val email: String? = null,
                        val role: String = "",
                        val authorizationCode: String? = null,
                        val occupation: String? = null) : java.io.Serializable
