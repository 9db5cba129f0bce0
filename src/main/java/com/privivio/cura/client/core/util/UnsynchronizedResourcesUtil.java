/*
 * Picks the localized warning about unsynchronized resources, choosing singular or plural wording
 * from the count.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.resource.ResourceManager;

public class UnsynchronizedResourcesUtil {

    public static String getUnsynchronizedResourcesWarning(final ResourceManager resourceManager, final long numberOfResources) {
        // Only a count of exactly 1 gets the singular text, with no argument. Any other count,
        // such as 3 or 0, gets the plural text with the count passed in.
        if (numberOfResources == 1) {
            return resourceManager.getResource("unsynchronized_resource_notification_message");
        } else {
            return resourceManager.getResource("unsynchronized_resources_notification_message", numberOfResources);
        }
    }
}
