// Stand-in for the ezy.update library's network check (not on Maven Central): there is no update
// server here, so every check finds no newer version.
package update;

public class UpdateChecker {
    /** Answers the update description for the agent's url; here always "no update". */
    public UpdateInfo check(UpdateAgent agent) {
        return new UpdateInfo();
    }
}
