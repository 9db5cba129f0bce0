/*
 * Mutable module-internal record of session token, role, token id and expiration, empty or null
 * until assigned.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.test

import kotlinx.datetime.LocalDateTime

internal class AuthorizeInfo {
    var sessionToken: String = ""
    var userRole: String = ""
    var tokenId: String = ""
    var expiration: LocalDateTime? = null
}
