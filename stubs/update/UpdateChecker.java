// Stand-in for the ezy.update library's network check (not on Maven Central): asks the agent's url
// and reads the answer, {"hasUpdate", "versionName", "updateContent"}.
package update;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UpdateChecker {
    /** The update description the server gives for the agent's url; no newer version when it can't be asked. */
    public UpdateInfo check(UpdateAgent agent) {
        UpdateInfo info = new UpdateInfo();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(agent.url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                info.hasUpdate = json.optBoolean("hasUpdate");
                info.version = json.optString("versionName");
                info.updateContent = json.optString("updateContent");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            info.hasUpdate = false;
        }
        return info;
    }
}
