/*
 * Bottom sheet that lists other apps. The list travels in the fragment arguments and is read back
 * each time the view is built. The fragment passes itself to the adapter as the
 * MoreAppsClickListener, and openUrl turns a link into an ACTION_VIEW intent.
 */
package app.moreapps.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chikke.backpack.R
import app.moreapps.adapter.MoreAppsAdapter
import app.mods.core.common.listener.MoreAppsClickListener
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreApps
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreAppsItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MoreAppsFragment() : BottomSheetDialogFragment(), MoreAppsClickListener {

    // The list is kept in the arguments, so the system can recreate the sheet with it.
    constructor(appsList: MoreApps) : this() {
        arguments = Bundle().apply { putSerializable("appsList", appsList) }
    }

    // A parcelled list comes back as a plain ArrayList.
    @Suppress("UNCHECKED_CAST")
    private val appsList get() = requireArguments().getSerializable("appsList") as List<MoreAppsItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_more_apps, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.more_apps_recycler)
        val adapter = MoreAppsAdapter(this)
        // appsList throws here if the sheet was made with the empty constructor and no arguments
        // were set.
        adapter.setItems(appsList)
        recyclerView.adapter = adapter
        return view
    }

    override fun openUrl(url: String) {
        if (url.isEmpty()) return
        val link = if (!url.startsWith("http://") && !url.startsWith("https://"))
            "http://$url"
        else url

        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // link.
        startActivity(browse)
    }
}
