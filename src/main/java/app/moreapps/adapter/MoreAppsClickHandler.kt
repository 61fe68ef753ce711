/*
 * Row click listener that passes the item's link, fixed when the handler is made, to the holder's
 * openUrl.
 */
package app.moreapps.adapter

import android.view.View
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreAppsItem

/**
 * Opens the link of the row's item.
 */
class MoreAppsClickHandler(private val holder: MoreAppsAdapter.MoreAppsHolder, private val item: MoreAppsItem) :
    View.OnClickListener {
    override fun onClick(view: View) {
        holder.click.openUrl(item.link)
    }
}
