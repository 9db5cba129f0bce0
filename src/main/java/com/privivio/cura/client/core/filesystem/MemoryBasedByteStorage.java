/*
 * Keeps a state in memory by wrapping the object in a pointer and returning it. The tag is not
 * used. retrieve unwraps the pointer, and deleteAll has nothing to clear because this class keeps
 * no collection of its own.
 */
package com.privivio.cura.client.core.filesystem;

import java.io.Serializable;

import javax.inject.Inject;

public class MemoryBasedByteStorage implements ViewModelStorage {
    @Inject
    public MemoryBasedByteStorage() {

    }

    @Override
    public StoragePointer storeWithFragmentOverwrite(String tag, Serializable data) {
        return new MemoryStoragePointer(data);
    }

    @Override
    public Serializable retrieve(StoragePointer storagePointer) {
        // The cast throws ClassCastException for a pointer made by any other store.
        return  ((MemoryStoragePointer)storagePointer).memory;
    }

    @Override
    public void deleteAll()  {
    }

    private static final class MemoryStoragePointer implements StoragePointer {
        private final Serializable memory;

        private MemoryStoragePointer(Serializable memory) {
            this.memory = memory;
        }
    }
}
