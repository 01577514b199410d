/*
 * Mutable box for one int, read and written through its public value field.
 */
package ads;

public class IntHolder {
    public int value;
}
