package app.news.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The pages load as a coroutine body for launch(block = ...); completion is not used. */
class PagesLoader(
    private val viewModel: PagesViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadPages()
}
