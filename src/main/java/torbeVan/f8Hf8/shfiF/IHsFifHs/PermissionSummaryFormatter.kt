/*
 * Formats a permission entry as a dash-prefixed line of its description.
 */
package torbeVan.f8Hf8.shfiF.IHsFifHs

internal object PermissionSummaryFormatter :
    (PermissionHelper.PermissionInfo) -> CharSequence {
    override fun invoke(it: PermissionHelper.PermissionInfo) =
        "- ${it.description}"
}
