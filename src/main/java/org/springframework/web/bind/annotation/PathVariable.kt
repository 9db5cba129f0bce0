/*
 * Declares an annotation with two optional string parameters and a required flag that defaults to
 * true.
 */
package org.springframework.web.bind.annotation

annotation class PathVariable(
    val value: String = "",
    val name: String = "",
    val required: Boolean = true,
)
