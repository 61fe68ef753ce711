/*
 * Shows one mod entry, with its title and featured image, and runs an install dialog whose text
 * and progress follow the activity-scoped MainViewModel. stateObserver reacts to downloadState,
 * and progressObserver reacts to downloadProgress. The fragment keeps its own currentState, which
 * progressObserver uses to choose the next step when progress reaches 100. Both observers write
 * into modCustomDialog, so it must be assigned before either sees a state it acts on or progress
 * above 0. The Item overrides open the more-apps, file-choice, help and about dialogs from
 * modEntity.
 */
package dev.orange.minemodsearth.ui.mod

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.chikke.backpack.R
import app.ads.AdManager
import app.mod.core.databinding.FragmentModBinding
import app.mods.core.common.DownloadState
import ui.model.Item
import app.mod.dialog.InstallClickListener
import app.mod.dialog.ModFragmentArgs
import app.mods.core.ui.mod.dialog.ModCustomDialog
import app.moreapps.ui.MoreAppsFragment
import com.bumptech.glide.Glide
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import dev.orange.minemodsearth.viewmodel.MainViewModel

class ModFragment : Fragment(), Item {

    private val navArgs: ModFragmentArgs by navArgs()

    /**
     * Default of 5 stays until onCreateView replaces it with the installDelay integer resource;
     * checkDelay is replaced the same way from checkDelay.
     */
    var installDelay = 5
    var checkDelay = 5

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Fragment-local step, kept apart from the view model's downloadState. progressObserver reads
     * it to decide where a finished progress run leads.
     */
    var currentState = DownloadState.CONFIRM_DOWNLOAD
    /**
     * Lateinit, so any read before the install dialog assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modCustomDialog : ModCustomDialog
    /**
     * Assigned in onCreateView; the show* methods read it, so they depend on that having run.
     */
    lateinit var modEntity: ModEntity

