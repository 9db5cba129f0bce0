package com.privivio.cura.kotlin.modules.medcommodule.dto

import java.io.Serializable

import kotlinx.datetime.LocalDateTime

/**
 * Holds the messages for the fromDate to toDate period together with the list-level actions;
 * messages defaults to empty while actions must always be supplied.
 */
data class MedComMessageListDTO(
    /**
     * Start date of time period for which messages have been provided.
     */
    val fromDate: LocalDateTime,
    /**
     * End date of time period for which messages have been provided.
     */
    val toDate: LocalDateTime,
    /**
     * Flag indicating whether to show care communications.
     */
    val isCareCommunicationEnabled: Boolean,
    /**
     * List of message item DTOs.
     */
    var messages: List<MedComMessageListItemDTO> = emptyList(),
    /**
     * Registration of actions to guide user interaction with DTOs.
     */
    var actions: List<MedComMessageAction>
) : Serializable
