// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.model

/** One colour stop: hex ("#RRGGBB" or "#RGB"), alpha 0..1 and location ("40%", "" for none). */
class AMSColorItem {
    var hex: String? = null
    var alpha: Float? = null
    var location: String? = null
}
