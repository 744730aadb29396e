// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages

import android.widget.ImageView
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** Taps on a page list or a page; every method has an empty default. */
interface AMSCustomPageListener {
    fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {}

    /** A row tapped: the same instance that was given to the list. */
    fun onItemClick(positionItem: AMSPageListValue) {}

    fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView) {}

    fun onButtonClick(positionItem: AMSCustomPagesValue) {}

    /** Pull to refresh. */
    fun onRefreshButtonClick() {}
}
