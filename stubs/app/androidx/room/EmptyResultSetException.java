// Stand-in for androidx.room:room-rxjava2 EmptyResultSetException (not served here).
package androidx.room;

/** Thrown by a Single query whose result set is empty. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
