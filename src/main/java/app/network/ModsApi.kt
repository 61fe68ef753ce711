/*
 * Retrofit GET of posts with per_page=100 and orderby=include, adding the given include query;
 * callers execute the returned Call.
 */
package app.network

import dev.orange.minemodsearth.remote.pojo.mods.ListPojo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ModsApi {
    @GET("posts?per_page=100&orderby=include")
    fun fetchPosts(@Query("include") include: String): Call<ListPojo>
}