    /**
     * Rewrites the shared dialog views for one state. Confirm states show a title and body and
     * hide the progress row. Progress states keep the previous title and reset the percent text
     * and bar to 0. No branch makes yesButton or noButton visible again, so after CONFIRM_OPEN
     * they stay hidden on that dialog.
     */
    fun updateDialog(downloadState: DownloadState, dialog: ModCustomDialog) {
        when (downloadState) {
            DownloadState.CONFIRM_DOWNLOAD -> {
                val title = getString(R.string.download)
                val body = getString(R.string.confirm_downloading)
                dialog.title.text = title
                dialog.body.text = body
                dialog.progressLabel.visibility = View.INVISIBLE
                dialog.progressPercent.visibility = View.INVISIBLE
                dialog.progressBar.visibility = View.INVISIBLE
                dialog.openGameButton.visibility = View.GONE
            }
            // The body and the progress label both show the download string here.
            DownloadState.DOWNLOADING -> {
                dialog.body.text = getString(R.string.download)
                dialog.progressLabel.text = getString(R.string.download)
                dialog.progressPercent.text = 0.toString()
                dialog.progressBar.progress = 0
                dialog.progressLabel.visibility = View.VISIBLE
                dialog.progressPercent.visibility = View.VISIBLE
                dialog.progressBar.visibility = View.VISIBLE
            }
            DownloadState.DOWNLOADED -> {
                val title = getString(R.string.install)
                val body = getString(R.string.downloading_success)
                dialog.title.text = title
                dialog.body.text = body
                dialog.progressLabel.visibility = View.INVISIBLE
                dialog.progressPercent.visibility = View.INVISIBLE
                dialog.progressBar.visibility = View.INVISIBLE
            }
            // INSTALLED displays the installing progress row; progressObserver later moves it on
            // to CONFIRM_CHECK.
            DownloadState.INSTALLED -> {
                dialog.body.text = getString(R.string.installing)
                dialog.progressLabel.text = getString(R.string.install)
                dialog.progressPercent.text = 0.toString()
                dialog.progressBar.progress = 0
                dialog.progressLabel.visibility = View.VISIBLE
                dialog.progressPercent.visibility = View.VISIBLE
                dialog.progressBar.visibility = View.VISIBLE
            }
            DownloadState.CONFIRM_CHECK -> {
                val title = getString(R.string.check)
                val body = getString(R.string.confirm_check)
                dialog.title.text = title
                dialog.body.text = body
                dialog.progressLabel.visibility = View.INVISIBLE
                dialog.progressPercent.visibility = View.INVISIBLE
                dialog.progressBar.visibility = View.INVISIBLE
            }
            DownloadState.CHECKING -> {
                dialog.body.text = getString(R.string.checking)
                dialog.progressLabel.text = getString(R.string.check)
                dialog.progressPercent.text = 0.toString()
                dialog.progressBar.progress = 0
                dialog.progressLabel.visibility = View.VISIBLE
                dialog.progressPercent.visibility = View.VISIBLE
                dialog.progressBar.visibility = View.VISIBLE
            }
            DownloadState.CONFIRM_OPEN -> {
                val title = getString(R.string.open_game)
                val body = getString(R.string.open_game_btn)
                dialog.title.text = title
                dialog.body.text = body
                dialog.progressLabel.visibility = View.INVISIBLE
                dialog.progressPercent.visibility = View.INVISIBLE
                dialog.progressBar.visibility = View.INVISIBLE
                dialog.yesButton.visibility = View.GONE
                dialog.noButton.visibility = View.GONE
                dialog.openGameButton.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentModBinding.inflate(inflater)

        // Take the entry from the item list if it is a mod, otherwise fall back to the pojo list
        val position = navArgs.position
        // The cast is checked first, so only a ModEntity item is used directly.
        modEntity = if (mainViewModel.items[position] is ModEntity) {
            mainViewModel.items[position] as ModEntity
        } else {
            // An out-of-range position falls back to index 0. For example, position 7 with 5 pojo
            // entries uses entry 0.
            if (position < mainViewModel.getPojo().size) {
                mainViewModel.getPojo()[position]
            } else {
                mainViewModel.getPojo()[0]
            }
        }

        binding.textView.text = modEntity.title.rendered
        binding.lifecycleOwner = this
        binding.setItem(this)
        // Glide loads the featured media URL asynchronously into imageView.
        Glide.with(requireContext()).load(modEntity.jetpack_featured_media_url).into(binding.imageView)
        installDelay = resources.getInteger(R.integer.installDelay)
        checkDelay = resources.getInteger(R.integer.checkDelay)

        // Resets the shared activity-scoped state, because it outlives this fragment and may still
        // hold the last flow's values.
        mainViewModel.downloadState.value = DownloadState.CONFIRM_DOWNLOAD
        mainViewModel.downloadProgress.value = 0


        // LiveData delivers the values just set, CONFIRM_DOWNLOAD and 0. Neither observer touches
        // the dialog for them, so modCustomDialog is not yet needed. Using viewLifecycleOwner
        // detaches both observers when the view is destroyed.
        mainViewModel.downloadState.observe(viewLifecycleOwner, stateObserver)
        mainViewModel.downloadProgress.observe(viewLifecycleOwner, progressObserver)

        return binding.root
    }

    /**
     * A progress of 0 is ignored for the dialog, which keeps the initial delivery from reading the
     * unassigned modCustomDialog.
     */
    private val progressObserver = Observer<Int> { progress ->
        if (progress > 0) {
            modCustomDialog.let { dialog ->
                dialog.progressPercent.text = progress.toString()
                dialog.progressBar.progress = progress
            }
        }

        // Only INSTALLED and CHECKING advance at 100: INSTALLED goes to CONFIRM_CHECK and CHECKING
        // goes to CONFIRM_OPEN. Any other currentState, such as DOWNLOADING, is left as is.
        if (progress == 100) {
            currentState = when (currentState) {
                DownloadState.INSTALLED -> {
                    updateDialog(DownloadState.CONFIRM_CHECK, modCustomDialog)
                    DownloadState.CONFIRM_CHECK
                }

                DownloadState.CHECKING -> {
                    updateDialog(DownloadState.CONFIRM_OPEN, modCustomDialog)
                    DownloadState.CONFIRM_OPEN
                }

                else -> {
                    currentState
                }
            }
        }
    }

    /**
     * Only DOWNLOADED, CONFIRM_CHECK and CONFIRM_OPEN redraw the dialog and set currentState.
     * ERROR shows a toast and leaves currentState unchanged. Every other state is ignored, so this
     * observer never sets currentState to DOWNLOADING, INSTALLED or CHECKING.
     */
    private val stateObserver = Observer<DownloadState> { state ->
        when (state) {
            DownloadState.DOWNLOADED -> {  //install
                updateDialog(state, modCustomDialog)
                currentState = state
            }

            DownloadState.CONFIRM_CHECK -> {   //check
                updateDialog(state, modCustomDialog)
                currentState = state
            }

            DownloadState.CONFIRM_OPEN -> {   //open
                updateDialog(state, modCustomDialog)
                currentState = state
            }

            DownloadState.ERROR -> {
                Toast.makeText(requireContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show()
            }

            else -> { }
        }
    }

    /**
     * Puts the shared state back to the first step so that a later view starts from
     * CONFIRM_DOWNLOAD.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainViewModel.downloadState.value = DownloadState.CONFIRM_DOWNLOAD
    }

    override fun showMoreMods() {
        // A null or empty list shows the loading-error toast instead of an empty dialog.
        if (mainViewModel.moreApps == null || mainViewModel.moreApps!!.size == 0) {
            Toast.makeText(requireContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show()
        } else {
            val dialog = MoreAppsFragment(mainViewModel.moreApps!!)
            // Shown through the activity's fragment manager under the tag "moreMods".
            dialog.show(requireActivity().supportFragmentManager, "moreMods")
        }
    }

    override fun showDownloadChoice() {
        // Permissions are requested only when both storage permissions are denied; if either one
        // is granted, the file chooser opens.
        if ((ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // The request uses code 1 and goes through the activity, so the result arrives at the
            // activity, not at this fragment.
            ActivityCompat.requestPermissions(requireActivity(), permissions, 1)
        } else {
            AdManager.toggleAd(requireActivity())
            val builder = AlertDialog.Builder(context)
            builder.setTitle(getString(R.string.choose_mod))
            // The list rows are the download file names in their stored order, so a clicked index
            // matches download_files at the same index. InstallClickListener receives this
            // fragment.
            builder.setItems(
                Array(modEntity.meta_box.download_files.size) { i ->
                    modEntity.meta_box.download_files[i].name
                },
                InstallClickListener(this)
            )
            builder.create().show()
        }
    }

    override fun showInstallHelp() {
        AdManager.toggleAd(requireActivity())
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.how_to_btn))
        // On API 24 and above the FROM_HTML_MODE_COMPACT overload is used, and older versions use
        // the single-argument form.
        builder.setMessage(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(getString(R.string.how_to_install_text), Html.FROM_HTML_MODE_COMPACT)
            else Html.fromHtml(getString(R.string.how_to_install_text))
        )
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    override fun showAboutDialog() {
        AdManager.toggleAd(requireActivity())
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.about_mod_btn))
        // The mod's rendered HTML content is converted the same way as in showInstallHelp,
        // depending on the API level.
        builder.setMessage(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            modEntity.content.rendered, Html.FROM_HTML_MODE_COMPACT
        ) else Html.fromHtml(modEntity.content.rendered))
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }
}
