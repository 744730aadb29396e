// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.consentview

/** Taps on the consent form; both have empty defaults. */
interface AMSConsentListener {
    fun onAcceptClicked() {}

    fun onCloseClicked() {}
}
