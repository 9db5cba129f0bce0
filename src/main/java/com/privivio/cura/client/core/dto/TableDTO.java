/*
 * Serializable base for table data whose rows list starts empty.
 */
package com.privivio.cura.client.core.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class TableDTO<T> implements Serializable {
    public List<T> rows = new ArrayList<>();
}
