// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.model

/** The bottom bar's entries and colours. */
class AMSBottomBarValue(
    val bottomMenuList: List<AMSBottomMenuList>,
    val textNormalColor: AMSColorItem?,
    val textSelectedColor: AMSColorItem?,
    val imageNormalColor: AMSColorItem?,
    val imageSelectedColor: AMSColorItem?,
    val borderColor: AMSColorItem?,
    val showText: Boolean
) {
    /** Reached as AMSBottomBarValue.Builder.setBottomMenuList(..): each chain starts a fresh builder. */
    class Builder {
        private var list: List<AMSBottomMenuList> = emptyList()
        private var textNormal: AMSColorItem? = null
        private var textSelected: AMSColorItem? = null
        private var imageNormal: AMSColorItem? = null
        private var imageSelected: AMSColorItem? = null
        private var border: AMSColorItem? = null
        private var showText = true

        fun setBottomMenuList(list: ArrayList<AMSBottomMenuList>) = apply { this.list = ArrayList(list) }
        fun setTextNormalColor(color: AMSColorItem) = apply { textNormal = color }
        fun setTextSelectedColor(color: AMSColorItem) = apply { textSelected = color }
        fun setImageNormalColor(color: AMSColorItem) = apply { imageNormal = color }
        fun setImageSelectedColor(color: AMSColorItem) = apply { imageSelected = color }
        fun setBorderColor(color: AMSColorItem) = apply { border = color }
        fun setShowText(show: Boolean) = apply { showText = show }
        fun build() = AMSBottomBarValue(list, textNormal, textSelected, imageNormal, imageSelected, border, showText)

        companion object {
            fun setBottomMenuList(list: ArrayList<AMSBottomMenuList>) = Builder().setBottomMenuList(list)
        }
    }
}
