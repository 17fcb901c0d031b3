/*
 * Keeps an in-memory map from package name to Orientation and mirrors each change into the Room
 * database through its DAO. put and reset change the map at once on the caller's thread, then
 * launch the matching database write on an IO scope. initialize fills the map from the database,
 * so database must be assigned before any method runs. A SupervisorJob keeps one failed job from
 * cancelling the others, and the empty handler swallows exceptions, so a failed read or write is
 * not reported.
 */
package foreground.settings

import com.dalbetec.android.orientation.room.database.PackageSettingsDatabase
import entity.PackageSettingsEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.AppSettings as Settings
import app.util.ConfigUtil

object ForegroundPackageSettings {
    /**
     * Resolved on first access, not when the object is created.
     */
    val settings: Settings by lazy { Settings.settings }

    /** パッケージと向きの対応表 */
    @JvmField val cache = LinkedHashMap<String, Orientation>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and every
     * method but the cache-only path of put needs it.
     */
    lateinit var database: PackageSettingsDatabase

    /** [Job] */
    private val job = SupervisorJob()

    /** エラーハンドラ（例外は無視する） */
    private val errorHandler = CoroutineExceptionHandler { _, _ -> }

    /** [CoroutineScope] */
    @JvmField val scope = CoroutineScope(Dispatchers.IO + job + errorHandler)

    /**
     * 設定を読み込んでキャッシュに入れる。
     */
    fun initialize() {
        scope.launch {
            // The rows are read on the IO dispatcher, then the cache is filled on Main. Loaded
            // rows overwrite entries with the same key, and entries without a row stay.
            val all = database.packageSettingDao().getAll()
            withContext(Dispatchers.Main) {
                all.forEach {
                    cache[it.packageName] = ConfigUtil.orientationOf(it.orientation)
                }
            }
        }
    }

    /**
     * パッケージの設定を保存する。向きがnullなら設定を削除する。
     */
    fun put(packageName: String, orientation: Orientation?) {
        // The cache changes at once, before the launched database write has finished.
        if (orientation == null) {
            cache.remove(packageName)
            scope.launch {
                database.packageSettingDao().delete(packageName)
            }
        } else {
            cache[packageName] = orientation
            scope.launch {
                // The entity stores the orientation's value field, not the Orientation object.
                database.packageSettingDao().insert(
                    PackageSettingsEntity(
                        packageName,
                        orientation.value
                    )
                )
            }
        }
    }

    /** 設定をリセットする。 */
    fun reset() {
        // The cache empties immediately, while the rows are deleted later on the IO scope.
        cache.clear()
        scope.launch {
            database.packageSettingDao().deleteAll()
        }
    }

    /**
     * インストールされているパッケージを更新する。
     *
     * [pkgs] のうち [installedPackages] に含まれないものの設定を削除する。
     */
    fun updateInstalledPackages(pkgs: MutableList<String>, installedPackages: List<String>) {
        scope.launch {
            // removeAll changes the caller's list in place and leaves only packages that are not
            // installed, e.g. pkgs [a, b, c] with installed [b] becomes [a, c].
            pkgs.removeAll(installedPackages)

            withContext(Dispatchers.IO) {
                pkgs.forEach {
                    cache.remove(it)
                }
            }

            // Rows are deleted one at a time in this coroutine, after the cache entries are gone.
            pkgs.forEach {
                database.packageSettingDao().delete(it)
            }
        }
    }
}
