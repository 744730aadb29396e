// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.model

/** Web view options from the settings; each flag is "1" for on and "0" for off. */
class AMSWebViewModel {
    var homeHeader: String? = null
    var showWebsiteHeader: String? = null
    var showWebsiteFooter: String? = null
    var showWebsiteSideBar: String? = null
    /** Comma-separated class names of page elements to hide. */
    var elementByClass: String? = null
    /** Comma-separated ids of page elements to hide. */
    var elementById: String? = null
    var showDomain: String? = null
    var showBackandForth: String? = null
    var showOption: String? = null
    var enablePinchToZoom: String? = null
    var swipeRefresh: Boolean = false
}
