/*
 * Serializable, mutable holder of category and tag Values lists plus two flags; lists start empty
 * and flags false.
 */
package app.fenvodor.android.network.models

import app.fenvodor.android.network.response.Values

import java.io.Serializable

class ValueListFilter: Serializable {
     var isFromCategory: Boolean  = false
     var isFromTags: Boolean  = false
    var categoriesList: ArrayList<Values> = ArrayList()
    var tagList: ArrayList<Values> = ArrayList()

}
