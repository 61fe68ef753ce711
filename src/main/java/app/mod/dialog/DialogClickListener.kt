/*
 * Runs the mod install dialog, with one listener per button and code choosing what a click does.
 * Yes acts on the fragment's currentState: from CONFIRM_DOWNLOAD it downloads on a background
 * thread, and from DOWNLOADED or CONFIRM_CHECK it runs a timed progress. Each step goes through
 * enter(), which writes the state to the fragment, then to mainViewModel.downloadState, then to
 * the dialog. The download thread only posts progress and its end state to the view model.
 * download() stores the target File in the Open game button's tag, where the Open game click reads
 * it.
 */
package app.mod.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import app.mods.core.common.DownloadState
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import dev.orange.minemodsearth.ui.mod.ModFragment
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/**
 * The install dialog's buttons: code 0 is Yes (payload: the download file), 1 is No and 2 is Open
 * game (payload: the dialog). Yes downloads, then installs, then checks, by the fragment's
 * currentState.
 */
class DialogClickListener(private val code: Int, private val fragment: ModFragment, private val payload: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (code) {
            // In any other state, such as DOWNLOADING, a Yes click does nothing, so repeated taps
            // start no second download.
            0 -> when (fragment.currentState) {
                DownloadState.CONFIRM_DOWNLOAD -> download(payload as ModEntity.DownloadFile)
                DownloadState.DOWNLOADED -> runProgress(DownloadState.INSTALLED, fragment.installDelay)
                DownloadState.CONFIRM_CHECK -> runProgress(DownloadState.CHECKING, fragment.checkDelay)
                else -> {}
            }
            1 -> (payload as Dialog).dismiss()
            // download() must have run first, since it is what puts the File into the button's
            // tag.
            2 -> openGame(view.tag as File, payload as Dialog)
        }
    }

    private fun enter(state: DownloadState) {
        fragment.currentState = state
        // setValue, not postValue: this runs on the main thread, from a click.
        fragment.mainViewModel.downloadState.value = state
        fragment.updateDialog(state, fragment.modCustomDialog)
    }

    /**
     * Downloads the file into the app's download folder; the Open game button keeps the file.
     */
    private fun download(file: ModEntity.DownloadFile) {
        enter(DownloadState.DOWNLOADING)
        val folder = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // The name is the URL's last path segment, e.g. a path ending in /mods/pack.zip gives
        // pack.zip; the mod's name is used only when the URL has no path segment.
        val target = File(folder, Uri.parse(file.url).lastPathSegment ?: file.name)
        fragment.modCustomDialog.openGameButton.tag = target
        val viewModel = fragment.mainViewModel
        thread {
            try {
                val connection = URL(file.url).openConnection()
                // This is -1 when the server sends no length, and progress is then never posted.
                val length = connection.contentLengthLong
                connection.getInputStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            // Whole percent, e.g. 500 of 2000 bytes gives 25; postValue because
                            // this is the download thread.
                            if (length > 0) viewModel.downloadProgress.postValue((done * 100 / length).toInt())
                            read = input.read(buffer)
                        }
                    }
                }
                // This is reached only after both streams are closed; the fragment's currentState
                // is left unchanged here and only the view model's state moves.
                viewModel.downloadState.postValue(DownloadState.DOWNLOADED)
            } catch (e: IOException) {
                viewModel.downloadState.postValue(DownloadState.ERROR)
            }
        }
    }

    /**
     * Moves the progress from 1 to 100 over the given seconds.
     */
    private fun runProgress(state: DownloadState, seconds: Int) {
        enter(state)
        val handler = Handler(Looper.getMainLooper())
        for (progress in 1..100) {
            // Step n fires at seconds × 10 × n ms, so with 5 seconds the bar moves every 50 ms and
            // reaches 100 after 5000 ms.
            handler.postDelayed({ fragment.mainViewModel.downloadProgress.value = progress }, seconds * 10L * progress)
        }
    }

    /**
     * Hands the downloaded file to the game and closes the dialog.
     */
    private fun openGame(file: File, dialog: Dialog) {
        val context = fragment.requireContext()
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the file's folder.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/octet-stream")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
        fragment.currentState = DownloadState.OPENED
        dialog.dismiss()
    }
}
