// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.model

/** One bottom bar entry. A flat icon keeps its own colours; other icons are tinted. */
class AMSBottomMenuList {
    var isFlatIcon: Boolean = false
    var imageUrl: String? = null
    var textValue: String? = null
    var isDefault: Int = 0
}
