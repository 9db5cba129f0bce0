/*
 * Declares one operation that generates MedCom messages from a TestDataGenerationInputDTO and
 * reports failure by throwing PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.medcommodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.medcommodule.testdata.dto.TestDataGenerationInputDTO

interface IMedComTestDataServiceAPI {

    /**
     * Generate medcom messages.
     */
    @Throws(PlatformServiceException::class)
    fun generateMedComMessages(dto: TestDataGenerationInputDTO)
}
