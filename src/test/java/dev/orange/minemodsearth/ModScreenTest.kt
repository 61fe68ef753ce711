/*
 * Robolectric tests of the mod detail screen, run against a local web API server that each test
 * instance starts and the @After method stops. Each test calls openMod, which launches the app,
 * waits for the main grid, taps the mod at a grid position and returns the ModFragment that opens.
 * The helpers click a button by its text and settle the main looper, pick a file in the install
 * chooser, and collect the view intents the app starts. freshProcess resets shared static state
 * after every test, because Robolectric keeps it between tests of a class.
 */
package dev.orange.minemodsearth

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chikke.backpack.R
import app.mods.core.common.DownloadState
import dev.orange.minemodsearth.ui.mod.ModFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppStart
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ModScreenTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts its own server here;
     * stop(0) in stop() shuts it down without waiting.
     */
    private val server = startServer()

    @After
    fun stop() {
        server.stop(0)
        freshProcess()
    }

    /**
     * Set by openMod; the more-apps test uses it again to recreate the activity.
     */
    private lateinit var app: ActivityController<MainActivity>

    private fun openMod(position: Int): ModFragment {
        app = launchToGrid()
        tapMod(app, position)
        return screen(app) as ModFragment
    }

    private fun tap(mod: ModFragment, text: String) {
        // The !! fails the test with a NullPointerException when no button carries exactly this
        // text.
        AppStart.find(mod.requireView()) { it is Button && it.text == text }!!.performClick()
        // Running the posted main-thread work lets a dialog or sheet opened by the click exist
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The last browser or game intent the app sent, skipping the ads. */
    private fun viewIntent(mod: ModFragment) = generateSequence { shadowOf(mod.requireActivity()).nextStartedActivity }
        .lastOrNull { it.action == Intent.ACTION_VIEW }

    private fun installDialog(mod: ModFragment, file: Int): Dialog {
        tap(mod, "Download and install")
        // The index picks an entry of the file chooser, so 1 selects the second file listed.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(file)
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun downloadInstallCheckAndOpenTheChosenFile() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mod = openMod(4)
        tap(mod, "Download and install")
        assertEquals(listOf("Sky Islands pack", "Sky Islands world"),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        val dialog = installDialog(mod, 1)
        // Each yes click moves the dialog one state on, and the loop waits for each state in this
        // order before clicking again; clicking ahead of the wait could land on the previous
        // state.
        for (state in listOf(DownloadState.DOWNLOADED, DownloadState.CONFIRM_CHECK, DownloadState.CONFIRM_OPEN)) {
            dialog.findViewById<View>(R.id.dialog_yes).performClick()
            AppStart.waitFor { mod.currentState == state }
        }
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dialog_open_game).visibility)
        dialog.findViewById<View>(R.id.dialog_open_game).performClick()
        // The name comes from the last path segment of the URI handed to the game, so it must
        // match the file saved in the external Download directory.
        val file = viewIntent(mod)!!.data!!.lastPathSegment!!
        assertEquals("sky_islands.mcworld", file)
        // The relative path is read from the test's working directory and compared byte for byte
        // with the downloaded copy.
        assertArrayEquals(File("stubs/server/data/files/sky_islands.mcworld").readBytes(),
            File(mod.requireContext().getExternalFilesDir("Download"), file).readBytes())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun failedDownloadShowsErrorAndNoClosesTheDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mod = openMod(3)
        val dialog = installDialog(mod, 1)
        dialog.findViewById<View>(R.id.dialog_yes).performClick()
        // The toast appears only once the failed download of mod 3 is reported, so the test polls
        // instead of asserting at once.
        AppStart.waitFor { ShadowToast.getTextOfLatestToast() == mod.getString(R.string.error_loading) }
        dialog.findViewById<View>(R.id.dialog_no).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun withoutStoragePermissionTheRequestIsMadeAndNoChooserOpens() {
        val mod = openMod(1)
        tap(mod, "Download and install")
        val request = shadowOf(mod.requireActivity()).lastRequestedPermission
        // Request code 1 shows the app asked for the permission itself instead of opening the
        // chooser.
        assertEquals(1, request.requestCode)
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in request.requestedPermissions)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun moreAppsSheetOpensLinksAndWithoutAListShowsAnError() {
        val mod = openMod(1)
        // The list of other apps loads in the background; waiting makes the first tap open the
        // sheet rather than show the error toast.
        AppStart.waitFor { mod.mainViewModel.moreApps != null }
        tap(mod, "More apps")
        val sheet = mod.requireActivity().supportFragmentManager.findFragmentByTag("moreMods")!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.more_apps_recycler)
        AppStart.waitFor { list.childCount == 3 }
        // The name TextView's parent is the clickable row, so the click goes to that parent.
        fun row(name: String) = AppStart.find(list) { it is TextView && it.text == name }!!.parent as View
        row("Craft Guide").performClick()
        assertEquals("http://example.org/app2", viewIntent(mod)!!.dataString)
        row("Block Builder").performClick()
        assertEquals("https://example.com/app1", viewIntent(mod)!!.dataString)
        row("Coming Soon").performClick()
        // Each viewIntent call drains every started activity, so null here means the Coming Soon
        // row started no view intent.
        assertNull(viewIntent(mod))
        // Clearing the loaded list makes the next tap take the error path and show a toast instead
        // of the sheet.
        mod.mainViewModel.moreApps = null
        tap(mod, "More apps")
        assertEquals(mod.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast())
        // recreated (as on rotation), the activity brings the open sheet back with its list
        app.recreate()
        val restored = app.get().supportFragmentManager.findFragmentByTag("moreMods")!!.requireView()
        AppStart.waitFor { restored.findViewById<RecyclerView>(R.id.more_apps_recycler).childCount == 3 }
    }

    @Test
    fun howToInstallAndAboutShowTheirTexts() {
        val mod = openMod(1)
        tap(mod, "How to install")
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.startsWith("1. Tap Download and install"))
        tap(mod, "About")
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.startsWith("Adds stone golems"))
    }
}
