// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.sidemenu

import com.appmysite.baselibrary.model.AMSSideMenuItem

/** The side menu as the app drives it (AMSSideMenuView is one). */
interface AMSSideMenu {
    /** The version line at the bottom of the menu. */
    var version: String?

    fun setAMSSideMenuListener(listener: AMSSideMenuListener)

    /** Shows the button that opens the list of all apps. */
    fun enableAllApps(enable: Boolean)

    /** Shows the close button (shown by default). */
    fun enableClose(enable: Boolean)

    fun setTitleName(title: String)

    fun createMenuItems(items: ArrayList<AMSSideMenuItem>)

    fun enableEmail(title: String, iconUrl: String, isFlatIcon: Boolean)

    fun enableCall(title: String, iconUrl: String, isFlatIcon: Boolean)

    fun enableShare(title: String, iconUrl: String, isFlatIcon: Boolean)
}
