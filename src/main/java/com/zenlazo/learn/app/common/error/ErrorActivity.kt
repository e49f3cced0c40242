/*
 * Screen shown after a crash: the toolbar arrow closes it, and the restart text relaunches the app
 * with the crash configuration read from the launching intent.
 */
package com.zenlazo.learn.app.common.error

import android.os.Bundle
import ui.base.ViewModelActivity
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.ActivityErrorBinding
import viewext.onSingleClick

class ErrorActivity : ViewModelActivity<BaseViewModel, ActivityErrorBinding>() {

    override fun initView(bundle: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val config = CustomActivityOnCrash.getConfigFromIntent(intent)

        binding.textRestart.onSingleClick {
            // Without a config in the intent, the tap does nothing.
            if (config != null) {
                CustomActivityOnCrash.restartApplication(this, config)
            }
        }
    }

}
