/*
 * Keeps an Android Context in a public field, set at construction.
 */
package app.context;

import android.content.Context;

public class ContextHolder
{
	public Context context;
	public ContextHolder(Context n)
	{
		super();
		this.context=n;
	}
}
