// Stand-in for the root-shell library's "no root" exception (renamed).
package root;

public class RootUnavailableException extends Exception {
    public RootUnavailableException() {
        super("Root access is not available");
    }
}
