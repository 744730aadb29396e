package app.fenvodor.android.network.models

/**
 * Immutable language entry with required name, title and code strings.
 */
data class CustomerLanguageModel (
    val name: String,
    val title: String,
    val code: String,
        )
