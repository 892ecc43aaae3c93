package com.solrivik.listener;

/**
 * Callback for menu selection; position is the chosen category's place in the home list.
 */
public interface MenuItemClickListener {

    void onMenuItemClick(int position);

    void onTestClick(int position);
}
