/*
 * Tracks live activities through lifecycle callbacks and handles only create and destroy. When any
 * activity is destroyed, it drops that activity's progress listener from the shared player and
 * resets the player's interceptor chain.
 */
package app.player

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Activities are added on create and removed on destroy, so the list holds those not yet
     * destroyed, in creation order.
     */
    var activities = ArrayList<Activity?>()

    override fun onActivityPaused(activity: Activity?) {}
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        activities.add(activity)
    }
    override fun onActivityDestroyed(activity: Activity?) {
        activities.remove(activity)
        // Throws if PlayerManager.musicPlayer is still null when any activity is destroyed.
        val player = PlayerManager.musicPlayer!!
        if (activity != null) {
            // Progress listeners are removed by the activity's toString() value, so whoever
            // registers them must use that same string as the key.
            player.progressListeners.remove(activity.toString())
        }
        // restore the interceptor chain from the configured interceptors
        val interceptorManager = PlayerManager.musicPlayer!!.interceptorManager
        val interceptors = interceptorManager.interceptors
        val interceptorChain = interceptorManager.interceptorChain
        interceptorChain.interceptors.clear()
        interceptorChain.interceptors.addAll(interceptors)
    }
    override fun onActivityResumed(activity: Activity?) {}
    override fun onActivityStarted(activity: Activity?) {}
    override fun onActivityStopped(activity: Activity?) {}
    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
}
