package internal.sqlite

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

/**
 * Reads the files the offline client keeps beside its databases (value sets, system settings).
 * A missing file is reported as a PlatformServiceException whose cause is a FileNotFoundException.
 */
interface OfflineFileSystemInterface {
    /**
     * A caller that treats a missing file as absent must check the cause, because the exception
     * type alone does not tell it apart.
     */
    @Throws(PlatformServiceException::class)
    fun readFileAsString(location: String): String
}
