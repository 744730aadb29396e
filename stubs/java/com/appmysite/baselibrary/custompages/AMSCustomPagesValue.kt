// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages

import com.appmysite.baselibrary.model.AMSColorModel

/** One block of a page or post, as AMSCustomPageView shows it. */
class AMSCustomPagesValue {
    enum class CustomPagesType { TITLE, HEADING, DATE, TEXT, CODE, BUTTON, GALLERY, FEATURE_IMAGE, IMAGE, SPACER, SEPARATOR }

    enum class PageTextAlign { CENTER, LEFT, RIGHT }

    var itemType: CustomPagesType? = null
    /** The text; HTML for TEXT blocks. */
    var textValue: String? = null
    var textAlign: PageTextAlign? = null
    var buttonColor: AMSColorModel? = null
    var textColor: AMSColorModel? = null
    /** A button's kind of target (page, post, url, email, phone); target holds its value. */
    var link: String? = null
    var target: String? = null
    var imageList: List<String>? = null
    var column: Int? = null
    /** Width to height, such as "16:9". */
    var aspectRatio: String? = null
    var imageLink: String? = null
    /** Height of a spacer or separator in dp. */
    var heightValue: String? = null
    var color: AMSColorModel? = null
}
