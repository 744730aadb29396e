// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.model

import com.appmysite.baselibrary.utils.AMSViewUtils.ColorType

/** A solid colour or a linear/circular gradient. The angle is in degrees, 0 pointing up. */
class AMSColorModel(
    val colorAngle: Float,
    val colorType: ColorType,
    val colorList: List<AMSColorItem>
) {
    /** Reached as AMSColorModel.Builder.setColorAngle(..): each chain starts a fresh builder. */
    class Builder {
        private var angle = 0f
        private var type = ColorType.NORMAL
        private var colors: List<AMSColorItem> = emptyList()

        fun setColorAngle(angle: Number) = apply { this.angle = angle.toFloat() }
        fun setColorType(type: ColorType) = apply { this.type = type }
        fun setColorList(colors: MutableList<AMSColorItem>) = apply { this.colors = ArrayList(colors) }
        fun build() = AMSColorModel(angle, type, colors)

        companion object {
            fun setColorAngle(angle: Number) = Builder().setColorAngle(angle)
        }
    }
}
