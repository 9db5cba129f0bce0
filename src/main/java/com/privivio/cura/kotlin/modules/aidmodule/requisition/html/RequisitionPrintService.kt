/*
 * Renders one requisition as a complete HTML page string. generate first fetches a
 * RequisitionPrintDTO through the subclass's getRequisitionPrintDTO. It then streams the page into
 * a string, inlining a stylesheet read from resources into the head and letting the DTO's generate
 * extension fill the body. Subclasses supply only the data lookup; the page structure and styling
 * stay here.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.resource.ResourceReader
import com.privivio.cura.kotlin.modules.aidmodule.AidResourceManager
import com.privivio.cura.kotlin.modules.aidmodule.IRequisitionPrintServiceAPI
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.RequisitionPrintDTO
import com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto.generate

import kotlinx.html.body
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.stream.appendHTML
import kotlinx.html.style
import kotlinx.html.unsafe

abstract class RequisitionPrintService(
    private val resourceManager: AidResourceManager
) : IRequisitionPrintServiceAPI {

    @Throws(PlatformServiceException::class)
    override fun generate(requisitionId: Id): String {
        // The data is fetched before any HTML is written, so a PlatformServiceException from the
        // lookup propagates before any page text exists.
        val requisitionPrintDTO = getRequisitionPrintDTO(requisitionId)
        return buildString {
            appendHTML().html {
                head {
                    // raw writes the stylesheet text unescaped so CSS characters such as > are
                    // kept, and type = null leaves the type attribute off the style tag.
                    style(type = null) { unsafe { raw(getStyles()) } }
                }
                body {
                    requisitionPrintDTO.generate(this, resourceManager)
                }
            }
        }
    }

    /**
     * The stylesheet is read again on each generate call, with the runtime subclass passed as the
     * class argument.
     */
    private fun getStyles(): String =
        ResourceReader().readFileAsString("styles/requisition_print_style.css", this::class)

    @Throws(PlatformServiceException::class)
    abstract fun getRequisitionPrintDTO(requisitionId: Id): RequisitionPrintDTO
}
