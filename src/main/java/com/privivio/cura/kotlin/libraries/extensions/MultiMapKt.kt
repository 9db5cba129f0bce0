/*
 * Unwraps a nullable value or throws an Exception naming the field and the expected type.
 */
@file:JvmName("MultiMapKt")

package com.privivio.cura.kotlin.libraries.extensions

@Throws(Exception::class)
inline fun <reified T : Any> T?.required(fieldName: String): T {
    return this ?: throw Exception("Required value for field $fieldName of type: ${T::class.simpleName} not found.")
}
