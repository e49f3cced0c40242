package binder

import androidx.fragment.app.Fragment
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel

/**
 * What a detail view needs from its host: the fragment that navigates and shows dialogs, and the
 * view model its actions go to. kind says which detail it serves (2 is the kanji detail).
 */
class DetailBinder(
    val fragment: Fragment,
    val kind: Int,
    val viewModel: BaseViewModel
)
