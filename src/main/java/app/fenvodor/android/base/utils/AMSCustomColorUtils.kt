/*
 * Turns the appearance part of a settings response into AMSColorModel values and passes them to
 * AMSColorUtils. updateColorTheme stores the response in settingsResp, clears the five cached
 * models and then calls the getters. Each getter builds its model once from one colour object of
 * the response and keeps it in its field until the next clearThemes. A colour object becomes a
 * list of AMSColorItem entries (hex, alpha and a location matched by index), an angle and a
 * gradient type. When a colour object is missing, a getter returns a one-colour fallback from
 * getCustomColorString without caching it, so a later call reads the response again.
 */
package app.fenvodor.android.base.utils

import app.fenvodor.android.R
import app.fenvodor.android.network.response.AppData1
import app.fenvodor.android.network.response.settingsResponse.AppData
import app.fenvodor.android.network.response.settingsResponse.Color
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse

import com.appmysite.baselibrary.model.AMSColorItem
import com.appmysite.baselibrary.model.AMSColorModel
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils.ColorType

import java.util.ArrayList

object AMSCustomColorUtils {
    /**
     * Cached models, each null until its getter builds it; clearThemes resets all five so that a
     * new response is read again.
     */
    var bottomBackgroundColorValue: AMSColorModel? = null
    var titleBackgroundColorValue: AMSColorModel? = null
    var buttonBackgroundColorValue: AMSColorModel? = null
    var buttonTextColorValue: AMSColorModel? = null
    var titleTextColor: AMSColorModel? = null
    /**
     * The response every getter reads from; a getter only builds a new model while this is
     * non-null.
     */
    var settingsResp: SettingsResponse? = null
    fun updateColorTheme(data: SettingsResponse) {
        settingsResp = data
        if (settingsResp != null) {
            if (settingsResp!!.appearance != null) {
                // Clearing comes first because each getter returns its cached field whenever one
                // is set, so a new response would otherwise leave the old colours in place.
                clearThemes()
                if (settingsResp != null && settingsResp!!.appearance != null) {
                    if (settingsResp!!.appearance.base_style != null) {
                        // The title bar and primary colours are applied only when base_style
                        // exists; the setters below run even without it and then receive the
                        // getters' fallbacks.
                        AMSColorUtils.setTitleBackColorValue(getTitleBarColor())
                        AMSColorUtils.setPrimaryColor(getTitleBarColor())
                    }
                }
                AMSColorUtils.setBottomBackgroundColor(getBottomBarBackgroundColor())
                AMSColorUtils.setSecondaryColor(getTitleCustomTextColor())
                AMSColorUtils.setButtonCustomTextColor(getButtonCustomTextColor())
                AMSColorUtils.setButtonCustomBackgroundColor(getButtonBackgroundColor())

                // Button text size and font are fixed values here and are not read from the
                // response.
                AMSColorUtils.setButtonTextSize(16F)
                AMSColorUtils.setButtonTextFont(R.font.poppinsregular)
            }
        }
    }

    /**
     * Returns the cached title text colour or builds it from header_secondary_color_object. Falls
     * back to opaque black when the object, its data or base_style is missing; the fallback is not
     * cached, so it is rebuilt on every call.
     */
    fun getTitleCustomTextColor(): AMSColorModel {
        if (settingsResp != null && titleTextColor == null) {
            if (settingsResp != null &&
                settingsResp!!.appearance != null &&
                settingsResp!!.appearance.base_style != null
            ) {
                if (settingsResp!!.appearance.base_style.header_secondary_color_object != null &&
                    settingsResp!!.appearance.base_style.header_secondary_color_object.app_data != null
                ) {
                    val app_data =
                        settingsResp!!.appearance.base_style.header_secondary_color_object.app_data

                    titleTextColor = getCustomTextColor(app_data!!)
                    return titleTextColor!!
                }
            }
            return getCustomColorString("#000000", "1")
        } else {
            return titleTextColor!!
        }
    }

