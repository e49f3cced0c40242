// Stand-in for the ezy.update library's background check (not on Maven Central): runs the agent's
// checker off the main thread and hands the answer back on it.
package update;

public class UpdateCheckTask {
    private final UpdateAgent agent;

    public UpdateCheckTask(UpdateAgent agent) {
        this.agent = agent;
    }

    public void execute(String... params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UpdateInfo info = agent.checker.check(agent);
                agent.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        agent.info = info;
                        agent.handleResult();
                    }
                });
            }
        }).start();
    }
}
