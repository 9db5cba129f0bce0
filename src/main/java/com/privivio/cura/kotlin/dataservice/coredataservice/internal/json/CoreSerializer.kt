/*
 * Serializes search arguments to JSON. A shared Json instance registers each Condition subtype for
 * polymorphic encoding and writes the concrete type into a serializationClassType field. Each
 * encode then removes the lowercased search-arguments package prefix from the output text, so type
 * names appear shorter.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.json

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BaseSearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.Condition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.MissingCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

class CoreSerializer {
    companion object {
        /**
         * Removes the simple class name from the qualified one, so a.b.SearchArgument gives
         * "a.b.", lowercased. This runs once when the companion loads, and a missing qualified
         * name throws there.
         */
        val searchArgumentsPackageName = (SearchArgument::class.qualifiedName)?.replace(
            SearchArgument::class.simpleName.toString(),
            ""
        )?.lowercase() ?: throw PlatformServiceException(
            "Required value for field: searchArgumentsPackageName of type: ${String::class.simpleName} not found for resource: null"
        )

        val curaSerializer = Json {
            // Each polymorphic Condition is written with this key holding its type name, which
            // stripPackageName later shortens.
            classDiscriminator = "serializationClassType"
            // Keys not known to the target class are skipped when decoding with this instance,
            // instead of failing.
            ignoreUnknownKeys = true
            serializersModule = SerializersModule {
                // Only Condition subtypes registered here can be encoded polymorphically. A new
                // subtype needs its own entry, or encoding it fails.
                polymorphic(
                    Condition::class,
                    ReferenceCondition::class,
                    ReferenceCondition.serializer()
                )

                polymorphic(
                    Condition::class,
                    DateTimeCondition::class,
                    DateTimeCondition.serializer()
                )

                polymorphic(
                    Condition::class,
                    MissingCondition::class,
                    MissingCondition.serializer()
                )

                polymorphic(
                    Condition::class,
                    TokenCondition::class,
                    TokenCondition.serializer()
                )

                polymorphic(
                    Condition::class,
                    UriCondition::class,
                    UriCondition.serializer()
                )

                polymorphic(
                    Condition::class,
                    StringCondition::class,
                    StringCondition.serializer()
                )
            }
        }

        fun encodeToString(argument: BaseSearchArgument): String {
            // The smart cast makes encoding use the SearchArgument serializer instead of the one
            // for BaseSearchArgument.
            if (argument is SearchArgument) {
                return encodeSearchArgumentToString(argument)
            }
            return stripPackageName(curaSerializer.encodeToString(argument))
        }

        fun encodeSearchArgumentToString(argument: SearchArgument): String {
            return stripPackageName(curaSerializer.encodeToString(argument))
        }

        /**
         * Plain text replacement over the whole JSON, so the prefix is removed wherever it occurs,
         * including inside string values.
         */
        fun stripPackageName(json: String): String {
            return json.replace(searchArgumentsPackageName, "")
        }
    }
}
