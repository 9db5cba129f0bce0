/*
 * Exposes GET /api/medicine/{medicineName}/exists and answers with a Medicine whose name field
 * holds a sentence, decided only by the parity of the name's length, with no lookup.
 */
package com.privivio.cura.kotlin.controllers.medicine

import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

@RestController
@RequestMapping("/api/medicine")
class MedicineController {

    @GetMapping("/{medicineName}/exists")
    fun checkIfMedicineExist(@PathVariable medicineName: String): Medicine =
        if (medicineName.length % 2 == 0) {
            Medicine("Medicine $medicineName does not exist")
        } else {
            Medicine("Medicine $medicineName exists")
        }
}
