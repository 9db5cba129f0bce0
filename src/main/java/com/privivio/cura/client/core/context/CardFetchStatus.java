/*
 * Counts card fetches as cards register and then report success or failure, and calls the
 * listeners as reports arrive. registerCard raises the expected total. cardFailed and
 * cardSuccesful each bump a counter and run checkAllFinished. That method calls the fetch listener
 * once the reported cards equal the total, and calls the load listener on every report. Counters
 * are AtomicInteger, so increments from several threads are not lost.
 */
package com.privivio.cura.client.core.context;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Used to keep a status of card data fetching and provide a callback listener when all data
 * has been fetched.
 */
public class CardFetchStatus {

    private AtomicInteger failedCards      = new AtomicInteger(0);
    private AtomicInteger successfulCards  = new AtomicInteger(0);
    private AtomicInteger totalCards       = new AtomicInteger(0);
    private AtomicInteger size             = new AtomicInteger(0);

    private final CardFetchListener listener;
    private final CardLoadListener loadListener;

    public CardFetchStatus(CardFetchListener listener, CardLoadListener loadListener) {
        this.listener = listener;
        this.loadListener = loadListener;
    }

    public CardFetchStatus(CardFetchListener listener) {
        this(listener, null);
    }

    /**
     * Register every card before any card reports. With two cards and only one registered so far,
     * the first report gives 1 == 1 and finished fires early.
     */
    public void registerCard() {
        totalCards.incrementAndGet();
    }

    public void cardFailed() {
        failedCards.incrementAndGet();
        checkAllFinished();
    }

    public void cardSuccesful(int size) {
        successfulCards.incrementAndGet();
        // Sums the row counts of successful cards; for example, sizes 4 and 5 give getSize() 9.
        this.size.addAndGet(size);
        checkAllFinished();
    }

    public int getFailedCards() {
        return failedCards.get();
    }

    public int getSuccessfulCards() {
        return successfulCards.get();
    }

    public int getSize() {
        return size.get();
    }

    public int getTotalCards() {
        return totalCards.get();
    }

    public void checkAllFinished() {
        if (this.listener != null && failedCards.get() + successfulCards.get() == totalCards.get()) {
            this.listener.finished(this);
        }
        if (this.loadListener != null) {
            loadListener.loaded(this);
        }
    }

    public interface CardFetchListener {
        void finished(CardFetchStatus status);
    }

    public interface CardLoadListener {
        void loaded(CardFetchStatus status);
    }
}
