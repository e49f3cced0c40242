// Stand-in for the ezy.update library's agent (not on Maven Central): holds one check's settings,
// prompts when a newer version is known and reports every other outcome as an UpdateError.
package update;

import android.content.Context;

import com.zenlazo.learn.common.update.DefaultFailureListener;
import com.zenlazo.learn.common.update.DefaultUpdatePrompter;
import com.zenlazo.learn.common.update.UpdateError;

import support.UpdateHandler;

public class UpdateAgent {
    public boolean silent;
    public UpdateInfo info;
    public UpdateChecker checker;
    public Context context;
    public String url;
    public DefaultUpdatePrompter prompter;
    public DefaultFailureListener failureListener;
    public UpdateHandler handler;

    /** Reads a cached description: "version" on the first line, what is new below it. */
    public void parse(String cached) {
        UpdateInfo parsed = new UpdateInfo();
        String[] lines = cached.split("\n", 2);
        parsed.hasUpdate = true;
        parsed.version = lines[0];
        parsed.updateContent = lines.length > 1 ? lines[1] : "";
        info = parsed;
    }

    public void handleResult() {
        if (info == null || !info.hasUpdate) {
            reportError(new UpdateError(UpdateError.UPDATE_NO_NEWER));
            return;
        }
        String ignored = context.getSharedPreferences("ezy.update.prefs", 0)
                .getString("ezy.update.prefs.ignore", "");
        if (info.version.equals(ignored)) {
            reportError(new UpdateError(UpdateError.UPDATE_IGNORED));
        } else if (prompter != null) {
            prompter.prompt(this);
        }
    }

    public void reportError(UpdateError error) {
        if (failureListener != null) {
            failureListener.onFailure(error);
        }
    }
}