    /**
     * Builds the title bar colour from header_primary_color_object. Each colour becomes an item,
     * and type "linear" or "circle" selects that gradient while any other value stays NORMAL.
     * Example: colors [#FF0000, #0000FF] with locations ["0"] gives the first item location "0",
     * and the second item gets no location set here. When the object is missing, it falls back to
     * opaque white, which is not cached.
     */
    fun getTitleBarColor(): AMSColorModel {
        if (settingsResp != null && titleBackgroundColorValue == null) {
            val colorList: MutableList<AMSColorItem> = ArrayList<AMSColorItem>()
            if (settingsResp != null &&
                settingsResp!!.appearance != null &&
                settingsResp!!.appearance.base_style != null
            ) {
                if (settingsResp!!.appearance.base_style.header_primary_color_object != null &&
                    settingsResp!!.appearance.base_style.header_primary_color_object.app_data != null
                ) {
                    val colors: List<Color>?
                    val app_data =
                        settingsResp!!.appearance.base_style.header_primary_color_object.app_data

                    colors = app_data!!.colors
                    var locations: List<String>? = null
                    if (app_data != null) {
                        locations = app_data.locations
                    }
                    val angle: Float =
                        settingsResp!!.appearance.base_style.header_primary_color_object.app_data!!.angle
                    val type: String =
                        settingsResp!!.appearance.base_style.header_primary_color_object.app_data!!.type

                    var gradientColorType: ColorType = ColorType.NORMAL
                    var i = 0
                    val n = colors!!.size
                    while (i < n) {
                        val color = colors[i]
                        val item = AMSColorItem()
                        item.hex = color.hex
                        item.alpha = color.alpha
                        // Locations may be shorter than colours, so the index is checked before it
                        // is read.
                        if (locations != null && locations.size > i) {
                            item.location = locations[i]
                        }

                        colorList.add(item)
                        i++
                    }
                    if (type != null) {
                        if (type == "linear") {
                            gradientColorType = ColorType.LINEAR
                        } else if (type == "circle") {
                            gradientColorType = ColorType.CIRCLE
                        }
                    }
                    titleBackgroundColorValue = AMSColorModel.Builder
                        .setColorAngle(angle)
                        .setColorType(gradientColorType)
                        .setColorList(colorList)
                        .build()

                    return titleBackgroundColorValue!!
                }
            }
            // return default colour instead
            return getCustomColorString("#FFFFFF", "1")
        } else {
            return titleBackgroundColorValue!!
        }
    }

    /**
     * Builds the bottom bar colour from bottom_menu_bg_colour_object. Falls back to opaque white,
     * which is not cached, when the bottom menu style, that object or its colours are missing.
     */
    fun getBottomBarBackgroundColor(): AMSColorModel {
        if (settingsResp != null && bottomBackgroundColorValue == null) {
            // This null-checked chain returns the fallback before the non-null asserted path below
            // can be reached with a missing link.
            if (settingsResp!!.appearance?.bottom_menu?.bottom_menu_style?.bottom_menu_bg_colour_object?.app_data?.colors == null) {
                return getCustomColorString("#FFFFFF", "1")
            }
            val colorList: MutableList<AMSColorItem> = ArrayList<AMSColorItem>()
            val colors: List<Color>?
            val app_data =
                settingsResp!!.appearance.bottom_menu.bottom_menu_style.bottom_menu_bg_colour_object.app_data
            colors = app_data!!.colors!!
            var locations: List<String>? = null
            if (app_data != null) {
                locations = app_data.locations
            }
            val angle: Float =
                settingsResp!!.appearance.bottom_menu.bottom_menu_style.bottom_menu_bg_colour_object.app_data!!.angle
            val type: String? =
                settingsResp!!.appearance.bottom_menu.bottom_menu_style.bottom_menu_bg_colour_object.app_data!!.type
            // The gradient type stays NORMAL unless the type is exactly "linear" or "circle",
            // matching the title bar mapping.
            var gradientColorType: ColorType = ColorType.NORMAL
            var i = 0
            val n = colors.size
            while (i < n) {
                val color =
                    settingsResp!!.appearance.bottom_menu.bottom_menu_style.bottom_menu_bg_colour_object.app_data!!.colors[i]
                val item = AMSColorItem()
                item.hex = color.hex
                item.alpha = color.alpha
                if (locations != null && locations.size > i) {
                    item.location = locations[i]
                }

                colorList.add(item)
                i++
            }
            if (type != null) {
                if (type == "linear") {
                    gradientColorType = ColorType.LINEAR
                } else if (type == "circle") {
                    gradientColorType = ColorType.CIRCLE
                }
            }
            // Only a model built from the response is cached; the early white fallback above is
            // not.
            bottomBackgroundColorValue = AMSColorModel.Builder
                .setColorAngle(angle)
                .setColorType(gradientColorType)
                .setColorList(colorList)
                .build()
            return bottomBackgroundColorValue!!
        } else {
            return bottomBackgroundColorValue!!
        }
    }

    /**
     * Builds the button background from button_color_object through getCustomBackgroundColor, so
     * its gradient type is applied. It falls back to opaque white, which is not cached.
     */
    fun getButtonBackgroundColor(): AMSColorModel {
        if (settingsResp != null && buttonBackgroundColorValue == null) {
            if (settingsResp != null &&
                settingsResp!!.appearance != null &&
                settingsResp!!.appearance.base_style != null
            ) {
                if (settingsResp!!.appearance.base_style.button_color_object != null &&
                    settingsResp!!.appearance.base_style.button_color_object.app_data != null
                ) {
                    val app_data =
                        settingsResp!!.appearance.base_style.button_color_object.app_data
                    buttonBackgroundColorValue = getCustomBackgroundColor(app_data!!)
                    return buttonBackgroundColorValue!!
                }
            }
            return getCustomColorString("#FFFFFF", "1")
        } else {
            return buttonBackgroundColorValue!!
        }
    }

