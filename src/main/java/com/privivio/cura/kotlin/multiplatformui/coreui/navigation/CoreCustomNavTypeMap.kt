/*
 * Lets navigation routes carry Id, DialogMode and CuraDialogValueSetPickerNavParam values as
 * arguments. Each value is encoded as URL-safe Base64 of its JSON form. coreCustomNavTypeMap links
 * each of these types to a nav type built by createCustomNavType.
 * multiplatformCoreUIComposableRoute registers a typed destination with that map and rebuilds the
 * route object for its content. The write paths (put, serializeAsValue) go JSON then Base64, and
 * the read paths (get, parseValue) reverse this.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.savedstate.read
import androidx.savedstate.write
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import kotlin.io.encoding.Base64
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * A route property's type must match a key here exactly; a property of an unlisted custom type
 * gets no nav type from this map.
 */
val coreCustomNavTypeMap: Map<KType, NavType<*>> =
    mapOf(
        typeOf<Id>() to createCustomNavType(serializer = Id.serializer()),
        typeOf<DialogMode>() to createCustomNavType(serializer = DialogMode.serializer()),
        typeOf<CuraDialogValueSetPickerNavParam>() to createCustomNavType(serializer = CuraDialogValueSetPickerNavParam.serializer()),
    )

/**
 * T is a serializable route class whose argument types are covered by coreCustomNavTypeMap.
 */
inline fun <reified T : Any> NavGraphBuilder.multiplatformCoreUIComposableRoute(crossinline content: @Composable (T) -> Unit) {
    composable<T>(
        typeMap = coreCustomNavTypeMap,
    ) {
        val navMapArgs = it.toRoute<T>()
        content(navMapArgs)
    }
}

// Nav type that carries values as URL-safe Base64 of their JSON form.
fun <T : Any> createCustomNavType(
    isNullableAllowed: Boolean = false,
    serializer: KSerializer<T>,
) =
    object : NavType<T>(isNullableAllowed) {
        override fun put(
            bundle: Bundle,
            key: String,
            value: T,
        ) {
            // The JSON becomes Base64, so braces, quotes and slashes never appear in the stored or
            // route string.
            val encodedValue = Base64.UrlSafe.encode(Json.encodeToString(serializer, value).encodeToByteArray())
            bundle.write { putString(key, encodedValue) }
        }

        override fun get(
            bundle: Bundle,
            key: String,
        ): T {
            val encodedValue = bundle.read { getString(key) }
            val bytesValue = Base64.UrlSafe.decode(encodedValue.encodeToByteArray())
            // Decoding reverses put exactly, so both sides must use the same serializer.
            return Json.decodeFromString(serializer, bytesValue.decodeToString())
        }

        // The route string uses the same encoding as the bundle entry, so parseValue and get
        // accept each other's output.
        override fun serializeAsValue(value: T): String = Base64.UrlSafe.encode(Json.encodeToString(serializer, value).encodeToByteArray())

        override fun parseValue(value: String): T = Json.decodeFromString(serializer, Base64.UrlSafe.decode(value.encodeToByteArray()).decodeToString())
    }
