package com.zenlazo.learn.app.mine.vip

/**
 * Runs shortly after FreeVipFragment resumes: back from the app market with a rating pending, it
 * asks for the rating reward.
 */
class FreeVipResumeRunnable(private val fragment: FreeVipFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded && fragment.rewardPending) {
            fragment.viewModel.rateApp()
        }
    }
}
