/*
 * Shows the more-apps list as rows, each with a title and a Glide-loaded icon. setItems replaces
 * the whole list and redraws every row. Each bind gives the row a MoreAppsClickHandler built from
 * the holder, which carries the MoreAppsClickListener, and from the item.
 */
package app.moreapps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chikke.backpack.R
import app.mods.core.common.listener.MoreAppsClickListener
import com.bumptech.glide.Glide
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreAppsItem
import java.util.ArrayList

class MoreAppsAdapter(private val click: MoreAppsClickListener) :
    RecyclerView.Adapter<MoreAppsAdapter.MoreAppsHolder>() {

    private var items: List<MoreAppsItem> = ArrayList()

    fun setItems(list: List<MoreAppsItem>) {
        // The given list is kept as is, without copying, and notifyDataSetChanged redraws all rows
        // because no per-item diff is made.
        this.items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreAppsHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.more_apps_item, parent, false)
        return MoreAppsHolder(view, click)
    }

    override fun onBindViewHolder(holder: MoreAppsHolder, position: Int) {
        val item = items[position]
        val title = holder.view.findViewById<TextView>(R.id.mai_title)
        val icon = holder.view.findViewById<ImageView>(R.id.mai_icon)

        title.text = item.name
        Glide.with(icon)
            .load(item.img)
            .override(200, 6200)
            .fitCenter()
            .into(icon)

        // A new handler is built on each bind, so a recycled row always points at the item it
        // currently shows.
        holder.view.setOnClickListener(MoreAppsClickHandler(holder, item))
    }

    class MoreAppsHolder(val view: View, val click: MoreAppsClickListener) :
        RecyclerView.ViewHolder(view)
}