    /**
     * Builds the button text colour from button_text_color_object through getCustomTextColor,
     * whose gradient type is always NORMAL. It falls back to opaque black, which is not cached.
     */
    fun getButtonCustomTextColor(): AMSColorModel {
        if (settingsResp != null && buttonTextColorValue == null) {
            if (settingsResp != null &&
                settingsResp!!.appearance != null &&
                settingsResp!!.appearance.base_style != null
            ) {
                if (settingsResp!!.appearance.base_style.button_text_color_object != null &&
                    settingsResp!!.appearance.base_style.button_text_color_object.app_data != null
                ) {
                    val app_data =
                        settingsResp!!.appearance.base_style.button_text_color_object.app_data

                    buttonTextColorValue = getCustomTextColor(app_data!!)
                    return buttonTextColorValue!!
                }
            }
            return getCustomColorString("#000000", "1")
        } else {
            return buttonTextColorValue!!
        }
    }

    /**
     * Resets every cached model so that the next call to each getter rebuilds it from
     * settingsResp. settingsResp itself is kept.
     */
    fun clearThemes() {
        titleBackgroundColorValue = null
        bottomBackgroundColorValue = null
        titleTextColor = null
        buttonBackgroundColorValue = null
        buttonTextColorValue = null
    }

    /**
     * Casts the AppData1 argument to AppData and delegates, so both response types go through one
     * builder.
     */
    fun getCustomTextColor(appData1: AppData1): AMSColorModel {
        return getCustomTextColor(appData1 as AppData)
    }

    /**
     * Builds a model from the colours, locations and angle only. appData.type is never read, so
     * the type is always NORMAL. A null colors list leaves amsColorModel null, and the closing
     * non-null assertion then throws.
     */
    fun getCustomTextColor(appData: AppData): AMSColorModel {
        val colorList: MutableList<AMSColorItem> = ArrayList<AMSColorItem>()
        var amsColorModel: AMSColorModel? = null
        if (appData.colors != null) {
            val colors = appData.colors
            val locations = appData.locations
            val angle = appData.angle
            var gradientColorType: ColorType = ColorType.NORMAL
            var i = 0
            val n = colors.size
            while (i < n) {
                val color = colors[i]
                val item = AMSColorItem()
                item.hex = color.hex
                item.alpha = color.alpha
                // Any exception while reading a location is passed to AMSUtils.showException, and
                // the item is still added without a location.
                try {
                    if (locations != null) {
                        if (locations.size > i) {
                            item.location = locations[i]
                        }
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
                colorList.add(item)
                i++
            }
            amsColorModel = AMSColorModel.Builder
                .setColorAngle(angle)
                .setColorType(gradientColorType)
                .setColorList(colorList)
                .build()
        }
        return amsColorModel!!
    }

    fun getCustomBackgroundColor(appData1: AppData1): AMSColorModel {
        return getCustomBackgroundColor(appData1 as AppData)
    }

    /**
     * Unlike getCustomTextColor, this reads type and maps "linear" or "circle" to gradient types.
     * Both colors and locations must be non-null, because the assertions on them throw otherwise.
     */
    fun getCustomBackgroundColor(appData: AppData): AMSColorModel {
        val colorList: MutableList<AMSColorItem> = ArrayList<AMSColorItem>()
        val colors = appData.colors!!
        val locations = appData.locations!!
        val angle = appData.angle
        val type = appData.type
        var gradientColorType: ColorType = ColorType.NORMAL
        var i = 0
        val n = colors.size
        while (i < n) {
            val color = colors[i]
            val item = AMSColorItem()
            item.hex = color.hex
            item.alpha = color.alpha
            if (locations != null && locations.size > i) {
                item.location = locations[i]
            }
            colorList.add(item)
            i++
        }
        if (type != null) {
            if (type == "linear") {
                gradientColorType = ColorType.LINEAR
            } else if (type == "circle") {
                gradientColorType = ColorType.CIRCLE
            }
        }
        return AMSColorModel.Builder
            .setColorAngle(angle)
            .setColorType(gradientColorType)
            .setColorList(colorList)
            .build()
    }

    /**
     * Builds a one-colour NORMAL model at angle 0 with an empty location. A string without '#' is
     * replaced by #a1a1a1, and a three-digit form is widened, for example "#fff" becomes
     * "#ffffff". alpha must parse as a float, for example "1" gives 1.0; otherwise toFloat throws
     * NumberFormatException.
     */
    fun getCustomColorString(colorStr: String, alpha: String): AMSColorModel {
        var colorStr = colorStr
        if (!colorStr.contains("#")) {
            colorStr = "#a1a1a1"
        }
        colorStr = AMSUtils.convert3DigToHex(colorStr)
        val colorList: MutableList<AMSColorItem> = ArrayList<AMSColorItem>()
        val gradientColorType: ColorType = ColorType.NORMAL
        run {
            val item = AMSColorItem()
            item.hex = colorStr
            item.alpha = alpha.toFloat()
            try {
                item.location = ""
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
            colorList.add(item)
        }
        return AMSColorModel.Builder
            .setColorAngle(0f)
            .setColorType(gradientColorType)
            .setColorList(colorList)
            .build()
    }
}
