// Stand-in for the root-shell library's output-collecting command (renamed).
package commands;

import java.util.List;

import shell.ShellCommand;

public class CollectingCommand extends ShellCommand {
    private final List<String> stdout;

    public CollectingCommand(String[] commands, List<String> stdout) {
        super(0, commands);
        this.stdout = stdout;
    }

    @Override
    public void output(String line) {
        stdout.add(line);
    }
}
