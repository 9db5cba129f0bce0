/*
 * Lists eight HTTP request methods, GET through TRACE, as enum constants.
 */
package org.springframework.web.bind.annotation

enum class RequestMethod {
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE,
    OPTIONS,
    TRACE,
}
