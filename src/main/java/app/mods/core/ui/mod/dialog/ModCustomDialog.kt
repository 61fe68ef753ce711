package app.mods.core.ui.mod.dialog

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The views of the install dialog.
 */
class ModCustomDialog(
    val title: TextView,
    val body: TextView,
    val progressLabel: TextView,
    val progressPercent: TextView,
    val progressBar: ProgressBar,
    val yesButton: Button,
    val noButton: Button,
    val openGameButton: Button
)
