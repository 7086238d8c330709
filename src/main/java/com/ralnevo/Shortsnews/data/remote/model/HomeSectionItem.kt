/*
 * Closed set of home section kinds, so a when over them needs no else branch.
 */
package com.ralnevo.Shortsnews.data.remote.model

sealed class HomeSectionItem {
    data class Stories(val data: List<StoryDto>) : HomeSectionItem()
    data class Slider(val data: List<NewsDto>) : HomeSectionItem()
    /**
     * Carries no data, so one shared object stands for every such section.
     */
    object CustomAdBanner : HomeSectionItem()
    data class Categories(val data: List<CategoryDto>) : HomeSectionItem()
    data class Polls(val data: List<PollDto>) : HomeSectionItem()
}
