/*
 * Callback held by a Graph that receives the GraphLinePoint passed to onClicked.
 */
package com.privivio.cura.client.core.graph;

public interface GraphLinePointClickHandler {

    void onClicked(GraphLinePoint clickedPoint);
}
