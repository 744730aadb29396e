package app.fenvodor.android.base.customViews

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.hypot

/**
 * Circular gradient from the centre of the box out to its corners. offset holds one stop (0..1)
 * per colour.
 */
class RadialGradient(
    private val colors: List<Color>,
    private val offset: List<Float>,
    private val tileMode: TileMode = TileMode.Clamp
) : ShaderBrush() {

    override fun createShader(size: Size): Shader {
        // Half the diagonal, so the last stop lands exactly on the corners; a 300x400 box gives a
        // radius of 250.
        val radius = hypot(size.width / 2, size.height / 2)
        return RadialGradientShader(size.center, radius, colors, offset, tileMode)
    }
}
