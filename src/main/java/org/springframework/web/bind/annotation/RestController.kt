/*
 * Declares an annotation that takes one optional string value.
 */
package org.springframework.web.bind.annotation

annotation class RestController(
    val value: String = "",
)
