/*
 * Exposes a message's thread ID and a settable newest-in-thread flag.
 */
package com.privivio.cura.client.core.domain.communication;

public interface CommunicationWithThread {
    Boolean getIsNewestMessageInThread();

    String getThreadId();

    void setIsNewestMessageInThread(Boolean isNewestMessageInThread);
}
