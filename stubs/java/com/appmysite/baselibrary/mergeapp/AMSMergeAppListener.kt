// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.mergeapp

import com.appmysite.baselibrary.model.AMSMergeAppModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** Taps on the store picker; every method has an empty default. */
interface AMSMergeAppListener {
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {}

    /** A store tapped: the same instance that was given to createMergeApp. */
    fun onItemClick(positionItem: AMSMergeAppModel) {}
}
