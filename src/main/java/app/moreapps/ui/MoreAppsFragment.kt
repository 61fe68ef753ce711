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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MoreAppsFragment(private val appsList: MoreApps) : BottomSheetDialogFragment(), MoreAppsClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_more_apps, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.more_apps_recycler)
        val adapter = MoreAppsAdapter(this)
        // setItems takes a List<MoreAppsItem>, so MoreApps has to be such a list.
        adapter.setItems(appsList)
        recyclerView.adapter = adapter
        return view
    }

    override fun openUrl(url: String) {
        if (url.isEmpty()) return
        var link = url
        link = if (!link.startsWith("http://") && !link.startsWith("https://"))
            "http://$link"
        else link

        val browse = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(browse)
    }
}
