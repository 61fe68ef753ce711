/*
 * Opens a non-cancelable install dialog for the download file picked in another dialog. It
 * inflates the layout and wraps the found views in a ModCustomDialog that is stored on the
 * fragment. It then sets the fragment's state to CONFIRM_DOWNLOAD and lets updateDialog render
 * that state. Last, it wires the three buttons to DialogClickListener with codes 0, 1 and 2 and
 * shows the dialog.
 */
package app.mod.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.chikke.backpack.R
import app.mods.core.common.DownloadState
import app.mods.core.ui.mod.dialog.ModCustomDialog
import dev.orange.minemodsearth.ui.mod.ModFragment

/**
 * Builds the install dialog for one download file; which is the index of the item tapped in the
 * calling dialog.
 */
class InstallClickListener(val fragment: ModFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // which indexes download_files directly, so the calling dialog must list the files in the same
        // order; an index past the end throws.
        val downloadFile = fragment.modEntity.meta_box.download_files[which]
        val context = fragment.requireContext()
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps do not dismiss the dialog, so leaving it depends on
            // the button handlers wired below.
            setCancelable(false)
            setContentView(R.layout.dialog_mod_install)
        }

        val dialogTitle = dialog.findViewById<TextView>(R.id.dialog_title)
        val dialogBody = dialog.findViewById<TextView>(R.id.dialog_body)
        val progressText = dialog.findViewById<TextView>(R.id.dialog_progress_text)
        val progressValue = dialog.findViewById<TextView>(R.id.dialog_progress_value)
        val progressBar = dialog.findViewById<ProgressBar>(R.id.dialog_progress_bar)
        val yesButton = dialog.findViewById<Button>(R.id.dialog_yes)
        val noButton = dialog.findViewById<Button>(R.id.dialog_no)
        val openButton = dialog.findViewById<Button>(R.id.dialog_open_game)

        // The instance is saved on the fragment before any button is wired, because the listener
        // setup below reads the buttons back through fragment.modCustomDialog.
        val modCustomDialog =
            ModCustomDialog(
                dialogTitle,
                dialogBody,
                progressText,
                progressValue,
                progressBar,
                yesButton,
                noButton,
                openButton
            ).also { fragment.modCustomDialog = it }

        // The state is set before updateDialog so the dialog first appears showing the confirm
        // step.
        fragment.currentState = DownloadState.CONFIRM_DOWNLOAD
        fragment.updateDialog(fragment.currentState, modCustomDialog)
        // The first argument selects the action. Code 0 receives the file to download, while codes
        // 1 and 2 receive this dialog.
        fragment.modCustomDialog.yesButton.setOnClickListener(
            DialogClickListener(
                0,
                fragment,
                downloadFile
            )
        )
        fragment.modCustomDialog.noButton.setOnClickListener(
            DialogClickListener(
                1,
                fragment,
                dialog
            )
        )
        fragment.modCustomDialog.openGameButton.setOnClickListener(
            DialogClickListener(
                2,
                fragment,
                dialog
            )
        )
        // The dialog is shown only after its views are filled and wired, so its unconfigured
        // layout is never visible.
        dialog.show()
    }
}
