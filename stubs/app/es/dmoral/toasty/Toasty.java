// Stand-in for Toasty (com.github.GrenderG:Toasty, not served here): plain android.widget.Toast messages.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;
import androidx.annotation.NonNull;

/**
 * Unlike Toasty, every method returns a plain unstyled Toast.makeText result: withIcon is ignored,
 * and success, error, info and warning look alike.
 */
public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    private Toasty() {}

    public static Toast success(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast info(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    public static Toast warning(@NonNull Context context, @NonNull CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
