// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.sidemenu

import com.appmysite.baselibrary.model.AMSSideMenuItem

/** Taps on the side menu; every method has an empty default. */
interface AMSSideMenuListener {
    fun onCloseButtonClicked() {}

    fun onEmailClicked() {}

    fun onSettingButtonClicked() {}

    fun onShareClicked() {}

    fun onAppMenuClicked() {}

    fun onCallClicked() {}

    /** A menu item tapped: the same instance that was given to createMenuItems. */
    fun onItemClicked(position: AMSSideMenuItem) {}
}
