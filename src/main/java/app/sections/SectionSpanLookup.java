package app.sections;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Sets the span of each item based on it's type.
 */
public class SectionSpanLookup extends GridLayoutManager.SpanSizeLookup
{
	public SectionAdapter<?,?,?> adapter=null;//A reference to get the item type from.
	public GridLayoutManager gridLayoutManager=null;
	public SectionSpanLookup(SectionAdapter<?,?,?> adapter,GridLayoutManager gridLayoutManager)
	{
		super();
		this.adapter=adapter;
		this.gridLayoutManager=gridLayoutManager;
	}
	/**
	 * This returns the span size for each view type.
	 * @param position The position of the view.
	 */
	@Override
	public int getSpanSize(int position)
	{
		// The map is built on demand if layout asks for spans before the adapter is attached.
		if(adapter.headerFlags==null)adapter.rebuildItemMap();
		// Headers and footers take gridLayoutManager.getSpanCount(); images always take one span.
		if(adapter.headerFlags[position])return gridLayoutManager.getSpanCount();
		if(adapter.footerFlags==null)adapter.rebuildItemMap();
		if(adapter.footerFlags[position])return gridLayoutManager.getSpanCount();
		return 1;
	}
}//SectionSpanLookup
