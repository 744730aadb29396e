// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.bottombar

import android.view.View

/** Taps on the bottom bar; the tapped item view's id is its index in the menu list. */
interface AMSBottomEventListener {
    fun onBottomBarClick(view: View)

    /** A second tap on the same item within 300 ms, reported after its onBottomBarClick. */
    fun onBottomBarDoubleClick(view: View): Boolean

    fun onErrorReceived(message: String)
}
