/*
 * Exposes one eagerly created instance through a public, non-final static field.
 */
package app.context;

public final class SharedHolder
{
	public static SharedHolder instance=new SharedHolder();
}
