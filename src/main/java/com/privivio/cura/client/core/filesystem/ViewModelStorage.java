/*
 * Contract for storing a serializable state under a tag, getting a pointer back, resolving that
 * pointer to the state, and clearing everything stored.
 */
package com.privivio.cura.client.core.filesystem;

import java.io.IOException;
import java.io.Serializable;

public interface ViewModelStorage
{
    StoragePointer storeWithFragmentOverwrite(final String tag, final Serializable saveInstanceState);

    Serializable retrieve(final StoragePointer storagePointer);

    void deleteAll() throws IOException;
}
