// Stand-in for FlycoTabLayout's CustomTabEntity: what one CommonTabLayout tab shows (title, selected and unselected icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** Drawable resource shown while the tab is selected, 0 for none. */
    int getTabSelectedIcon();

    /** Drawable resource shown while the tab is not selected, 0 for none. */
    int getTabUnselectedIcon();
}
