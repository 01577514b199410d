// Stand-in for discrete-scrollview (not served here): a RecyclerView that snaps one item into the middle, scales the items
// through its transformer and tells its listeners which item is current.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ui.transform.PageTransformer;

public class DiscreteScrollView extends RecyclerView {
    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private PageTransformer transformer;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
                for (ScrollListener listener : scrollListeners) {
                    ViewHolder current = findViewHolderForAdapterPosition(currentItem);
                    ViewHolder next = findViewHolderForAdapterPosition(currentItem + 1);
                    // The library passes the scroll fraction between -1 and 1 here, but this stub
                    // always passes 0.
                    listener.onScroll(0f, currentItem, currentItem + 1, current, next);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View snapped = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
                    if (snapped != null) {
                        notifyCurrentItem(getChildAdapterPosition(snapped));
                    }
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    /**
     * The body is empty, unlike the library, where this sets how long an item takes to settle
     * after a scroll.
     */
    public void setItemTransitionTimeMillis(int millis) {
    }

    /**
     * The library takes a DiscreteScrollItemTransformer here, but this stub takes the app's
     * PageTransformer.
     */
    public void setItemTransformer(PageTransformer transformer) {
        this.transformer = transformer;
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void addScrollListener(ScrollListener<?> listener) {
        scrollListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        notifyCurrentItem(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        notifyCurrentItem(position);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter.getItemCount() > 0) {
            notifyCurrentItem(0);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItem(int position) {
        if (position == NO_POSITION || getAdapter() == null || position >= getAdapter().getItemCount()) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float position = child.getWidth() == 0 ? 0f : (childCenter - center) / child.getWidth();
            transformer.transformPage(child, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }
}
