package app.fenvodor.android.ui.listener

import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.network.response.Tags

/**
 * Told of each checkbox change in the category and tag filter lists, with the new checked state.
 */
interface FilterClickListener {
    /**
     * Called on both check and uncheck, so a handler adds or removes the item by isChecked.
     */
    fun onItemCatClick(category: Categories, isChecked: Boolean)

    fun onItemTagClick(tag: Tags, isChecked: Boolean)
}
