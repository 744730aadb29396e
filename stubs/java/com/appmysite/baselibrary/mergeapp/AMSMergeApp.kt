// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.mergeapp

import com.appmysite.baselibrary.model.AMSMergeAppModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** The store picker as the app drives it (AMSMergeAppView is one). */
interface AMSMergeApp {
    fun setTitleHeading(heading: String)

    fun setLeftButton(leftButton: AMSTitleBar.LeftButtonType)

    fun setMergeAppListener(listener: AMSMergeAppListener)

    fun createMergeApp(stores: MutableList<AMSMergeAppModel>)
}
