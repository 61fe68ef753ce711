// The app's start under Robolectric (README "Start"): it does Android's part and no more.
package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.recyclerview.widget.RecyclerView
import dev.orange.minemodsearth.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = launch()
        println("== " + app.get().javaClass.simpleName + ": " + texts(app.get().window.decorView))
        waitFor { showAd(app) || leftSplash(app) }
        waitFor { leftSplash(app) }
        waitFor { texts(app.get().window.decorView).size > 4 }
        println("== main screen: " + texts(app.get().window.decorView))
        val grid = find(app.get().window.decorView) { it is RecyclerView } as RecyclerView
        println("== grid: " + grid.adapter!!.itemCount + " tiles (mod images and the ad)")
    }

    companion object {
        /** Creates the lifecycle-process provider as Android would and launches the launcher activity. */
        fun launch(): ActivityController<MainActivity> {
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
            return Robolectric.buildActivity(MainActivity::class.java).setup()
        }

        /** Runs the main looper, with time passing, until the condition holds (at most 20 s). */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "the app did not get there" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
            }
        }

        fun leftSplash(app: ActivityController<MainActivity>) =
            app.get().supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.fragments?.none { it.javaClass.simpleName == "SplashFragment" } ?: false

        /**
         * When the app has opened another activity (the stand-in ad), shows it with the app's
         * activity paused, closes it as a user would and resumes the app's activity.
         */
        fun showAd(app: ActivityController<*>): Boolean {
            val intent = shadowOf(app.get()).nextStartedActivity ?: return false
            app.pause()
            val ad = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup()
            println("== ad: " + texts(ad.get().window.decorView))
            find(ad.get().window.decorView) { it is Button && it.text == "Close" }!!.performClick()
            ad.pause().stop().destroy()
            app.resume()
            return true
        }

        /** The texts a user sees on the screen. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
            else -> emptyList()
        }

        /** The first view on the screen that passes the test. */
        fun find(view: View, test: (View) -> Boolean): View? = when {
            test(view) -> view
            view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), test) }.firstOrNull()
            else -> null
        }
    }
}
