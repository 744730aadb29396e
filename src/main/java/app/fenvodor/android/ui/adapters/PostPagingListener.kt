/*
 * Callback through which the paging source hands each page's category and tag values to its owner.
 */
package app.fenvodor.android.ui.adapters

import app.fenvodor.android.network.models.ValueListFilter

interface PostPagingListener {

    fun loadCategoryandTags(valueList: ValueListFilter)
}
