package app.mods.core.common

/**
 * The state of the mod list load (LOADING, LOADED, ERROR) and of the install dialog. The splash
 * tells them apart by ordinal: LOADED must stay 1 and ERROR 10.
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
