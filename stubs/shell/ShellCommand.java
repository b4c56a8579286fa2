// Stand-in for the root-shell library's command (renamed): an id and the command lines to send.
package shell;

public class ShellCommand {
    public final int id;
    public final String[] commands;
    public boolean finished;

    public ShellCommand(int id, String... commands) {
        this.id = id;
        this.commands = commands;
    }

    /** One line of the command's output. */
    public void output(String line) {
    }

    public void finish(int exitCode) {
        synchronized (this) {
            finished = true;
            notifyAll();
        }
    }
}
