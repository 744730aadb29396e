package app.fenvodor.android.network.response.settingsResponse

/**
 * Properties start with capitals and AppIcon shares its type's name, so references resolve by
 * context.
 */
data class AwsDirectory(
    val CountriesFlagUrl: CountriesFlagUrl,
    val CustomCms: CustomCms,
    val Icons: Icons,
    val AppIcon: AppIcon
)
