/*
 * Handles the ads and animations of a reward dialog, all nested under
 * Features.RewardDialogFragment. When an ad finishes loading, AdLoadCallbacks reports it to
 * analytics and, if an activity is current, shows the ad in the dialog's adContainer with an
 * AdEventReporter attached. That reporter then sends analytics for each successful show and for
 * each revenue report. The companion holds animation helpers: listeners that start two animators
 * once another animation ends, and suspend extensions that stagger view changes and animator
 * starts with short delays, so they must be called from a coroutine.
 */
package app.ads

import ads.action.Analytics
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import app.ad.callback.AdCallback
import app.config.AppLifecycleTracker
import app.config.BaseBindingDialogFragment
import app.task.TaskManagerImpl
import app.util.ViewUtils
import app.util3.Strings
import com.b.w.mobile.ui.core.createPromoDialog
import kotlinx.coroutines.delay

internal class Features {
    class RewardDialogFragment {

		/**
		 * Слушатель событий показанной рекламы: отправляет аналитику о показе и о доходе.
		 */
		private inner class AdEventReporter : AdEventListener {
            /**
             * Skipped and failed shows send nothing, so only a successful show and revenue produce
             * analytics from this listener.
             */
            override fun onAdSkipped() = Unit
            override fun onAdShown() {
                Analytics.trackAdShown(Strings.decode("", ""))
            }
            override fun onAdError(adError: ApiError) = Unit
            override fun reportAdRevenue(uuid: String, slotId: Int, platformId: Int,
                                         adId: String, price: Long, adActivityTime: Long, requestId: String) {
                // Only uuid, adId and requestId reach the checker, among fixed literals, and
                // slotId, platformId, price and adActivityTime are passed neither to it nor to
                // analytics.
                ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                Analytics.trackAdRevenue(Strings.decode("", ""))
            }
        }

		/**
		 * Колбэки загрузки рекламы: после загрузки показывает рекламу
		 * в контейнере диалога, если есть текущая активити.
		 */
		private inner class AdLoadCallbacks : AdCallback {
            override fun onAdLoaded(adFlyweight: AdLoader) {
                Analytics.trackAdLoaded(Strings.decode("", ""))
                // The current activity is read at load time, and if none is current this callback
                // does not show the loaded ad.
                AppLifecycleTracker.lazyInstance.currentActivity?.let { activity ->
                    adFlyweight.show2(activity, getBinding(this@RewardDialogFragment).adContainer, AdEventReporter())
                }
            }

            /**
             * A load timeout is ignored, so no analytics or UI change follows it.
             */
            override fun onTimeout() = Unit
        }

		private companion object {
            /**
             * Delegates to createPromoDialog and returns its result typed as a dialog with any
             * binding.
             */
            fun MobileCoreProvider(): BaseBindingDialogFragment<*> {
                return createPromoDialog()
            }

            // ---------------------------------------------------------------------------------
            //  Animations

            private class StartBothAnimatorsListenerThird(
                private val firstAnimator: ObjectAnimator,
                private val secondAnimator: ObjectAnimator
            ) : AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                /**
                 * Starting both animators here chains them after the animation this listener is
                 * attached to, and since Android animators call onAnimationEnd after
                 * onAnimationCancel, a cancelled animation also starts them.
                 */
                override fun onAnimationEnd(animation: Animator) {
                    firstAnimator.start()
                    secondAnimator.start()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            }

            private class StartBothAnimatorsListenerSecond(
                private val firstAnimator: ObjectAnimator,
                private val secondAnimator: ObjectAnimator
            ) : AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                /**
                 * Same chaining as the listener above: both animators start together once the
                 * observed animation ends or is cancelled.
                 */
                override fun onAnimationEnd(animation: Animator) {
                    firstAnimator.start()
                    secondAnimator.start()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            }

            private class StartBothAnimatorsListenerFirst(
                private val firstAnimator: ObjectAnimator,
                private val secondAnimator: ObjectAnimator
            ) : AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                /**
                 * Same chaining again, so any of these three listeners can be used
                 * interchangeably.
                 */
                override fun onAnimationEnd(animation: Animator) {
                    firstAnimator.start()
                    secondAnimator.start()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            }

            private suspend fun RewardDialogFragment.delayedShowAd() {
                // Suspends for 200 ms without blocking the thread before the reward panel is
                // shown.
                delay(200)
                getBinding(this).rewardPanel.show()
            }

            // Скрывает pullView, показывает остальные элементы и по очереди запускает анимации.
            private suspend fun RewardDialogFragment.openPullAnimation(
                openPullAnim: ObjectAnimator,
                openAlphaAnim: ObjectAnimator,
                bottomAlphaAnim: ObjectAnimator
            ) {
                // Timeline from the call: at 100 ms pullView is gone and the other four views are
                // visible, at about 150 ms the pull and alpha animations start together, and at
                // about 200 ms the bottom fade starts.
                delay(100)
                ViewUtils.setGone(getBinding(this).pullView)
                ViewUtils.setVisible(getBinding(this).openAlphaView)
                ViewUtils.setVisible(getBinding(this).bottomView)
                ViewUtils.setVisible(getBinding(this).titleView)
                ViewUtils.setVisible(getBinding(this).footerView)
                delay(50)
                openPullAnim.start()
                openAlphaAnim.start()
                delay(50)
                bottomAlphaAnim.start()
            }

            private suspend fun RewardDialogFragment.trailingAction() {
                // The dialog receiver is not used, and the call only asks the shared
                // TaskManagerImpl instance to refresh with true.
                TaskManagerImpl.instance.refresh(true)
            }
        }
    }
}
