/*
 * Service error raised when stored login data can no longer build a valid login context.
 */
package com.privivio.cura.client.core.service.security.app;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class LoginContextException extends ServiceException
{
    public LoginContextException(String msg) {
        super(msg);
    }
}
