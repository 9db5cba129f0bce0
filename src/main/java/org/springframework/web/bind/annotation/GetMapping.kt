package org.springframework.web.bind.annotation

// Stand-in for Spring Web's @GetMapping (as the three annotations beside it): marks a controller
// method that serves HTTP GET on the given path. It carries no behaviour here.
annotation class GetMapping(
    val value: String = "",
)
