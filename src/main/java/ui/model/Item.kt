package ui.model

/**
 * What the mod screen's four buttons do.
 */
interface Item {
    fun showMoreMods()
    fun showDownloadChoice()
    fun showInstallHelp()
    fun showAboutDialog()
}
