/*
 * A shared do-nothing callback, passed when a rewarded reload needs no follow-up.
 */
package app.ads

class ReloadAction() : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = ReloadAction()
    }
}
