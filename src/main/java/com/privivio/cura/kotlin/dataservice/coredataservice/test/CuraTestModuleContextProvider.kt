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
 * Context provider for tests. Each getHttpClient call creates a new login helper from the
 * constructor credentials, so clients returned by separate calls do not share tokens.
 */
class CuraTestModuleContextProvider(private val basePath: String, private val userName: String, private val password: String, private val organizatonId: String, private val role:String): ModuleContextProvider {

    private val localeResolver: IMultiplatformLocaleResolver = LocaleResolver()

    override fun getHttpClient(): HttpClient {
        return CuraTestKotlinHttpClientImpl(curaTestLoginHelper = CuraTestLoginHelper(basePath, userName, password, organizatonId, role))
    }

    override fun getServerBase(): String {
        return basePath
    }

    override fun getInternalClient(): IInternalClient {
        // No internal client exists in this context. Callers always get PlatformServiceException,
        // which matches isInternal returning false.
        throw PlatformServiceException("InternalClient not configured")
    }

    override fun getLocaleResolver(): IMultiplatformLocaleResolver {
        return localeResolver
    }

    override fun getCustomLogger(): IMultiplatformCustomLogger {
        // Every caller gets the same shared DummyMultiplatformCustomLogger object.
        return DummyMultiplatformCustomLogger
    }

    override fun isInternal(): Boolean {
        return false
    }
}
