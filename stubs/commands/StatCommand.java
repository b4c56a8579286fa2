// Stand-in for the root-shell library's file check (renamed): adds dir to found when stat succeeds.
package commands;

import java.util.List;

import shell.ShellCommand;

public class StatCommand extends ShellCommand {
    private final List<String> found;
    private final String dir;

    public StatCommand(String[] commands, List<String> found, String dir) {
        super(0, commands);
        this.found = found;
        this.dir = dir;
    }

    @Override
    public void finish(int exitCode) {
        if (exitCode == 0) found.add(dir);
        super.finish(exitCode);
    }
}
