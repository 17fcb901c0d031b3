/*
 * Checks the per-package orientation store: its insert, delete and prune jobs must leave the
 * expected rows in the database and the expected entries in the in-memory cache. Work is launched
 * on ForegroundPackageSettings.scope. await() waits for it by idling the main looper and sleeping
 * in turns, so any step that needs the main thread can proceed. rows() reads the whole table the
 * same way, mapping each package name to its stored orientation value.
 */
package foreground.settings

import android.os.Looper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageStoreTest {
    private fun await(job: Job) {
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun store(work: () -> Unit) = await(ForegroundPackageSettings.scope.launch { work() })

    private fun rows(): Map<String, Int> {
        var rows = emptyMap<String, Int>()
        store { rows = ForegroundPackageSettings.database.packageSettingDao().getAll().associate { it.packageName to it.orientation } }
        return rows
    }

    @Test
    fun insertReplacesDeleteRemovesAndPruneDropsUninstalledPackages() {
        store {
            InsertPackage("a.app", Orientation.PORTRAIT)
            // A second insert for a.app replaces the first, which is why the row map expects
            // LANDSCAPE.
            InsertPackage("a.app", Orientation.LANDSCAPE)
            InsertPackage("b.app", Orientation.FULL_SENSOR)
            InsertPackage("c.app", Orientation.REVERSE_PORTRAIT)
        }
        assertEquals(mapOf("a.app" to Orientation.LANDSCAPE.value, "b.app" to Orientation.FULL_SENSOR.value,
            "c.app" to Orientation.REVERSE_PORTRAIT.value), rows())

        store { DeletePackage("c.app") }
        assertEquals(setOf("a.app", "b.app"), rows().keys)

        // The cache is set by hand to match the remaining rows, so the prune's effect on it can be
        // checked apart from the database.
        ForegroundPackageSettings.cache.clear()
        ForegroundPackageSettings.cache["a.app"] = Orientation.LANDSCAPE
        ForegroundPackageSettings.cache["b.app"] = Orientation.FULL_SENSOR
        // UpdateInstalledPackages is passed as the coroutine block. Only a.app is in both lists,
        // and it alone survives in the cache and the table. x.app has no saved row and adds
        // nothing.
        await(ForegroundPackageSettings.scope.launch(
            block = UpdateInstalledPackages(listOf("a.app", "b.app"), arrayListOf("a.app", "x.app"), null)))
        assertEquals(setOf("a.app"), ForegroundPackageSettings.cache.keys)
        assertEquals(setOf("a.app"), rows().keys)

        // Saving and clearing through put reach the cache at once.
        val jobs = ForegroundPackageSettings.scope.coroutineContext[Job]!!.children
        // Notes the jobs already in the scope, so that afterwards only the ones launched by put
        // are awaited.
        val earlier = jobs.toSet()
        ForegroundPackageSettings.put("d.app", Orientation.PORTRAIT)
        assertEquals(Orientation.PORTRAIT, ForegroundPackageSettings.cache["d.app"])
        ForegroundPackageSettings.put("d.app", null)
        assertEquals(setOf("a.app"), ForegroundPackageSettings.cache.keys)
        // Waits for put's database jobs so that they end before the test finishes.
        jobs.filter { it !in earlier }.forEach { await(it) }
    }
}
