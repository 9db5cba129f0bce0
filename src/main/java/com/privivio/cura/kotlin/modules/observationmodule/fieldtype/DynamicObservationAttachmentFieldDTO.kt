/*
 * Holds an attachment's metadata in separate fields and shows it as the title followed by a
 * readable file size. setFieldValue copies title, url, content type and size from an Attachment
 * and also stores the title as the field value. getValue builds a new Attachment from those fields
 * with null as its first argument. asString joins the title with the size text from getFileSize,
 * which uses the Float extension below for its MB decimals.
 */
package com.privivio.cura.kotlin.modules.observationmodule.fieldtype

import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Attachment
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToInt

@Suppress("MagicNumber")
class DynamicObservationAttachmentFieldDTO(
) : DynamicObservationFieldDTO<String, Attachment>(InputType.Attachment) {

    var title: String? = null
    var url: Uri? = null
    var contentType: String? = null
    var size: UInt? = null

    override fun setFieldValue(value: Attachment?) {
        title = value?.title
        url = value?.url
        contentType = value?.contentType
        this.value = value?.title
        size = value?.size
    }

    fun getValue(): Attachment {
        return Attachment(
            null,
            contentType = contentType,
            size = size,
            title = title,
            url = url
        )
    }

    override fun asString(): String {
        return "$title (${getFileSize()})"
    }

    private fun getFileSize(): String {
        //Calculate input in KB
        val valueInKb = size?.toDouble() ?: return ""
        val numberOfDecimals = 1
        // The size is taken as bytes and rounded to whole KB; for example 1572864 bytes gives 1536
        // KB, which is not under 1024, so it becomes 1.5 and is shown as 1.5 MB. A null size
        // returns an empty size text, giving "title ()".
        val valueInKbRounded = round(valueInKb / 1024)

        // if less than 1 MB
        if (valueInKbRounded < 1024) {
            return "${valueInKbRounded.toInt()} KB"
        }

        // If bigger than 1 MB
        val valueInMb = valueInKbRounded / 1024
        val valueInMbRounded = valueInMb.toFloat().toString(numberOfDecimals.toInt())
        return "$valueInMbRounded  MB"
    }

    fun Float.toString(numDigitsAfterDot: Int): String {
        // Round once so that a carry moves into the whole part
        val factor = 10.0.pow(numDigitsAfterDot).toInt()
        // Example: 1.96 with one digit scales to 19.6, rounds to 20, and prints as 2.0 rather than
        // 1.10.
        val scaled = (this * factor).roundToInt()
        return (scaled / factor).toString() + "." +
                (scaled % factor).toString().padStart(numDigitsAfterDot, '0')
    }

}
