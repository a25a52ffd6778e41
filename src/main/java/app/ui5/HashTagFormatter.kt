/*
 * Prefixes a tag with "#", so "prayer" becomes "#prayer".
 */
package app.ui5

object HashTagFormatter : (String) -> String {
    override fun invoke(tag: String): String = "#" + tag
}
