/*
 * Feeds a RecyclerView with a mixed list of native ads and mods. getItemViewType maps each item's
 * runtime type to 0 or 1, onCreateViewHolder inflates the matching row holder, and
 * onBindViewHolder casts the item to the type that holder expects. BaseHolder gives both bind
 * methods empty defaults, so each holder overrides only its own. A tap on a mod icon reports the
 * row position to the ModClickListener.
 */
package app.moreapps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chikke.backpack.R
import app.mods.core.common.listener.ModClickListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import java.util.ArrayList

class ModListAdapter(private val click: ModClickListener) :
    RecyclerView.Adapter<ModListAdapter.BaseHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the caller must call a notify method
     * after setting it.
     */
    var items: List<Any> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any other item maps to -1, and onCreateViewHolder throws on -1, so the list may hold
        // only NativeAd and ModEntity items.
        return when (items[position]) {
            is NativeAd -> 0
            is ModEntity -> 1
            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.recycler_item_ad, parent, false)
                AdHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.recycler_item, parent, false)
                ModItemHolder(view, click)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val item = items[position]
        // The holder was created for the view type of this same position, so each cast matches the
        // item's real type.
        when (holder) {
            is AdHolder -> holder.bindAd(item as NativeAd)
            is ModItemHolder -> holder.bindEntity(item as ModEntity, position)
            else -> throw IllegalArgumentException()
        }
    }

    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
        open fun bindAd(nativeAd: NativeAd) {
        }

        open fun bindEntity(entity: ModEntity, position: Int) {
        }
    }

    class AdHolder(val view: View) : BaseHolder(view) {

        override fun bindAd(nativeAd: NativeAd) {
            val adView = view.findViewById<NativeAdView>(R.id.rv_nativeAd)
            val adImage = view.findViewById<ImageView>(R.id.modItem_ad_imageView)
            val adText = view.findViewById<TextView>(R.id.modItem_ad_textView)

            // The icon takes precedence: when it is present, c() is not shown. Both start hidden,
            // so a recycled row keeps nothing of the ad it showed before.
            adImage.visibility = View.GONE
            adText.visibility = View.GONE
            when {
                nativeAd.icon != null -> {
                    adImage.setImageDrawable(nativeAd.icon.drawable)
                    adImage.visibility = View.VISIBLE
                }
                nativeAd.c() != null -> {
                    adText.text = nativeAd.c()
                    adText.visibility = View.VISIBLE
                }
            }

            if (nativeAd.b() != null) {
                adView.setCallToActionView(adView)
            }
            // setNativeAd runs after the views are filled, so the ad is registered with a view
            // that already shows its content.
            adView.setNativeAd(nativeAd)
        }
    }

    class ModItemHolder(val view: View, private val click: ModClickListener) :
        BaseHolder(view) {

        override fun bindEntity(entity: ModEntity, position: Int) {
            val icon = view.findViewById<ImageView>(R.id.modItem_imageView)

            // Glide.with(icon) ties the request to the view, and into(icon) replaces any load
            // still pending on a recycled row.
            Glide.with(icon)
                .load(entity.jetpack_featured_media_url)
                .into(icon)

            // The listener reports the position given at bind time, not the ModEntity itself.
            icon.setOnClickListener { click.onClick(position) }
        }
    }
}
