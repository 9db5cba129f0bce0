/*
 * Mutable holder for realm identifiers and endpoint URLs, each defaulting to an empty string until
 * assigned.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.test

@Suppress("UNUSED_VARIABLE")
internal class RealmInfo {
    var realmId:String = ""
    var authUrl:String  = ""
    var keycloakAuthUrl:String  = ""
    var keycloakUrl:String = ""
    var changePasswordUrl:String = ""
    var tokenUrl:String = ""
    var logoutUrl:String = ""
}
