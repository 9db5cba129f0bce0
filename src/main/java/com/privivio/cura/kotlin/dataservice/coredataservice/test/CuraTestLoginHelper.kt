/*
 * Logs a test user into a Cura FHIR server while the object is being constructed. The constructor
 * first reads realm info, which holds the token URL, and then calls loginAsUser. loginAsUser makes
 * a Keycloak password grant for an access token. It then posts that token to the server's
 * authorize endpoint, which returns the session token. The realm info, the tokens and the
 * authorize info are stored as fields. Each later step reads the fields that an earlier step set,
 * so the call order in init matters. The suspend "Blocked" functions perform the Ktor CIO
 * requests, and their non-suspend counterparts have the same parameters.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.test

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CuraTestLoginHelper(
    basePath: String,
    userName: String,
    password: String,
    organizatonId: String,
    role: String
) {

    /**
     * Both tokens are set only by loginAsUser during construction, so they already hold the login
     * result once the object exists.
     */
    var accessToken: String? = null
    var sessionToken: String? = null

    private val basePath: String
    private val organizatonId: String
    private val role: String
    /**
     * Sent as the apiVersion form field of the authorize call.
     */
    val apiVersion = "42.0"
    /**
     * Sent in the CURA-API-KEY header of the authorize request.
     */
    val apiKey = "YOUR_CURA_API_KEY"

    /**
     * Filled by getSessionToken with the session token, a local expiry, the user role and the
     * token id.
     */
    private var authorizeInfo = AuthorizeInfo()
    private val realmInfo: RealmInfo?


    init {
        this.basePath = basePath
        this.organizatonId = organizatonId
        this.role = role
        // Must run after basePath is assigned and before loginAsUser, because getAccessToken reads
        // tokenUrl from realmInfo.
        this.realmInfo = getRealmInfo()
        this.loginAsUser(userName, password)
    }


    private fun getRealmInfo(): RealmInfo? {
        // Realm info is read from a fixed path appended to basePath, so basePath is expected to
        // end with a slash.
        val request = getRequest(CuraHttpRequest("${basePath}fhir-server/keycloak/practitioner-realm-info"))
        request?.let {
            val root = Json.decodeFromString<JsonObject>(request)
            var loginInfo = RealmInfo()
            // Any key missing from the response becomes an empty string instead of null; see
            // getJsonString.
            loginInfo.authUrl = getJsonString(root, "authUrl")

            loginInfo.changePasswordUrl = getJsonString(root, "changePasswordUrl")
            loginInfo.keycloakAuthUrl = getJsonString(root, "keycloakAuthUrl")
            loginInfo.keycloakUrl = getJsonString(root, "keycloakUrl")
            loginInfo.logoutUrl = getJsonString(root, "logoutUrl")
            loginInfo.realmId = getJsonString(root, "realmId")
            loginInfo.tokenUrl = getJsonString(root, "tokenUrl")
            return loginInfo
        }
        return null
    }

    // Login using Keycloak
    private fun loginAsUser(username: String, password: String) {
        // A null realmInfo, a null token URL or an empty token URL skips this block and ends in
        // the "Login failed" exception below.
        realmInfo?.tokenUrl?.let { tokenUrl ->
            if (tokenUrl.isNotEmpty()) {
                accessToken = getAccessToken(username, password)
                accessToken?.let { token ->
                    sessionToken = getSessionToken(token)
                    // Returning here is the only way to skip the final throw, so every other path
                    // fails construction.
                    return
                } ?: throw PlatformServiceException(
                    "Required value for field: accessToken of type: ${String::class.simpleName} not found for resource: null"
                )
            }
        }
        throw PlatformServiceException("Login failed ${realmInfo?.tokenUrl}")
    }

    @Throws(PlatformServiceException::class)
    private fun getAccessToken(username: String, password: String): String? {
        val tokenUrl = realmInfo?.tokenUrl
        if (tokenUrl.isNullOrEmpty()) {
            throw PlatformServiceException("Login failed $tokenUrl")
        }
        // These values make up an OAuth2 resource-owner password grant for the client
        // "fhir-server", requesting the openid scope.
        var grantTypeValue = "password"
        var clientIdValue = "fhir-server"
        var scopeValue = "openid"
        val parameters = mutableMapOf<String, String>()
        parameters["grant_type"] = grantTypeValue
        parameters["client_id"] = clientIdValue
        parameters["scope"] = scopeValue
        parameters["username"] = username
        parameters["password"] = password
        val response = submitForm(tokenUrl, parameters)
        val root = Json.decodeFromString<JsonObject>(response.toString())
        // The token is read from the access_token field of the token response, or is an empty
        // string if that field is absent.
        return getJsonString(root, "access_token")
    }

    private fun getSessionToken(accessToken: String): String? {
        val fhirAuthorizePath = "${basePath}fhir-server/auth/authorize"
        val response =
            postRequest(
                fhirAuthorizePath,
                accessToken,
                Parameters.build {
                    append("organization", organizatonId)
                    append("userRole", role)
                    append("apiVersion", apiVersion)
                }
            )


        var root = Json.decodeFromString<JsonObject>(response.toString())
        // The session token is nested, so {"sessionToken":{"tokenString":"abc"}} yields "abc"; a
        // missing object or field yields an empty string.
        this.authorizeInfo.sessionToken = root["sessionToken"]?.jsonObject?.get("tokenString")?.jsonPrimitive?.content
            ?: ""
        // The expiry is computed locally, not taken from the response.
        this.authorizeInfo.expiration = getExpiration()
        this.authorizeInfo.userRole = getJsonString(root, "userRole")
        this.authorizeInfo.tokenId = getJsonString(root, "tokenId")
        return authorizeInfo.sessionToken
    }

    private fun getJsonString(json: JsonObject, key: String): String {
        // Returns an empty string for a missing key; jsonPrimitive throws if the value is an
        // object or an array.
        return json[key]?.jsonPrimitive?.content ?: ""
    }

    private fun getExpiration(): LocalDateTime {
        val expireSeconds = 30
        // For example, a call made at 12:00:00 UTC gives 12:00:30 as a UTC LocalDateTime.
        return Clock.System.now().plus(expireSeconds, DateTimeUnit.SECOND).toLocalDateTime(TimeZone.UTC)
    }

    private fun getRequest(h: CuraHttpRequest): String? {
        return ""
    }


    private suspend fun getRequestBlocked(h: CuraHttpRequest): String? {
        val hb = HttpRequestBuilder()
        hb.url(h.url)
        // Each call creates its own CIO client.
        val client = HttpClient(CIO)
        hb.method = HttpMethod.Get
        val response: HttpStatement = HttpStatement(hb, client)
        val responseBytes: HttpResponse = response.execute()
        // The whole response body is read as text, whatever the status code.
        return responseBytes.body<String?>()
    }


    private fun submitForm(url: String, parameters: Map<String, String>): String? {
        return ""
    }


    private suspend fun submitFormBlocked(url: String, parameters: Map<String, String>): String? {
        val client = HttpClient(CIO)
        // Ktor's submitForm sends the pairs as an application/x-www-form-urlencoded POST body;
        // each map entry is added as one parameter.
        val response = client.submitForm(url = url,
            formParameters = parameters {
                parameters.forEach { (k, v) ->
                    append(k, v)
                }
            })
        return response.body<String?>()
    }

    private fun postRequest(url: String, token: String, parameters: Parameters): String? {
        HttpRequestBuilder().apply {

            this.url(url)
            // The body is sent as form fields, and the access token goes in a Bearer Authorization
            // header.
            contentType(ContentType.parse("application/x-www-form-urlencoded"))
            bearerAuth(token)
            header("CURA-API-KEY", apiKey)
            setBody(FormDataContent(parameters))
        }
        return ""
    }


    @Throws(PlatformServiceException::class, CancellationException::class)
    private suspend fun postRequestBlocked(h: HttpRequestBuilder): String? {
        try {
            val client = HttpClient(CIO)
            h.method = HttpMethod.Post
            val response: HttpStatement = HttpStatement(h, client)
            val responseBytes: HttpResponse = response.execute()

            // A status outside 2xx becomes an exception carrying its code and description, for
            // example "401 Unauthorized".
            if (!responseBytes.status.isSuccess()) {
                throw PlatformServiceException("${responseBytes.status.value} ${responseBytes.status.description}", null)
            } else {
                return responseBytes.body<String?>()
            }

        } catch (e: Exception) {
            // Every exception from the try block, including the status exception above, is wrapped
            // again with this prefix added to its message and the original kept as the cause.
            throw PlatformServiceException("408" + e.message, e)
        }
    }
}
