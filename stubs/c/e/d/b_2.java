package c.e.d;

/**
 * Stand-in for the outside helper that SharedHelper builds once; nothing calls a member of it.
 */
public class b_2 {
}
