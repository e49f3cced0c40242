// Stand-in for the ezy.update library's main-thread handler (not on Maven Central): posts the
// agent's results on the main looper.
package support;

import android.os.Handler;
import android.os.Looper;

public class UpdateHandler extends Handler {
    public UpdateHandler() {
        super(Looper.getMainLooper());
    }
}
