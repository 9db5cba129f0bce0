/*
 * Extension functions that unwrap a nullable value, returning it when non-null and otherwise
 * throwing PlatformServiceException. The message names the type from the reified T's simple name,
 * plus whichever field and resource details the overload receives. Only the handler-taking
 * overload can recover a missing value: it asks the InvalidEntityHandler for a substitute first
 * and throws only when none comes back.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

@Throws(PlatformServiceException::class)
inline fun <reified T> T?.required(
    invalidModuleHandler: InvalidEntityHandler,
    curaClassName: String,
    fieldName: String,
    resourceId: String
): T {
    var resource = this
    if (resource == null) {
        // The handler's result stands in for the missing value; a null result falls through the
        // elvis to the throw.
        val handled = invalidModuleHandler.handleRequiredFieldMissing<T>(curaClassName, fieldName)
            ?: throw PlatformServiceException(
                "Required value for field: $curaClassName.$fieldName of type: ${T::class.simpleName} " +
                    "not found for resource: $resourceId"
            )
        resource = handled as T
    }
    return resource as T
}

@Throws(PlatformServiceException::class)
inline fun <reified T> T?.required(fieldName: String, resourceId: String? = null): T {
    if (this == null)
        throw PlatformServiceException(
            "Required value for field: $fieldName of type: ${T::class.simpleName} " +
                "not found for resource: $resourceId"
        )
    return this
}

@Throws(PlatformServiceException::class)
inline fun <reified T> T?.required(fieldName: String, resourceId: Id): T {
    if (this == null)
        throw PlatformServiceException(
            "Required value for field: $fieldName of type: ${T::class.simpleName} " +
                "not found for resource: $resourceId"
        )
    return this
}

/**
 * Returns this value if it is not null.
 * Throws exception if this value is null.
 * @param T target kotlin resource type
 * @return kotlin resource of type T
 */
@Throws(PlatformServiceException::class)
inline fun <reified T> T?.required(): T {
    // No field or resource is known here, so the message carries only the type name.
    if (this == null)
        throw PlatformServiceException("Required value of type: ${T::class.simpleName}")
    return this
}
