// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.titlebar;

/** Taps on a title bar. Every method has an empty default, so a screen overrides only what it needs. */
public interface AMSTitleBarListener {
    default void onLeftButtonClick(AMSTitleBar.LeftButtonType leftButton) {}

    default void onRightButtonClick(AMSTitleBar.RightButtonType leftButton) {}

    /** The search field's text when the keyboard's search or enter key is pressed. */
    default void onSearchFinished(String textValue) {}

    default void onSearchClearClicked() {}

    default void onSearchBarClicked() {}
}
