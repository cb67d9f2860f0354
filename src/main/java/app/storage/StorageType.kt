package app.storage

/**
 * Where a stored file lives: FILES is the app's filesDir, CACHE its cacheDir. The code also names
 * this enum j8/files/storage/app.core/app.compat/app.stream/app.firmware StorageType and
 * storage.StorageLocation; those callers point here.
 */
enum class StorageType {
    FILES,
    CACHE,
}
