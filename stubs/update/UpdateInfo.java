// Stand-in for the ezy.update library's update description (not on Maven Central).
package update;

public class UpdateInfo {
    public boolean hasUpdate;
    public String version = "";
    public String updateContent = "";
}
