// Stand-in for the ezy.update library's log switch (not on Maven Central).
package update;

public final class UpdateLog {
    public static boolean debug = false;
}
