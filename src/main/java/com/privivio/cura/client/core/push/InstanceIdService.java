/*
 * Exposes a token getter and topic subscription, which may throw ServiceException.
 */
package com.privivio.cura.client.core.push;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public interface InstanceIdService {

    String getToken();

    void subscribeToTopic(String topic) throws ServiceException;

}
