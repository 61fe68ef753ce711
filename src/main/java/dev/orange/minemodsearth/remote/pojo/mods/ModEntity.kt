package dev.orange.minemodsearth.remote.pojo.mods

/**
 * One mod (a post of the web API).
 */
class ModEntity(
    val title: Rendered,
    val content: Rendered,
    val jetpack_featured_media_url: String,
    val meta_box: MetaBox
) {
    class Rendered(val rendered: String)

    class MetaBox(val download_files: List<DownloadFile>)

    class DownloadFile(val name: String, val url: String)
}
