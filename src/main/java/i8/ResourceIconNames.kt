// ResourceItem.path and ResourceReader are internal in compose-resources.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i8

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceEnvironment
import org.jetbrains.compose.resources.ResourceReader
import org.jetbrains.compose.resources.decodeToImageBitmap

/**
 * imageResource's loader (R8's i8.e_2, the library's private suspend lambda): the drawable's file
 * for the environment, read and decoded as a bitmap. The library's image cache is left out: the
 * state remembers the result.
 */
@Suppress("UNUSED_PARAMETER")
fun e_2(resource: DrawableResource, imageEnvironment: ResourceEnvironment, reader: ResourceReader, unused: Any?): suspend (ResourceEnvironment) -> Any =
    { environment -> reader.read(o7.s_2.a(resource, environment).path).decodeToImageBitmap() }
