// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages

import java.util.TreeMap

/** The blocks of a page in the order of their index. */
class AMSCustomPageAdapter {
    val items = TreeMap<Int, AMSCustomPagesValue>()

    fun addCustomView(index: Int, value: AMSCustomPagesValue) {
        items[index] = value
    }
}
