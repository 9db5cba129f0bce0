package com.privivio.cura.kotlin.dataservice.coredataservice.test

import com.privivio.cura.kotlin.basictypes.logger.DummyMultiplatformCustomLogger
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.HttpClient
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.IInternalClient
import com.privivio.cura.kotlin.dataservice.coredataservice.locale.IMultiplatformLocaleResolver
import com.privivio.cura.kotlin.dataservice.coredataservice.locale.LocaleResolver

/**
 * Context provider for tests. Each httpClient read creates a new login helper from the
 * constructor credentials, so clients returned by separate calls do not share tokens.
 */
class CuraTestModuleContextProvider(private val basePath: String, private val userName: String, private val password: String, private val organizatonId: String, private val role:String): ModuleContextProvider {

    override val localeResolver: IMultiplatformLocaleResolver = LocaleResolver()

    override val httpClient: HttpClient
        get() = CuraTestKotlinHttpClientImpl(curaTestLoginHelper = CuraTestLoginHelper(basePath, userName, password, organizatonId, role))

    override val serverBase: String
        get() = basePath

    override val fhirServerBase: String
        get() = "${serverBase}fhir-server"

    // No internal client exists in this context. Callers always get PlatformServiceException,
    // which matches isInternal being false.
    override val internalClient: IInternalClient
        get() = throw PlatformServiceException("InternalClient not configured")

    // Every caller gets the same shared DummyMultiplatformCustomLogger object.
    override val customLogger: IMultiplatformCustomLogger
        get() = DummyMultiplatformCustomLogger

    override val isInternal: Boolean
        get() = false
}
