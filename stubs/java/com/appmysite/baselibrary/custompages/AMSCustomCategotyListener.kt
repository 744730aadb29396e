// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages

/** Taps on a category list: also the arrow of a row that has sub-categories. */
interface AMSCustomCategotyListener : AMSCustomPageListener {
    fun onArrowClick(positionItem: AMSPageListValue) {}
}
