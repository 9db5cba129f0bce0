package org.springframework.web.bind.annotation

// Stand-in for Spring Web's @RequestMapping (as the three annotations beside it): the path prefix
// of a controller's routes. It carries no behaviour here.
annotation class RequestMapping(
    val value: String = "",
    val method: Array<RequestMethod> = [],
)
