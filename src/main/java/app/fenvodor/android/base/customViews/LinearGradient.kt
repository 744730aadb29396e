package app.fenvodor.android.base.customViews

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Linear gradient at an angle in degrees, as in CSS: 0 runs bottom to top, 90 left to right. The
 * gradient line spans the box so its corners get the first and last colours; with useCenter it
 * passes through the centre, otherwise it starts at the top-left corner. offset holds one stop
 * (0..1) per colour.
 */
class LinearGradient(
    private val colors: List<Color>,
    private val offset: List<Float>,
    private val tileMode: TileMode = TileMode.Clamp,
    private val angle: Float = 0f,
    private val useCenter: Boolean = true
) : ShaderBrush() {

    override fun createShader(size: Size): Shader {
        val radians = angle * PI / 180
        val dx = sin(radians).toFloat()
        // Screen y grows downward, so the cosine is negated to make 0 degrees point up.
        val dy = -cos(radians).toFloat()
        // This is the box projected on the gradient direction, so both far corners are reached.
        // For a 100x100 box at 45 degrees it is about 141, the diagonal.
        val length = abs(size.width * dx) + abs(size.height * dy)
        val half = Offset(dx * length / 2, dy * length / 2)
        val start = if (useCenter) size.center - half else Offset.Zero
        val end = start + half * 2f
        return LinearGradientShader(start, end, colors, offset, tileMode)
    }
}
