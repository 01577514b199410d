/*
 * Holds the shared state of a tinted wrapper drawable (change flags, the wrapped constant state,
 * and the tint list and mode) and builds ImageTargets drawables from it.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class WrappedTintState
extends Drawable.ConstantState
{
	public int configFlags;
	public Drawable.ConstantState wrappedState;
	public ColorStateList tint=null;
	public PorterDuff.Mode tintMode=TintedDrawable.DEFAULT_TINT_MODE;
	public WrappedTintState(WrappedTintState orig)
	{
		super();
		// With a null orig, there is no tint and the default mode is kept.
		if(orig!=null)
		{
			configFlags=orig.configFlags;
			wrappedState=orig.wrappedState;
			tint=orig.tint;
			tintMode=orig.tintMode;
		}
	}
	@Override
	public int getChangingConfigurations()
	{
		// The wrapped state's flags are added only when a wrapped state exists.
		return configFlags | (wrappedState!=null?wrappedState.getChangingConfigurations():0);
	}
	@Override
	public Drawable newDrawable()
	{ 
		return new ImageTargets(this,null);
	}
	@Override
	public Drawable newDrawable(Resources res)
	{
		return new ImageTargets(this,res);
	}
}//WrappedTintState
