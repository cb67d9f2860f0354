// getResourceItemByEnvironment, ResourceItem.path, ResourceReader, toSvgElement and toSvgPainter are internal in compose-resources.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o7

import androidx.compose.ui.unit.Density
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ResourceReader
import org.jetbrains.compose.resources.decodeToImageVector
import org.jetbrains.compose.resources.getResourceItemByEnvironment
import org.jetbrains.compose.resources.toSvgElement
import org.jetbrains.compose.resources.toSvgPainter

// compose-resources' painterResource as R8 inlined it into app/update/ResourceIconComposable.kt:
// d_2 = DrawableResource, s_2.b = LocalComposeEnvironment, q_2.a = its rememberEnvironment,
// s_2.a = getResourceItemByEnvironment, u_2.a = LocalResourceReader (Java classes beside this file).

typealias d_2 = DrawableResource

/**
 * The loaders painterResource hands rememberResourceState (the library's private suspend lambdas,
 * R8's o7.j_2): kind 1 vectorResource's (the XML read and decoded at [density]), kind 0
 * svgPainter's. The library's image cache is left out: the state remembers the result.
 */
@Suppress("UNUSED_PARAMETER")
fun j_2(resource: DrawableResource, reader: ResourceReader, density: Density, unused: Any?, kind: Int): suspend (ResourceEnvironment) -> Any =
    when (kind) {
        1 -> { environment -> reader.read(resource.getResourceItemByEnvironment(environment).path).decodeToImageVector(density) }
        else -> { environment -> reader.read(resource.getResourceItemByEnvironment(environment).path).toSvgElement().toSvgPainter(density) }
    }
