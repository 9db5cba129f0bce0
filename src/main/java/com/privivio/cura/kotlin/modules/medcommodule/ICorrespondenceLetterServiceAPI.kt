/*
 * Declares how a citizen's correspondence letters are listed as a MedComMessageListDTO and how one
 * is deleted; every method may throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.medcommodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListDTO
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType
import kotlinx.datetime.LocalDate

interface ICorrespondenceLetterServiceAPI {
    /**
     * The four listing overloads differ only in whether a fromDate, an alwaysOnline flag or both
     * are passed; any default for an omitted argument is left to the implementation.
     */
    @Throws(PlatformServiceException::class)
    fun getCorrespondenceLetterList(citizenId: Id): MedComMessageListDTO
    @Throws(PlatformServiceException::class)
    fun getCorrespondenceLetterList(citizenId: Id, fromDate: LocalDate): MedComMessageListDTO
    @Throws(PlatformServiceException::class)
    fun getCorrespondenceLetterList(citizenId: Id, fromDate: LocalDate, alwaysOnline: Boolean): MedComMessageListDTO
    @Throws(PlatformServiceException::class)
    fun getCorrespondenceLetterList(citizenId: Id, alwaysOnline: Boolean): MedComMessageListDTO
    /**
     * Deleting needs the message type as well as the message id and the owning citizen's id.
     */
    @Throws(PlatformServiceException::class)
    fun deleteCorrespondenceLetter(citizenId: Id, messageId: Id, messageType: MedComMessageType)
}
