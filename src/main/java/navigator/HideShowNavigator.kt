package navigator

import androidx.lifecycle.Lifecycle
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * FragmentNavigator that keeps the fragments of the back stack: going forward hides the current
 * one (paused) and adds (or shows) the next, going back removes the popped ones and shows the one below.
 * Each fragment is tagged with its back stack entry's id.
 */
@Navigator.Name("fragment")
class HideShowNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        if (manager.isStateSaved) return
        for (entry in entries) {
            val transaction = manager.beginTransaction()
            navOptions?.let {
                transaction.setCustomAnimations(
                    it.enterAnim.coerceAtLeast(0), it.exitAnim.coerceAtLeast(0),
                    it.popEnterAnim.coerceAtLeast(0), it.popExitAnim.coerceAtLeast(0)
                )
            }
            state.backStack.value.lastOrNull()?.let { top ->
                manager.findFragmentByTag(top.id)?.let { transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
            }
            var fragment = manager.findFragmentByTag(entry.id)
            if (fragment == null) {
                val className = (entry.destination as Destination).className
                fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
                fragment.arguments = entry.arguments
                transaction.add(containerId, fragment, entry.id)
            } else {
                transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            }
            transaction.setPrimaryNavigationFragment(fragment)
            transaction.setReorderingAllowed(true)
            transaction.commit()
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (manager.isStateSaved) return
        val backStack = state.backStack.value
        val index = backStack.indexOf(popUpTo)
        if (index < 0) return
        val transaction = manager.beginTransaction()
        for (entry in backStack.subList(index, backStack.size)) {
            manager.findFragmentByTag(entry.id)?.let { transaction.remove(it) }
        }
        backStack.getOrNull(index - 1)?.let { below ->
            manager.findFragmentByTag(below.id)?.let {
                // shown again, it resumes, so a screen's onResume refresh runs on the way back
                transaction.show(it).setMaxLifecycle(it, Lifecycle.State.RESUMED)
                transaction.setPrimaryNavigationFragment(it)
            }
        }
        transaction.setReorderingAllowed(true)
        transaction.commit()
        state.pop(popUpTo, savedState)
    }

    // The fragment on top stays as it is; only the back stack entry is replaced.
    override fun onLaunchSingleTop(backStackEntry: NavBackStackEntry) {
        state.onLaunchSingleTop(backStackEntry)
    }
}
