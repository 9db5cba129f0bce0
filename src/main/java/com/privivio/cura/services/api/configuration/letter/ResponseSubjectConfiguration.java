package com.privivio.cura.services.api.configuration.letter;

import java.io.Serializable;

/**
 * A subject that a letter response to the response address can have.
 */
public class ResponseSubjectConfiguration implements Serializable {
}
