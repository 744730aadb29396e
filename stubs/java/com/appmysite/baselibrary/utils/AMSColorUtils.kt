// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.utils

import com.appmysite.baselibrary.model.AMSColorModel

/** The app's theme, set once from the settings; the views read their default colours here. */
object AMSColorUtils {
    var titleBack: AMSColorModel? = null
        private set
    var primary: AMSColorModel? = null
        private set
    var bottomBack: AMSColorModel? = null
        private set
    /** Title text and icon colour. */
    var secondary: AMSColorModel? = null
        private set
    var buttonText: AMSColorModel? = null
        private set
    var buttonBack: AMSColorModel? = null
        private set
    var buttonSize: Float = 16f
        private set
    /** Font resource id, 0 for the default font. */
    var buttonFont: Int = 0
        private set

    fun setTitleBackColorValue(model: AMSColorModel) { titleBack = model }
    fun setPrimaryColor(model: AMSColorModel) { primary = model }
    fun setBottomBackgroundColor(model: AMSColorModel) { bottomBack = model }
    fun setSecondaryColor(model: AMSColorModel) { secondary = model }
    fun setButtonCustomTextColor(model: AMSColorModel) { buttonText = model }
    fun setButtonCustomBackgroundColor(model: AMSColorModel) { buttonBack = model }
    fun setButtonTextSize(size: Float) { buttonSize = size }
    fun setButtonTextFont(fontRes: Int) { buttonFont = fontRes }
}
