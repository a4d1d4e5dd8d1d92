package torbeVan.f8Hf8.shfiF.IHsFifHs

/**
 * Pairs a permission string with its description in a data class.
 */
object PermissionHelper {
    data class PermissionInfo(val permission: String, val description: String)
}
