package com.solrivik.listener;

/**
 * Callback for menu selection; menuRes identifies the chosen item, testInt the selected test.
 */
public interface MenuItemClickListener {

    void onMenuItemClick(int menuRes);

    void onTestClick(int testInt);
}
