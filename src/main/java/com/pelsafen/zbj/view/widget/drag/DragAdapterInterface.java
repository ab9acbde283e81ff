package com.pelsafen.zbj.view.widget.drag;

/**
 * Adapter side of DragGridView: moves the item at startPosition to endPosition.
 */
public interface DragAdapterInterface {
    /**
     * Called many times during one drag, each time with the item's current position as
     * startPosition.
     */
    void reOrder(int startPosition, int endPosition);
}
