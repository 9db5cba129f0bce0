/*
 * Holds the counts, topic, date range and citizen identifier that drive test data generation, as
 * one serializable object.
 */
package com.privivio.cura.kotlin.modules.medcommodule.testdata.dto

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Every field is mutable; counts default to zero, strings to empty, and both dates to midnight on
 * 1 January 1970.
 */
data class TestDataGenerationInputDTO(var amountOfSentClinicalEmails : Int = 0, var amountOfReceivedClinicalEmails : Int = 0, var amountOfCareCommunicationsPerThread : Int = 0, var amountOfMessageThreads : Int = 0, var topicId: String = "",
                                      var fromDate: LocalDateTime = LocalDateTime(1970,1, 1,0,0, 0),
                                      var toDate: LocalDateTime = LocalDateTime(1970,1, 1,0,0, 0),
                                      var citizenCpr: String = ""): Serializable
