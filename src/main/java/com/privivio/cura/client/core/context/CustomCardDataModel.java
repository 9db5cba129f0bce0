package com.privivio.cura.client.core.context;

/**
 * Custom interface that has to be added to a card, to allow it to be added to a cards stack. The size method should 
 * return a number indicating how many rows does the card contain
 */

public interface CustomCardDataModel {

    /**
     * Number of rows the card holds in the stack.
     */
    int getSize();

}
