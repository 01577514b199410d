/*
 * Holds a single compile-time int constant used as an identifier.
 */
package app.resid;

public final class VectorIds
{
	public static final int abc_vector_test=0x7f080098;
}
