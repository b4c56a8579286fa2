// Stand-in for Kotlin's Continuation (renamed).
package async;

public interface ResumeHandle<T> extends kotlin.coroutines.Continuation<T> {
}
