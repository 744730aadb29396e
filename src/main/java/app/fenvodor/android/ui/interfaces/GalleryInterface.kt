package app.fenvodor.android.ui.interfaces

/**
 * Told by the gallery pages when the user swipes an image up or down to close the gallery.
 */
interface GalleryInterface {
    /**
     * Takes no arguments, so an upward and a downward swipe arrive here alike.
     */
    fun onSwipeCloseDetected()
}
