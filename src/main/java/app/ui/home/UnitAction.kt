/*
 * A do-nothing () -> Unit callback exposed as one shared instance.
 */
package app.ui.home

class UnitAction() : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = UnitAction()
    }
}
