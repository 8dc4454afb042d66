/*
 * Holds one b_2 instance, created when the class is first loaded and shared through a static
 * field.
 */
package app.util;

import c.e.d.b_2;

public class SharedHelper {
    public static final b_2 helper = new b_2();
}
