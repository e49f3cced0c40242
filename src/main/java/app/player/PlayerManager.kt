/*
 * Holds app-wide player state and manages the binding to the music service. init creates the video
 * cache and player, registers the activity tracker and binds. The connection callback passes cache
 * settings to the binder, initialises it and notifies the player. A disconnect triggers up to
 * three rebinds. getPlayback lazily builds the single playback on the bound binder, and until init
 * and a connection have happened, these fields are null.
 */
package app.player

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import app.playback.MusicPlayer
import app.playback.PlayerConfig
import com.zenlazo.learn.app.App
import com.zenlazo.learn.app.common.utils.AndroidVideoCache
import com.lzx.starrysky.notification.imageloader.ImageLoader
import com.lzx.starrysky.playback.ExoPlayback
import com.lzx.starrysky.playback.Playback
import com.lzx.starrysky.service.MusicService
import com.lzx.starrysky.service.MusicServiceBinder
import java.util.WeakHashMap

@SuppressLint("StaticFieldLeak")
object PlayerManager {

    var app: App? = null
    var musicPlayer: MusicPlayer? = null

    var imageLoader: ImageLoader? = null

    val pendingItems = ArrayList<Any>()

    var playerReady = false

    /**
     * Keys are the ContextWrapper created for each successful bind, and the WeakHashMap drops an
     * entry once its wrapper is no longer strongly reachable.
     */
    val connections = WeakHashMap<Context, ServiceConnection>()

    var serviceBinder: MusicServiceBinder? = null

    @Volatile
    var connected = false

    var retryCount = 0

    var logEnabled = true

    val playerConfig = PlayerConfig().apply {  index = -1}

    var videoCache: AndroidVideoCache? = null

    var cacheDir = ""

    /**
     * 1024 * 1024 * 512 = 536,870,912 bytes (512 MiB), handed to the binder as cacheMaxBytes.
     */
    var cacheSize = 1024 * 1024 * 512L

    val cacheEnabled = true

    var autoReconnect = true

    //系统启动Activity的事件监听
    val activityTracker = ActivityTracker()

    val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            try {
                if (service is MusicServiceBinder) {
                    // Resetting here gives each later disconnect a fresh budget of three rebind
                    // attempts.
                    retryCount = 0
                    serviceBinder = service
                    serviceBinder?.let {
                        // Cache settings reach the binder before init() runs and before the listener
                        // is told.
                        it.cache = videoCache
                        it.cacheDir = cacheDir
                        it.cacheMaxBytes = cacheSize
                    }
                    serviceBinder?.isOpenCache = cacheEnabled
                    // connected is set only after init and onConnected succeed, so if either
                    // throws, the catch leaves it false and bindService may still bind again.
                    serviceBinder?.init()
                    musicPlayer?.onConnected()
                    connected = true
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            connected = false
            // With counts 0, 1 and 2 a rebind is attempted; once the count reaches 3, further
            // disconnects give up until a successful connect resets it.
            if (retryCount < 3) {
                retryCount++
                bindService()
            }
        }
    }

    /**
     * Called from App.onCreate: makes the shared player, watches the activities and binds the
     * music service.
     */
    fun init(app: App) {
        this.app = app
        videoCache = AndroidVideoCache(app)
        musicPlayer = MusicPlayer()
        app.registerActivityLifecycleCallbacks(activityTracker)
        bindService()
    }

    /**
     * bind service
     */
    fun bindService() {
        try {
            if (!connected && app != null) {
                val wrapper = ContextWrapper(app)
                val serviceIntent = Intent(wrapper, MusicService::class.java)
                // The wrapper is recorded only when the system accepted the bind request.
                if (wrapper.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    connections[wrapper] = serviceConnection
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打印日志
     */
    fun log(message: String) {
        if (logEnabled) {
            Log.i("StarrySky", message)
        }
    }

    /**
     * Returns null when no binder is bound; otherwise the double-checked lock ensures concurrent
     * callers create only one ExoPlayback in slot 0 and all later calls get that same one.
     */
    fun getPlayback(): Playback? {
        serviceBinder?.let{
            // create the playback once, guarded by the init flag bit
            if ((it.initFlags and 1) == 0) {
                synchronized(Playback::class.java) {
                    if ((it.initFlags and 1) == 0) {
                        it.playbacks[0] = ExoPlayback(it.context, null, false)
                        it.initFlags = it.initFlags or 1
                    }
                }
            }
            return it.playbacks[0]
        }?: return null
    }
}
