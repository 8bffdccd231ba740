// Stand-in for Glide's Priority under its obfuscated name.
package d.d.a;

import com.bumptech.glide.Priority;

public enum e_2 {
    IMMEDIATE, HIGH, NORMAL, LOW;

    public final Priority priority = Priority.valueOf(name());
}
