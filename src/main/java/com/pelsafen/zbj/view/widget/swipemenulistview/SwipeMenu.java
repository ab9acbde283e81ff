package com.pelsafen.zbj.view.widget.swipemenulistview;

/**
 * The menu of one row, handed to SwipeMenuCreator.create.
 */
public class SwipeMenu {
}
