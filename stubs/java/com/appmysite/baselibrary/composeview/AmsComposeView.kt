// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.composeview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.appmysite.baselibrary.model.AMSColorModel
import com.appmysite.baselibrary.utils.AMSViewUtils

/** A strip painted with a colour model (the app puts it behind the status bar). */
class AmsComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    fun createBackgroundColor(color: AMSColorModel) {
        background = AMSViewUtils.drawableOf(color, Color.WHITE)
    }
}
