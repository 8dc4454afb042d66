/*
 * Picks one of five fixed colours at random.
 */
package c.e.b.c.u;

import java.util.Random;

/**
 * Stand-in for the icon colour picker: b() gives one of a few dark colours on which a white letter
 * stays readable.
 */
public class u {

    public static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFF00695C};
    public static final Random random = new Random();

    public static int b() {
        return COLORS[random.nextInt(COLORS.length)];
    }
}
