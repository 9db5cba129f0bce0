/*
 * Supplies a module's locale resolver, HTTP client, server base URLs and internal client from
 * constructor arguments, of which all but the locale resolver may be null. Construction never
 * fails on a missing part; httpClient and internalClient instead throw PlatformServiceException
 * when read while unset. The secondary constructors fill in a new LocaleResolver and nulls, and
 * customLogger always returns DummyMultiplatformCustomLogger.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.logger.DummyMultiplatformCustomLogger
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.HttpClient
import com.privivio.cura.kotlin.dataservice.coredataservice.http.JvmOKHttpClient
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.IInternalClient
import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.locale.LocaleResolver
import okhttp3.OkHttpClient

class JvmModuleContextProvider(
    okHttpClient: OkHttpClient?,
    serverBase: String?,
    internalClient: IInternalClient?,
    localeResolver: IMultiplatformLocaleResolver
) : ModuleContextProvider {


    constructor(
        okHttpClient: OkHttpClient?,
        serverBase: String?,
        internalClient: IInternalClient?
    ) : this(okHttpClient, serverBase, internalClient, LocaleResolver())

    constructor(
        okHttpClient: OkHttpClient,
        serverBase: String
    ) : this(okHttpClient, serverBase, null, LocaleResolver())

    constructor(
        internalClient: IInternalClient
    ) : this(null, null, internalClient, LocaleResolver())

    /**
     * A non-null serverBase gets a trailing slash if it lacks one, so fhirServerBase can append
     * directly: 'api' gives 'api/' and then 'api/fhir-server'; null gives '' and 'fhir-server'.
     */
    private val configuredServerBase = if(serverBase == null) "" else {
            if(serverBase.endsWith("/")) serverBase else "$serverBase/"
    }

    /**
     * Wraps the given OkHttpClient once at construction; null leaves httpClient unconfigured.
     */
    private val jvmOKHttpClient = if(okHttpClient == null) null else JvmOKHttpClient(okHttpClient)

    private val configuredInternalClient = internalClient

    override val localeResolver = localeResolver
    override val httpClient: HttpClient
        get() = jvmOKHttpClient ?: throw PlatformServiceException("HttpClient not configured")
    @get:Throws(PlatformServiceException::class)
    override val serverBase: String
        get() = configuredServerBase ?: throw PlatformServiceException("ServerBase not configured")
    @get:Throws(PlatformServiceException::class)
    override val fhirServerBase: String
        get() = "${serverBase}fhir-server"
    /**
     * True exactly when an internal client was given, so callers can test this before reading
     * internalClient, which throws otherwise.
     */
    override val isInternal: Boolean
        get() = configuredInternalClient != null
    @get:Throws(PlatformServiceException::class)
    override val internalClient: IInternalClient
        get() =  configuredInternalClient ?: throw PlatformServiceException("InternalClient not configured")
    override val customLogger: IMultiplatformCustomLogger
        get() = DummyMultiplatformCustomLogger
}
