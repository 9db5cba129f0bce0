package taldavan

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import kotlin.Pair
import kotlin.reflect.KClass

/**
 * Runs named queries and services on the data service; every call may throw
 * PlatformServiceException.
 */
interface ITaldaVanService {
    /**
     * Function for running a named query
     *
     * @param [queryName] The name of the CQL query
     * @param [searchClass] The entity class to use for searching
     * @param [returnClass] The return class to use for searching
     * @param [parameters] Vararg list of QueryParameter
     * @returns [returnClass] The given type
     */
    @Throws(PlatformServiceException::class)
    fun <T : Entity, U : Entity> performQuerySearch(
        queryName: String,
        searchClass: KClass<T>,
        returnClass: KClass<U>,
        vararg parameters: QueryParameter
    ): U

    /**
     * Function for running a named query
     *
     * @param [queryName] The name of the CQL query
     * @param [searchClass] The entity class to use for searching
     * @param [includes] The entities to include in the search
     * @param [parameters] Vararg list of QueryParameter
     * @return [List] A list of results of the given type
     */
    @Throws(PlatformServiceException::class)
    fun <T : Entity> performQuerySearchWithIncludes(
        queryName: String,
        searchClass: KClass<T>,
        includes: List<SearchInclude>,
        vararg parameters: QueryParameter
    ): List<T>

    /**
     * Function for running a named service which needs to manage response profiling.
     *
     * @param [url] The url of the named service
     * @param [parameters] Vararg list of parameters
     */
    @Throws(PlatformServiceException::class)
    fun performNamedService(url: String, vararg parameters: Pair<String, String>): String
}
