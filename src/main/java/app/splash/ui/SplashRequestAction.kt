package app.splash.ui

class SplashRequestAction(val outer: SplashLoadCapture) : () -> Unit {
    override fun invoke() {
        val fragment = outer.fragment
        fragment.viewModel.load(outer.request)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // invoke adds another observer.
        fragment.viewModel.loadState.observe(
                fragment.viewLifecycleOwner,
                SplashStateObserver(this)
        )
    }
}
