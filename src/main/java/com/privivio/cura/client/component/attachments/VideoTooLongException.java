/*
 * Service exception raised for a video that is too long; it carries only a message.
 */
package com.privivio.cura.client.component.attachments;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class VideoTooLongException extends ServiceException {

    public VideoTooLongException(String msg) {
        super(msg);
    }
}
