package app.mod.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The mod screen's argument: the position of the mod in the grid list.
 */
class ModFragmentArgs(val position: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ModFragmentArgs(bundle.getInt("position"))
    }
}
