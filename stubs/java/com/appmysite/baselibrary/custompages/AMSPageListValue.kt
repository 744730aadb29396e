// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages

/** One row of a page, category or tag list; pageSubList holds its children. */
class AMSPageListValue {
    var itemTitle: String? = null
    var itemId: String? = null
    var parentId: String? = null
    var pageSubList: List<AMSPageListValue>? = null
}
