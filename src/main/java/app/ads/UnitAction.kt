/*
 * A shared do-nothing callback, used when showRewarded starts a background rewarded load.
 */
package app.ads

class UnitAction() : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = UnitAction()
    }
}
