/*
 * Decides for each stored state whether it goes to disk or stays in memory, and routes each lookup
 * back to the store that holds it. Every state is first serialized just to measure it. States over
 * 256 KiB, or every state while alwaysSaveToDisk is set, are handed to the file store as bytes.
 * All others are handed to the memory store as the original object. Retrieval asks the file store
 * whether a pointer is its own and otherwise gives it to the memory store, and deleteAll clears
 * both stores.
 */
package com.privivio.cura.client.core.filesystem;

import com.privivio.cura.client.core.logging.CuraLogger;

import java.io.IOException;
import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.SerializationUtils;

@Singleton
public class HybridViewModelStorage implements ViewModelStorage
{
    // View models larger than this are stored on disk instead of in memory.
    private static final int thresholdForSavingScreenDataToDiskInBytes = 256 * 1024;

    private final MemoryBasedByteStorage memoryBasedByteStorage; 
    private final FileBasedViewModelStorage fileBasedViewModelStorage;
    /**
     * Starts false, so by default only size decides where a state goes; while true, even tiny
     * states go to disk.
     */
    private boolean alwaysSaveToDisk;
    private final CuraLogger curaLogger;

    @Inject
    public HybridViewModelStorage(final FileBasedViewModelStorage fileBasedViewModelStorage,
                                  final MemoryBasedByteStorage memoryBasedByteStorage,
                                  final CuraLogger curaLogger)
    {
        this.fileBasedViewModelStorage = fileBasedViewModelStorage;
        this.memoryBasedByteStorage = memoryBasedByteStorage;
        this.curaLogger = curaLogger;
    }

    @Override
    public StoragePointer storeWithFragmentOverwrite(final String tag, final Serializable saveInstanceState)
    {
        // This runs on both paths, because the byte length is needed to choose a store even when
        // the bytes themselves are then dropped.
        final byte[] object = toBytes(saveInstanceState);
        // The comparison is strict: a state of exactly 262144 bytes stays in memory, while 300 KiB
        // (307200 bytes) goes to disk.
        boolean saveToDisk = alwaysSaveToDisk || object.length > thresholdForSavingScreenDataToDiskInBytes;
        // Integer division, so anything under 1024 bytes is logged as 0 kilobytes.
        final String info = "View model storing " + (object.length / 1024) + " kilobytes from " + tag + (saveToDisk ? " to disk" : " to mem");
        if (saveToDisk)
        {
            // Disk stores are logged at info level and memory stores only at debug level.
            curaLogger.logInfo(info);
            return fileBasedViewModelStorage.storeWithFragmentOverwrite(tag, object);
        }
        else
        {
            curaLogger.logDebug(info);
            return memoryBasedByteStorage.storeWithFragmentOverwrite(tag, saveInstanceState);
        }
    }

    @Override
    public Serializable retrieve(final StoragePointer storagePointer)
    {
        // Any pointer the file store does not claim is treated as a memory pointer.
        return fileBasedViewModelStorage.isFileBased(storagePointer) ? fileBasedViewModelStorage.retrieve(storagePointer) :
                memoryBasedByteStorage.retrieve(storagePointer);
    }

    @Override
    public void deleteAll() throws IOException
    {
        // Delete both disk and memory based storage.
        fileBasedViewModelStorage.deleteAll();
        // Runs after the file store, so an IOException from the file store skips this call; the
        // memory store's deleteAll does nothing here anyway.
        memoryBasedByteStorage.deleteAll();
    }

    private byte[] toBytes(Serializable o)
    {
        return SerializationUtils.serialize(o);
    }

    public boolean getAlwaysSaveToDisk()
    {
        return alwaysSaveToDisk;
    }

    /**
     * Affects only later stores; pointers already handed out stay resolvable from wherever they
     * were stored.
     */
    public void setAlwaysSaveToDisk(boolean alwaysSaveToDisk)
    {
        this.alwaysSaveToDisk = alwaysSaveToDisk;
    }
}
