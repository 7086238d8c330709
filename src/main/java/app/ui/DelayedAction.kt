/*
 * Packs many unrelated deferred tasks into one Runnable. run casts target to the type that
 * actionId expects and performs that branch's step. A mismatched target and id fails with
 * ClassCastException only when the runnable runs, not when it is built. The branches refresh
 * layouts, flush marked serializer keys to a store, gate an in-app review prompt on usage counts,
 * show the keyboard, route the splash screen by saved language, load an interstitial ad, and
 * advance a side sheet that is settling.
 */
package app.ui

import app.actions.ActionRunnable
import app.ads.AdManager
import app.ads.ReviewRequestJob
import app.listeners.CallbackDispatcher
import app.metadata.SerializableKeys
import app.review.InAppReviewManager
import app.review.ReviewClient
import app.room.tracker.Coroutines
import app.room.tracker.TrackerJob
import app.serial.SerialTaskExecutor
import app.tasks.TaskRunner
import app.textfield.DropdownDelegate
import app.textfield.IconToggleDelegate
import app.worker.SettlingTracker

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.content.ContextCompat
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.e

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.common.internal.t_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.ralnevo.Shortsnews.data.remote.model.Ads
import com.ralnevo.Shortsnews.ui.MainActivity
import com.ralnevo.Shortsnews.ui.fragment.FeedFragment
import com.ralnevo.Shortsnews.ui.fragment.SplashFragment
import com.ralnevo.Shortsnews.utils.MyApp
import com.ralnevo.Shortsnews.R

