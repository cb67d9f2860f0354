/*
 * Pairs an asset ID with an element name, compared by value.
 */
package template

data class ProjectImageAssetUsage(
    val assetId: String,
    val elementName: String,
)
