/*
 * Callback that receives the list position of a tapped mod.
 */
package app.mods.core.common.listener

interface ModClickListener {
    fun onClick(position: Int)
}
