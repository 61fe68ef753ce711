package app.network

import dev.orange.minemodsearth.remote.pojo.mods.ListPojo

import s.d
import s.i0.f_2
import s.i0.t

interface ModsApi {
    /**
     * The annotation string also holds per_page=100 and orderby=include, fixed on every call.
     */
    @f_2("posts")
    fun fetchPosts(@t("include&per_page=100&orderby=include") include: String): d<ListPojo>
}
