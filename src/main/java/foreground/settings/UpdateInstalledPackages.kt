package foreground.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The block EachAppObserver launches on ForegroundPackageSettings.scope: the [cachedPackages] that
 * are not among the [installedPackages] lose their setting, in the cache and in the database.
 * [completion] is the slot of the compiled lambda this stands for; callers pass null, and launch
 * gives the running block its own.
 */
class UpdateInstalledPackages(
    private val cachedPackages: List<String>,
    private val installedPackages: List<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uninstalled = cachedPackages - installedPackages.toSet()
        // The cache belongs to the main thread, as in ForegroundPackageSettings.initialize().
        withContext(Dispatchers.Main) {
            uninstalled.forEach { ForegroundPackageSettings.cache.remove(it) }
        }
        uninstalled.forEach { DeletePackage(it) }
    }
}
