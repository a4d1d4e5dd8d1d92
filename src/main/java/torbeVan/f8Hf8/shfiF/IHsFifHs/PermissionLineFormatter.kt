/*
 * Turns a permission entry into a dash-prefixed description line.
 */
package torbeVan.f8Hf8.shfiF.IHsFifHs

internal object PermissionLineFormatter : (PermissionHelper.PermissionInfo) -> CharSequence {
    override fun invoke(it: PermissionHelper.PermissionInfo) = "- ${it.description}"

}
