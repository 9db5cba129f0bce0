/*
 * Exposes dependencies drawn from a module context provider.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.http.HttpClient

class CoreDI(val moduleContextProvider: ModuleContextProvider) {

    /**
     * Re-read from the provider on each access, not cached.
     */
    val httpClient: HttpClient
        get() = moduleContextProvider.httpClient

}
