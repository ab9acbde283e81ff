package com.pelsafen.zbj.view.widget.swipemenulistview;

/**
 * Interface definition for a callback to be invoked to create the menu for
 * specified item(row).
 *
 */
public interface SwipeMenuCreator {

	/**
	 * 项目创建滑动菜单
	 * Called to create the menu for specified item(row).
	 */
    void create(SwipeMenu menu);

}
