/*
 * Starts loading the captured request, then observes the view model's load state with
 * SplashStateObserver for as long as the fragment's view lives.
 */
package app.splash.ui

class SplashRequestAction(val capture: SplashLoadCapture) : () -> Unit {
    override fun invoke() {
        val fragment = capture.fragment
        fragment.viewModel.load(capture.request)

        fragment.viewModel.loadState.observe(
                fragment.viewLifecycleOwner,
                SplashStateObserver(this)
        )
    }
}
