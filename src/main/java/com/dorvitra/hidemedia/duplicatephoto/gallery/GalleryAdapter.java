/*
 * RecyclerView adapter for the gallery pager. Each page inflates item_gallery with a height of 60%
 * of the display height, which is measured when the adapter is attached. Each bind starts a
 * ThumbnailTask on the shared thread pool to load the item's image path into the page's ImageView.
 */
package com.dorvitra.hidemedia.duplicatephoto.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.gallery.DuplicateFinderTask;
import app.gallery.ThumbnailTask;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

public class GalleryAdapter extends RecyclerView.Adapter {
    public Context context;
    public int itemHeight;
    public List<DuplicateFinderTask.ImageItem> items;

    public GalleryAdapter(Context context, List<DuplicateFinderTask.ImageItem> list) {
        this.items = list;
        this.context = context;
        System.out.println("GalleryAdapter.GalleryAdapter "+list);
    }

    /**
     * Holds the page's image view and the overlay view whose colour GalleryActivity changes while
     * scrolling.
     */
    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View overlayView;

        public GalleryViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(IdResources.image);
            this.overlayView = view.findViewById(IdResources.overlay);
        }
    }


    public int getItemCount() {
        return this.items.size();
    }

   

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Activity activity = (Activity) recyclerView.getContext();
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // For example, a display 2000 px tall gives an itemHeight of 1200. RecyclerView attaches
        // the adapter before it creates holders, so onCreateViewHolder sees this value.
        this.itemHeight = Math.round(((float) point.y) * 0.6f);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A new task starts on every bind, and the thread pool executor lets several pages load at
        // the same time instead of one after another.
        new ThumbnailTask(this.context, ((GalleryViewHolder) holder).imageView, this.itemHeight).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{this.items.get(i).path});
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_gallery, viewGroup, false);
        // The width of -1 is MATCH_PARENT; the height is fixed to the value computed on attach.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, this.itemHeight));
        return new GalleryViewHolder(inflate);
    }
}
