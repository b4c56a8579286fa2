/*
 * Keeps refreshing an ad on a fixed interval for a MainActivity. run() loops forever: on the main
 * dispatcher it builds a RefreshAdCoroutine and calls invokeSuspend(), then suspends for
 * refreshIntervalMillis before the next round.
 */
package ads

import ads.AdRequestParams
import android.util.Log
import app.helpers.ActivityUtilsKt.loadAdWithConsent
import it.zenvatec.ntiles.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LaunchAdLoadingCoroutine(private val activity: MainActivity, private val refreshIntervalMillis: Long) {
    /**
     * Returns Nothing because the loop has no exit; it ends only when the calling coroutine is
     * cancelled, which delay() responds to by throwing.
     */
    suspend fun run(): Nothing {
        while (true) {
            withContext(Dispatchers.Main) {
                RefreshAdCoroutine(activity).invokeSuspend()
            }
            // Wait before refreshing the ad again
            delay(refreshIntervalMillis)
        }
    }

    class RefreshAdCoroutine(private val activity: MainActivity) {
        /**
         * Reading adLoaderLazy.value starts the lazy loader if needed; loadAdWithConsent then
         * receives the same callback instance that the AdRequestParams passed to load() carries.
         */
        fun invokeSuspend() {
            Log.d("MainActivity", "launchAdLoading: refreshing ad")
            val adLoader = activity.adLoaderLazy.value
            val callback = AdRequestParams.AdRequestCallback()
            loadAdWithConsent(callback, activity)
            adLoader.load(AdRequestParams(callback))
        }
    }
}
