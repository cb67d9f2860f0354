/*
 * Exception for a missing resource; the path constructor builds its message from that path.
 */
package app.events

class MissingResourceException : Exception {

    constructor() : super()

    // 第二个参数仅用于与 path 构造器区分签名
    constructor(message: String?, @Suppress("UNUSED_PARAMETER") marker: Int) : super(message)

    constructor(path: String) : super("Missing resource with path: $path")
}
