package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The NavController of the nav host this fragment is shown in.
 */
fun Fragment.nav(): NavController = findNavController()

/**
 * Goes to a destination or along an action, by its id, with optional arguments.
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    navigate(resId, bundle)
}
