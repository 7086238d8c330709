package app.ads

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import app.feed.NewsRepository
import com.ralnevo.Shortsnews.data.remote.model.NewsDto

class PagedResponseSource(
    val type: Int,
    val filter: Int?,
    val includeArchived: Boolean?,
    val apiService: NewsRepository
) : PagingSource<Int, NewsDto>() {

    /**
     * Pages are numbered from 1. For example, a closest page with prevKey 2 gives refresh key 3,
     * and a page with only nextKey 4 also gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, NewsDto>): Int? {
        // Get the anchor position - this is where the user is currently viewing in the list
        val anchorPosition = state.anchorPosition ?: return null

        // Derive the key from the closest page's previous or next key
        val previousKey = state.closestPageToPosition(anchorPosition)?.prevKey
        if (previousKey != null) {
            return previousKey + 1
        }

        val nextKey = state.closestPageToPosition(anchorPosition)?.nextKey
        if (nextKey != null) {
            return nextKey - 1
        }

        return null
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, NewsDto> {
        return try {
            // A null key marks the initial load, which starts at page 1.
            val page = params.key ?: 1
            val apiService = this.apiService.service as ApiService
            val response = apiService.getPage(type, filter, includeArchived, page)
            val data = response.data ?: emptyList()
            PagingSource.LoadResult.Page(
                data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception is returned as LoadResult.Error instead of propagating out of load.
            PagingSource.LoadResult.Error(e)
        }
    }
}
