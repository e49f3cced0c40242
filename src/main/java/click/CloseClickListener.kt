package click

import android.view.View
import com.zenlazo.learn.app.mine.FeedbackFragment
import navigation.nav

/**
 * Close buttons; [kind] selects the screen [target] is. Kind 1: the feedback web page, whose close
 * button leaves the page at once, even while the web view still has history.
 */
class CloseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> (target as FeedbackFragment).nav().navigateUp()
        }
    }
}
