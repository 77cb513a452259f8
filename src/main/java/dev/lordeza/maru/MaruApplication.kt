/*
 * Sets up the app process: Dagger's injector comes from AppComponent, and onCreate runs five steps
 * in a fixed order, covering the preferences store, the notice notification channel, the Firebase
 * topic subscription, the ad SDK start and the Logger adapter. PrefsHolder.preferences is assigned
 * before any later step runs. The memory callbacks pass the system's requests on to Glide, so its
 * in-memory caches shrink when the system asks.
 */
package dev.lordeza.maru

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import androidx.core.app.NotificationCompat
import app.ui.BindingAdapters
import app.ui.core.util.NotificationImportance
import app.core.main.rx.prefs.PrefsHolder
import app.injection.AppComponent
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.LogcatLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import f.h.b.b.a.a0.a.v2
import f.h.b.b.a.a0.a.w2
import f.h.b.b.a.a0.a.x
import f.h.b.b.a.a0.a.x2
import f.h.b.b.a.a0.a.y2
import ads.signals.cp
import ads.signals.f00
import ads.signals.na0
import ads.signals.pq
import ads.signals.ya0

open class MaruApplication : DaggerApplication() {
    // AppComponent injects any object as a MaruApplication, so the cast holds.
    @Suppress("UNCHECKED_CAST")
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        AppComponent(this, null) as AndroidInjector<MaruApplication>

    override fun onCreate() {
        super.onCreate()
        setUpSharedPreferences()
        setUpNotificationChannel()
        setUpFirebaseMessaging()
        setUpAdMaster()
        setUpMaruLog()
    }

    private fun setUpSharedPreferences() {
        // The preferences file is named by the app_name_en string, and MODE_PRIVATE limits it to
        // this app.
        PrefsHolder.preferences = getSharedPreferences(getString(R.string.app_name_en), MODE_PRIVATE)
    }

    private fun setUpNotificationChannel() {
        // Notification channels exist only from API 26 (O), so on older devices this whole step
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).let { manager ->
                listOf("dev.lordeza.maru.util.NotificationUtils.CHANNEL_NOTICE")
                    .map { channelId ->
                        val importance = NotificationImportance.HIGH
                        // When notifyNoticeVibrate is on (default true), the pattern is a 0 ms
                        // delay then 800 ms of vibration; otherwise the single 0 gives no
                        // vibration time.
                        val vibration: LongArray =
                            if (BindingAdapters.getBoolean("notifyNoticeVibrate", true)) {
                                longArrayOf(0, 800)
                            } else {
                                longArrayOf(0)
                            }

                        val uri: Uri? =
                            if (BindingAdapters.getBoolean("notifyNoticeSound", true)) {
                                // The sound is addressed through the raw resource id of
                                // notice_sound; the null set when notifyNoticeSound is off makes
                                // setSound create a silent channel.
                                Uri.parse("android.resource://dev.lordeza.maru/${R.raw.notice_sound}")
                            } else {
                                null
                            }

                        // Channel importance from API 24 on, notification priority below it
                        val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The mapping goes by the enum's ordinal position (0 high, 1 default,
                            // 2 low), and any other ordinal throws.
                            when (importance.ordinal) {
                                0 -> NotificationManager.IMPORTANCE_HIGH
                                1 -> NotificationManager.IMPORTANCE_DEFAULT
                                2 -> NotificationManager.IMPORTANCE_LOW
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else {
                            when (importance.ordinal) {
                                0 -> NotificationCompat.PRIORITY_MAX
                                1 -> NotificationCompat.PRIORITY_DEFAULT
                                2 -> NotificationCompat.PRIORITY_LOW
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }

                        // The channel's user-visible name comes from the more_notice string. Once
                        // a channel with this id exists, Android keeps its importance, vibration
                        // and sound, so changed prefs do not reach an installed channel unless the
                        // id changes.
                        NotificationChannel(channelId, getString(R.string.more_notice), level).apply {
                            enableLights(true)
                            enableVibration(true)
                            vibrationPattern = vibration
                            setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
                        }
                    }
                    .run {
                        forEach { manager.createNotificationChannel(it) }
                    }
            }
        }
    }

    private fun setUpFirebaseMessaging() {
        // The default FirebaseApp is initialized before FirebaseMessaging.getInstance(), which
        // depends on it.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().let { messaging ->
            messaging.subscribeToTopic(getString(R.string.topic_notice))
        }
    }

    private fun setUpAdMaster() {
        val adsManager = y2.b()
        // Checking and setting the flags under lock b means only one caller gets past this block;
        // later calls return at once.
        synchronized(adsManager.b) {
            // Already initializing or initialized
            if (adsManager.d || adsManager.e) {
                return
            }
            // Set before the lock is released, so a concurrent call sees it and returns.
            adsManager.d = true
        }
        // The remaining setup runs under the separate lock f_4.
        synchronized(adsManager.f_4) {
            try {
                adsManager.a(this)
                adsManager.g.F2(x2(adsManager))
                adsManager.g.l1(f00())
            } catch (e: RemoteException) {
                // A RemoteException is only logged, and execution still goes on to cp.a and the
                // thread choice below.
                ya0.h("MobileAdsSettingManager initialization failed", e)
            }
            cp.a(this)
            // The first branch whose pq flag and cp.p9 lookup both hold hands a task to na0.a or
            // na0.b; if neither holds, adsManager.d(this) runs on the calling thread.
            if (pq.a.e() as Boolean && x.a.d.a(cp.p9) as Boolean) {
                ya0.b("Initializing on bg thread")
                na0.a.execute(v2(adsManager, this))
            } else if (pq.b.e() as Boolean && x.a.d.a(cp.p9) as Boolean) {
                na0.b.execute(w2(adsManager, this))
            } else {
                ya0.b("Initializing on calling thread")
                adsManager.d(this)
            }
        }
    }

    private fun setUpMaruLog() {
        // The pretty format is tagged "Debug" and writes to Logcat.
        val strategy = PrettyFormatStrategy.newBuilder().tag("Debug").logStrategy(LogcatLogStrategy()).build()
        MaruLogTree(strategy)
            .also {
                Logger.addLogAdapter(it)
            }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops Glide's memory cache and bitmap pool when the system is low on memory.
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide chooses how much to release from the trim level it receives.
        Glide.get(this).trimMemory(level)
    }
}
