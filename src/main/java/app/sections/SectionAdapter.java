package app.sections;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.DuplicateFinderTask;
import app.gallery.FileSizeFormatter;
import app.gallery.GridItemHolder;
import app.gallery.SectionHolder;
import app.gallery.TextHolder;
import app.gallery.ThumbnailTask;

import app.resources2.LayoutIds;

import app.duplicates.CheckClickListener;
import app.duplicates.DuplicateAdapter;
import app.duplicates.ItemClickListener;

/**
 * Every method casts this to DuplicateAdapter, so a subclass of any other type fails with
 * ClassCastException.
 */
public abstract class SectionAdapter<H extends RecyclerView.ViewHolder,VH extends RecyclerView.ViewHolder,F extends RecyclerView.ViewHolder>
extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Used to look up the index of the section this item belongs to.
	 */
	public int[] sectionIndexes=null;
	/**
	 * Used to look up the index of this item within it's associated section.
	 */
	public int[] itemIndexes=null;
	/**
	 * Used to determine if the item is a header.
	 */
	public boolean[] headerFlags=null;
	/**
	 * Used to determine if the item is a footer.
	 */
	public boolean[] footerFlags=null;
	/**
	 * Total number of items in all sections.
	 */
	public int itemCount=0;
	/**
	 * Maps a position to a section.
	 * @param pos The item position to map.
	 * @param header Set to true if the item is a header. A header is the first item of its section.
	 * @param footer Set to true if the item is a footer. A footer is the last item of its section.
	 * @param section The section the item belongs to.
	 * @param item The index of the item within it's section.
	 */
	public final void setItemInfo(int pos,boolean header,boolean footer,int section,int item)
	{
		headerFlags[pos]=header;
		footerFlags[pos]=footer;
		sectionIndexes[pos]=section;
		itemIndexes[pos]=item;
	}
	/**
	 * Maps each item position to it's associated section.
	 */
	public final void rebuildItemMap()
	{
		// Each group takes its items plus two positions, a header and a footer. Groups of 3 and 2
		// items give 5+4=9 positions.
		final int numsections=((DuplicateAdapter)this).groups.size();
		int count=0;
		for(int n=0;n<numsections;++n)
		{
			final int numitems1=((DuplicateAdapter)this).groups.get(n).items.size();
			count+=numitems1+2;//+2 for header and footer.
		}
		itemCount=count;
		// All four arrays are replaced, not resized, and always share the length itemCount.
		sectionIndexes=new int[count];
		itemIndexes=new int[count];
		headerFlags=new boolean[count];
		footerFlags=new boolean[count];
		//
		int ii=0;
		for(int n=0,nn=((DuplicateAdapter)this).groups.size();n<nn;++n)
		{
			// Header and footer positions store item index 0; only image positions carry a real
			// item index.
			setItemInfo(ii,true,false,n,0);
			++ii;
			for(int i=0;i<((DuplicateAdapter)this).groups.get(n).items.size();++i)
			{
				setItemInfo(ii,false,false,n,i);
				++ii;
			}
			setItemInfo(ii,false,true,n,0);
			++ii;
		}
	}//rebuildItemMap

	/**
	 * Get the total item count in the RecyclerView.
	 */
	@Override
	public int getItemCount()
	{
		return itemCount;
	}

	@Override
	public int getItemViewType(int position)
	{
		// The map is built on demand when a view type is asked for before attach.
		if(sectionIndexes==null)rebuildItemMap();
		int section=sectionIndexes[position];
		int item=itemIndexes[position];
		if(headerFlags==null)rebuildItemMap();
		// -1 header, -2 footer and -3 image must match the constants in onCreateViewHolder.
		if(headerFlags[position])return -1;
		if(footerFlags==null)rebuildItemMap();
		if(footerFlags[position])return -2;
		return -3;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView)
	{
		super.onAttachedToRecyclerView(recyclerView);
		rebuildItemMap();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder _holder,int position)
	{
		// No null check on these reads, so the map must already exist when binding starts.
		int section=sectionIndexes[position];
		int item=itemIndexes[position];
		if(headerFlags==null)rebuildItemMap();
		if(headerFlags[position])
		{
			DuplicateAdapter duple=(DuplicateAdapter)this;
			SectionHolder holder=(SectionHolder)_holder;
			final DuplicateFinderTask.DuplicateGroup g=duple.groups.get(section);
			// Sections are shown numbered from 1, so section 0 reads as "Set 1".
			holder.textView.setText(new StringBuilder("Set ").append(section+1).toString());
		}
		else
		{
			if(footerFlags==null)rebuildItemMap();
			if(footerFlags[position])
			{
				TextHolder holder=(TextHolder)_holder;
				// The footer text is cleared so a recycled holder shows nothing.
				holder.textView.setText("");
			}
			else
			{
				DuplicateAdapter duple=(DuplicateAdapter)this;
				GridItemHolder holder=(GridItemHolder)_holder;

				final DuplicateFinderTask.ImageItem x=duple.groups.get(section).items.get(item);
				//Load the image from the path using a background thread.
				new ThumbnailTask(
					duple.host.context,
					holder.image,
					duple.thumbnailConfig)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[]{x.path});

				//With inverted checks the checkbox shows the image as not flagged; otherwise it
				//shows whether the image is selected, as CheckClickListener toggles them.
				if(duple.invertChecks==true)
				{
					holder.checkBox.setChecked(!x.flagged);
				}
				else
				{
					holder.checkBox.setChecked(x.selected);
				}
	
				holder.sizeText.setText(FileSizeFormatter.formatSize(x.size).toString());

				//Set listener for image clicks.
				holder.image.setOnClickListener(new ItemClickListener(duple,item,section));

				//Set listener for checkbox clicks.
				holder.checkBox.setOnClickListener(new CheckClickListener(duple,section,item));
			}//!footer
		}//!header
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int type)
	{	
		// Any type other than these two, including -3, gets the image layout.
		final int VIEW_TYPE_HEADER=-1;
		final int VIEW_TYPE_FOOTER=-2;
		if(type==VIEW_TYPE_HEADER)
		{
			View view=((DuplicateAdapter)this).getInflater().inflate(LayoutIds.duplicate_item_header,parent,false);
			return new SectionHolder(view);
		}
		else if(type==VIEW_TYPE_FOOTER)
		{
			View view=((DuplicateAdapter)this).getInflater().inflate(LayoutIds.duplicate_item_footer,parent,false);
			return new TextHolder(view);
		}
		else
		{
			View view=((DuplicateAdapter)this).getInflater().inflate(LayoutIds.duplicate_item_image_left,parent,false);
			return new GridItemHolder(view);
		}
	}
	public SectionAdapter()
	{
		super();
		// The observer is registered here so every notify call rebuilds the map before the next
		// layout.
		registerAdapterDataObserver(new ItemMapObserver());
	}
	/**
	 * Rebuilds the item map whenever the adapter's data changes.
	 */
	public class ItemMapObserver
	extends RecyclerView.AdapterDataObserver
	{
		@Override
		public void onChanged()
		{
			rebuildItemMap();
		}
		@Override
		public void onItemRangeChanged(int positionStart,int itemCount)
		{
			rebuildItemMap();
		}
		@Override
		public void onItemRangeInserted(int positionStart,int itemCount)
		{
			rebuildItemMap();
		}
		@Override
		public void onItemRangeMoved(int fromPosition,int toPosition,int itemCount)
		{
			rebuildItemMap();
		}
		@Override
		public void onItemRangeRemoved(int positionStart,int itemCount)
		{
			rebuildItemMap();
		}
	}
}//SectionAdapter
