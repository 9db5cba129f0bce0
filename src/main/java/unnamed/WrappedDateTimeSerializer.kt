/*
 * Encodes LocalDateTime like the library default. Decoding accepts either a plain JSON string or
 * an object holding that string under a value key, and both shapes go through LocalDateTime.parse.
 */
package unnamed

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object WrappedDateTimeSerializer : KSerializer<LocalDateTime> {
    private val default = LocalDateTime.serializer()
    override val descriptor: SerialDescriptor = default.descriptor
    override fun deserialize(decoder: Decoder): LocalDateTime {
        // Only JSON input works, because the raw element must be inspected to pick its shape.
        val jsonDecoder = decoder as? JsonDecoder ?: throw SerializationException("Expected JsonDecoder")
        val element: JsonElement = jsonDecoder.decodeJsonElement()
        // Handle if json is not an object
        val dateStr = if (element is JsonPrimitive && element.isString) {
            element.content
            // Handle if json is an object and contains a value
        } else if (element.jsonObject.containsKey("value")) {
            element.jsonObject["value"]?.jsonPrimitive?.content
        } else {
            // An object without a value key ends in the Missing date value error. A number or
            // array fails earlier, inside the jsonObject cast.
            null
        } ?: throw SerializationException("Missing date value")
        return LocalDateTime.parse(dateStr)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // Encoding delegates to the default serializer, so output is the plain string form, not
        // the wrapped object.
        default.serialize(encoder, value)
    }
}
