/*
 * Runs a foreground service that forces a screen orientation. It adds a zero-size window that
 * takes neither touches nor focus, and sets that window's screenOrientation. A one-second poll of
 * usage events tracks which app is in front. When that app changes, or a panel button's intent
 * reaches onStartCommand, update picks the front app's stored orientation while control is active,
 * or else the app-wide one. It then pushes that choice into the overlay and reposts the
 * notification. The notification's RemoteViews panel is rebuilt from AppSettings colours and the
 * enabled orientations. ServiceController starts and stops the service and records the choice in
 * RESIDENT_BOOLEAN.
 */
package com.dalbetec.android.orientation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.dalbetec.android.orientationmanager.R
import foreground.settings.ForegroundPackageSettings
import foreground.settings.IsControlActive
import foreground.settings.OrientationGuides
import foreground.settings.OrientationManager
import panel.ButtonConfig
import settings.AppSettings
import settings.SettingKey
import app.util.ConfigUtil

/**
 * Forces the orientation through one invisible overlay window and shows the orientation panel as
 * its foreground notification.
 */
class MainService : Service() {
    private lateinit var windowManager: WindowManager
    private lateinit var overlay: View
    /**
     * Width and height are 0, so the window is never seen; only its screenOrientation, set in
     * update, matters.
     */
    private val params = WindowManager.LayoutParams(
        0,
        0,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, app overlays must use TYPE_APPLICATION_OVERLAY; older versions take
            // TYPE_PHONE.
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        },
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT,
    )

    private val handler = Handler(Looper.getMainLooper())

    /** Start of the next usage-event query. */
    private var since = 0L
    /**
     * The last package seen moving to the foreground. It stays null until a usage event names one,
     * and it is kept across polls that see no such event.
     */
    private var foregroundPackage: String? = null

    /** Re-applies the orientation whenever another app comes to the foreground. */
    private val poll = object : Runnable {
        override fun run() {
            val name = readForegroundPackage()
            // Only a change of front app triggers update, so a steady app costs one usage query
            // per second and no notification repost.
            if (name != foregroundPackage) {
                foregroundPackage = name
                update()
            }
            // The runnable reposts itself, so the loop runs until onDestroy removes the callback.
            handler.postDelayed(this, POLL_INTERVAL)
        }
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        instance = this
        OrientationManager.controller.enabled = true

        windowManager = getSystemService(WindowManager::class.java)
        overlay = View(this)
        // Adding an overlay of this type needs the draw-over-apps permission; without it the
        // window manager throws here.
        windowManager.addView(overlay, params)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, and IMPORTANCE_LOW keeps the ongoing panel from
            // making sound.
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW)
            )
        }

        // The app in front now is the last one moved there within the past hour.
        since = System.currentTimeMillis() - DateUtils.HOUR_IN_MILLIS
        // update is not called here; onStartCommand, which follows creation when the service is
        // started, applies the orientation.
        foregroundPackage = readForegroundPackage()
        handler.postDelayed(poll, POLL_INTERVAL)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A panel button's intent carries the orientation to store.
        if (intent != null && intent.hasExtra(EXTRA_ORIENTATION)) {
            // The orientation from the tapped button is stored as the app-wide orientation, and
            // the update below applies it.
            AppSettings.settings.setAppOrientation(ConfigUtil.orientationOf(intent.getIntExtra(EXTRA_ORIENTATION, 0)))
        }
        update()
        // START_STICKY asks the system to recreate a killed service. The restart comes with a null
        // intent, so only update runs.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // The poll stops before the overlay is removed, so no later update calls updateViewLayout
        // on a view that is gone.
        handler.removeCallbacks(poll)
        windowManager.removeView(overlay)
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        OrientationManager.controller.enabled = false
        OrientationManager.controller.isOverridden = false
        instance = null
        running = false
        super.onDestroy()
    }

    /** The package of the last activity moved to the foreground since the previous query. */
    private fun readForegroundPackage(): String? {
        // Each query runs from the previous query's end to now, so each event is read once. The
        // first query covers the hour set in onCreate.
        val now = System.currentTimeMillis()
        val events = getSystemService(UsageStatsManager::class.java).queryEvents(since, now)
        since = now
        // Starting from the known package means a window with no foreground move keeps the current
        // answer.
        var name = foregroundPackage
        val event = UsageEvents.Event()
        // Events come in time order, so the last MOVE_TO_FOREGROUND wins: app A then app B within
        // one poll gives B.
        while (events.getNextEvent(event)) {
            @Suppress("DEPRECATION")
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                name = event.packageName
            }
        }
        return name
    }

    /** Forces the foreground app's own orientation while control is active, else the app orientation. */
    fun update() {
        // null when the front app is unknown or has no cached orientation of its own.
        val own = foregroundPackage?.let { ForegroundPackageSettings.cache[it] }
        // For example, if the front app has a stored orientation and IsControlActive() is true,
        // that orientation is forced and isOverridden is true. Otherwise appOrientation() applies.
        // own!! cannot throw, since overridden requires own to be non-null.
        val overridden = own != null && IsControlActive()
        OrientationManager.controller.isOverridden = overridden
        OrientationManager.currentOrientation = if (overridden) own!! else AppSettings.settings.appOrientation()

        // The system enforces the overlay's screenOrientation while the window is attached.
        params.screenOrientation = OrientationManager.currentOrientation.value
        windowManager.updateViewLayout(overlay, params)

        // Calling startForeground again with the same id replaces the notification, so each update
        // also refreshes the panel.
        startForeground(
            NOTIFICATION_ID,
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(panel())
                .setOngoing(true)
                .build()
        )
    }

    /** The orientation panel, painted as app.events.OrientationButtonPanel paints its view. */
    private fun panel(): RemoteViews {
        val settings = AppSettings.settings
        val views = RemoteViews(packageName, R.layout.layout_remote_views)
        // The notification hides the layout's bottom sheet part.
        views.setViewVisibility(R.id.bottom_sheet, View.GONE)

        val foreground = settings.foregroundColor()
        val background = settings.backgroundColor()
        val foregroundSelected = settings.foregroundSelectedColor()
        val backgroundSelected = settings.backgroundSelectedColor()
        val customized = settings.hasBaseColor()
        // With a custom base colour, the container takes it; otherwise it takes the plain
        // background colour.
        views.setInt(R.id.container, "setBackgroundColor", if (customized) settings.baseColor() else background)

        val available = settings.enabledOrientations()
        // This is -1 when the current orientation is not among the enabled ones, and then no
        // button is drawn as selected.
        val selected = available.indexOf(OrientationManager.currentOrientation)
        val shape = settings.shape()

        // Slots past the enabled list are hidden: with three enabled orientations, every slot from
        // index 3 on is GONE.
        ButtonConfig.buttons.forEachIndexed { index, ids ->
            val orientation = available.getOrNull(index)
            views.setViewVisibility(ids.buttonId, if (orientation != null) View.VISIBLE else View.GONE)
            if (orientation == null) return@forEachIndexed

            // The icon and label come from the guide matching this orientation; with no guide, the
            // layout's defaults stay.
            OrientationGuides.guides.firstOrNull { it.orientation == orientation }?.let {
                views.setImageViewResource(ids.iconId, it.iconRes)
                views.setTextViewText(ids.labelId, getString(it.labelRes))
            }
            // PendingIntents that differ only in extras count as equal, so each button uses its
            // index as request code. With one shared code, FLAG_UPDATE_CURRENT would give every
            // button the last orientation.
            val tap = Intent(this, MainService::class.java).putExtra(EXTRA_ORIENTATION, orientation.value)
            views.setOnClickPendingIntent(
                ids.buttonId,
                PendingIntent.getService(this, index, tap, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )

            views.setImageViewResource(ids.shapeId, shape.iconRes)
            // The icon and label take the selected foreground colour on the current orientation's
            // button, and the plain foreground colour otherwise.
            val color = if (index == selected) foregroundSelected else foreground
            // In customized mode the selection is drawn by the tinted shape.
            if (customized) {
                // The button's own background is cleared, so only the tinted shape behind it
                // shows, and its colour marks the selection.
                views.setInt(ids.buttonId, "setBackgroundColor", Color.TRANSPARENT)
                views.setViewVisibility(ids.shapeId, View.VISIBLE)
                tint(views, ids.shapeId, if (index == selected) backgroundSelected else background)
            } else {
                views.setInt(ids.buttonId, "setBackgroundColor", if (index == selected) backgroundSelected else Color.TRANSPARENT)
                views.setViewVisibility(ids.shapeId, View.GONE)
            }
            tint(views, ids.iconId, color)
            views.setTextColor(ids.labelId, color)
            // Labels show only in the default look, not the customised one.
            views.setViewVisibility(ids.labelId, if (customized) View.GONE else View.VISIBLE)
        }
        return views
    }

    /** Applies the colour opaque and moves its alpha channel to the image alpha. */
    private fun tint(views: RemoteViews, @IdRes id: Int, @ColorInt color: Int) {
        // For example, 0x80FF0000 is filtered as opaque red and then drawn at image alpha 0x80,
        // which is 128.
        views.setInt(id, "setColorFilter", 0xFF000000.toInt() or color)
        views.setInt(id, "setImageAlpha", (color ushr 24) and 0xFF)
    }

    /** Starts and stops the service and records whether it runs again after a reboot. */
    class ServiceController {
        fun start(context: Context) {
            // RESIDENT_BOOLEAN is set to true here, and stop sets it back to false.
            AppSettings.settings.store.putBoolean2(SettingKey.RESIDENT_BOOLEAN, true)
            // On API 26 and later, this requires the service to call startForeground soon;
            // onStartCommand does so through update.
            ContextCompat.startForegroundService(context, Intent(context, MainService::class.java))
        }

        fun stop(context: Context) {
            AppSettings.settings.store.putBoolean2(SettingKey.RESIDENT_BOOLEAN, false)
            context.stopService(Intent(context, MainService::class.java))
        }
    }

    companion object {
        const val CHANNEL_ID = "orientation"
        private const val NOTIFICATION_ID = 1
        private const val EXTRA_ORIENTATION = "orientation"
        /**
         * The period of the foreground-app check, in milliseconds.
         */
        private const val POLL_INTERVAL = 1000L

        /** True from the service's creation to its destruction. */
        @JvmField
        var running = false

        @JvmField
        val controller = ServiceController()

        /** The running service, which [tracking.AnalyticsManager.update] refreshes. */
        var instance: MainService? = null
            private set
    }
}
