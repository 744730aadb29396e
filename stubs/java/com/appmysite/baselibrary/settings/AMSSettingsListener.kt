// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.settings

import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** Taps on the settings rows; every method has an empty default. */
interface AMSSettingsListener {
    fun onTermsConditionsClicked() {}

    fun onPushNotificationClicked() {}

    fun onChatClicked() {}

    fun onLanguageClicked() {}

    fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType) {}

    fun onMultiSiteClicked() {}
}
