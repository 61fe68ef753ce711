package dev.orange.minemodsearth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ads.AdManager
import app.chikke.backpack.R
import app.mods.core.common.DownloadState
import app.network.ModsApi
import com.google.gson.Gson
import dev.orange.minemodsearth.App
import dev.orange.minemodsearth.remote.pojo.mods.ListPojo
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreApps
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Shared by the activity's fragments: the loaded mods, the grid list, the more-apps list and the
 * state of the install dialog.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {

    val loadState = MutableLiveData<DownloadState>()
    val downloadState = MutableLiveData<DownloadState>()
    val downloadProgress = MutableLiveData<Int>()

    /** The grid list: mods with the native ad among them. */
    var items: List<Any> = ArrayList()

    @Volatile
    var moreApps: MoreApps? = null

    @Volatile
    private var pojo = ListPojo()

    private val client = OkHttpClient()

    fun getPojo() = pojo

    /**
     * Fetches the mods with the given ids; loadState gets LOADED, or ERROR when the request fails.
     */
    fun load(request: String) {
        val api = Retrofit.Builder()
            .baseUrl(App.mainApiLink)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ModsApi::class.java)
        api.fetchPosts(request).enqueue(object : Callback<ListPojo> {
            override fun onResponse(call: Call<ListPojo>, response: Response<ListPojo>) {
                val body = response.body()
                if (body == null) {
                    loadState.postValue(DownloadState.ERROR)
                } else {
                    pojo = body
                    loadState.postValue(DownloadState.LOADED)
                }
            }

            override fun onFailure(call: Call<ListPojo>, t: Throwable) {
                loadState.postValue(DownloadState.ERROR)
            }
        })
    }

    /**
     * Fetches the more-apps list; it stays null when the request fails.
     */
    fun loadSecond(request: String) {
        val call = client.newCall(Request.Builder().url(App.secondApiLink + request).build())
        call.enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                response.use {
                    if (it.isSuccessful) moreApps = Gson().fromJson(it.body()!!.charStream(), MoreApps::class.java)
                }
            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {}
        })
    }

    /**
     * The loaded mods with the cached native ad after every nativeAdInterval mods, at most
     * nativeAdCount times.
     */
    fun currentList(): List<Any> {
        val resources = getApplication<Application>().resources
        val adCount = resources.getInteger(R.integer.nativeAdCount)
        val interval = resources.getInteger(R.integer.nativeAdInterval)
        val nativeAd = AdManager.nativeAd
        val list = ArrayList<Any>()
        var ads = 0
        pojo.forEachIndexed { index, mod ->
            list.add(mod)
            if (nativeAd != null && ads < adCount && (index + 1) % interval == 0) {
                list.add(nativeAd)
                ads++
            }
        }
        return list
    }
}