// Runs one of several deferred actions on the target, chosen by actionId.
class DelayedAction(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> (target as CarouselLayoutManager).requestLayout()
            1 -> {
                val holder = target as SerializableKeys
                holder.pendingSerializer.set(null)
                // Under the holder's lock, the mark acts as a dirty bit. If it is set, the map is
                // copied and the mark is cleared in the same step, so a second run finds it
                // unmarked and writes nothing. If it is not set, keys stays null.
                val keys = synchronized(holder) {
                    if (holder.keysRef.isMarked) {
                        val snapshot = holder.keysRef.reference.toMap()
                        holder.keysRef.set(holder.keysRef.reference, false)
                        snapshot
                    } else {
                        null
                    }
                }
                // The write happens outside the lock and uses the copied map, so later edits to
                // the live map do not change what is written.
                if (keys != null) {
                    val storeTarget = holder.storeTarget
                    storeTarget.store.writeKeys(storeTarget.id, keys, holder.keyType)
                }
            }
            2 -> {
                val activity: MainActivity = target as MainActivity
                // Missing preferences default to zero opens, an empty day set and a last review
                // time of 0.
                val openCount: Int = InAppReviewManager.prefs.getInt("app_open_count", 0)
                val daysUsed: Set<String>? = InAppReviewManager.prefs.getStringSet("days_used_set", LinkedHashSet<String>())
                // getStringSet may return null, which counts as zero days used.
                val size: Int = daysUsed?.size ?: 0
                val lastReviewed: Long = InAppReviewManager.prefs.getLong("last_reviewed", 0L)
                // Integer division by milliseconds per day floors the result: 10 days minus 1 ms
                // gives 9. With last_reviewed missing (0), the result is the number of days since
                // the epoch, so the time gate passes.
                val diffDays: Long = (System.currentTimeMillis() - lastReviewed) / 86400000
                // All three gates must hold. For example, 5 opens, 3 distinct days and 7 full days
                // pass, but 4 opens fail.
                if (openCount >= 5 && size >= 3 && diffDays >= 7L) {
                    // Falls back to the activity itself when it has no application context.
                    val applicationContext: Context = activity.applicationContext ?: activity
                    val reviewManager = t_2(ReviewClient(applicationContext))
                    // Launching in lifecycleScope cancels the review job if the activity is
                    // destroyed first.
                    Coroutines.launch(activity.lifecycleScope, null, null, ReviewRequestJob(reviewManager, activity), 3)
                }
            }
            3 -> {
                val view: View = target as View
                // The !! throws if the service is unavailable.
                val inputMethodManager: InputMethodManager = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            4 -> {
                val feedFragment: FeedFragment = target as FeedFragment
                val scrollToTop: View = feedFragment.binding!!.scrollToTop
                // The !! throws if the binding has already been released.
                scrollToTop.visibility = View.GONE
            }
            5 -> {
                val splash: SplashFragment = target as SplashFragment
                // The file name and key must match where the language choice is saved, or the
                // splash always routes to language selection.
                val prefsName = "iShortNewsPrefs"
                val sharedPreferences: SharedPreferences = splash.requireContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                val languageCode: String? = sharedPreferences.getString("language_code", null)
                // An empty code counts as unset, the same as null, and sends the user to language
                // selection.
                if (languageCode != null && languageCode.length != 0) {
                    splash.findNavController().navigate(R.id.homeScreenFragment)
                } else {
                    splash.findNavController().navigate(R.id.languageSelectionFragment)
                }
            }
            6 -> {
                val runner: TaskRunner = target as TaskRunner
                // The runner's executor must be a SerialTaskExecutor, or the cast below throws
                // before anything is queued.
                val executor = runner.executor
                val action = ActionRunnable(runner, 10)
                (executor as SerialTaskExecutor).execute(action)
            }
            7 -> {
                val myApp: MyApp = target as MyApp
                val adsConfig: Ads? = AdManager.adsConfig
                // With no ads config or no interstitial unit id, nothing is created and
                // AdManager.maxInterstitialAd keeps its earlier value.
                if (adsConfig != null) {
                    val interstitialAdUnitId: String? = adsConfig.apInterstitial
                    if (interstitialAdUnitId != null) {
                        val interstitialAd = MaxInterstitialAd(interstitialAdUnitId, myApp)
                        AdManager.maxInterstitialAd = interstitialAd
                        interstitialAd.setListener(CallbackDispatcher(myApp, 24))
                        // Loading goes through the AdManager field, which at this point holds the
                        // ad created just above.
                        AdManager.maxInterstitialAd.loadAd()
                    }
                }
            }
            8 -> {
                val tracker: SettlingTracker = target as SettlingTracker
                // The flag is reset before anything else, so it is already false when
                // continueSettling runs below.
                tracker.settlingPosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper: ViewDragHelper? = tracker.viewDragHelper
                // ViewDragHelper.continueSettling(true) advances one step and returns true while
                // motion remains, and the tracker then keeps settling toward targetState. Once
                // motion ends, a sheet still in STATE_SETTLING is set to targetState directly.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    tracker.continueSettling(tracker.targetState)
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    behavior.state = tracker.targetState
                }
            }
            9 -> {
                val toggle: IconToggleDelegate = target as IconToggleDelegate
                toggle.updateIcon(true)
            }
            10 -> {
                val delegate: DropdownDelegate = target as DropdownDelegate
                // The popup state is read once and used for both the icon and the stored flag, so
                // the two agree.
                val isPopupShowing: Boolean = delegate.dropdownView.isPopupShowing
                delegate.updateIcon(isPopupShowing)
                delegate.popupShowing = isPopupShowing
            }
            11 -> {
                // A missing edit text or a null parent skips the layout request.
                val frame = (target as TextInputLayout).editText?.parent as View?
                frame?.requestLayout()
            }
            15 -> {
                // From here on, each branch only hands the target to a method of its own class.
                // The cast alone fixes the expected type.
                (target as Carousel).refresh()
            }
            17 -> {
                (target as Fragment).startPostponedEnterTransition()
            }
            20 -> {
                // The cast fixes the argument type that e is called with.
                e(target as TrackerJob)
            }
            21 -> {
                AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            }
            22 -> {
                MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            }
            23 -> {
                MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            }
            24 -> {
                val callback: MaxFullscreenAdImpl.b_2 = target as MaxFullscreenAdImpl.b_2
                MaxFullscreenAdImpl.b_2.d(callback)
            }
            25 -> {
                com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            }
            26 -> {
                com.applovin.impl.sdk.f.a(target as com.applovin.impl.sdk.f)
            }
            27 -> {
                com.applovin.impl.sdk.l.b(target as com.applovin.impl.sdk.l)
            }
            28 -> {
                com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            }
            else -> {
                // Ids 12 to 14, 16, 18, 19 and any id above 28 land here, so such an action must
                // carry a MaxNativeAdView.
                MaxNativeAdView.c(target as MaxNativeAdView)
            }
        }
    }
}
