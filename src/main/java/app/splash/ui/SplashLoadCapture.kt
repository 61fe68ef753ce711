package app.splash.ui

import dev.orange.minemodsearth.ui.splash.SplashFragment

/**
 * What the splash's list load needs: the fragment and the ids to request.
 */
class SplashLoadCapture(val fragment: SplashFragment, val request: String)
