/*
 * Callback that is handed the link of a chosen app.
 */
package app.mods.core.common.listener

interface MoreAppsClickListener {
    fun openUrl(url: String)
}
