package app.mods.core.common

/**
 * The state of the mod list load (LOADING, LOADED, ERROR) and of the install dialog.
 */
enum class DownloadState {
    LOADING,
    LOADED,
    CONFIRM_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    INSTALLED,
    CONFIRM_CHECK,
    CHECKING,
    CONFIRM_OPEN,
    OPENED,
    ERROR
}
