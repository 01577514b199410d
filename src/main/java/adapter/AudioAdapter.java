/*
 * Shows a list of audio entries in a RecyclerView, one thumbnail per row, with each row's picture
 * taken from artwork embedded in the audio file. onCreateViewHolder inflates the row layout and
 * wraps it in an AudioViewHolder. onBindViewHolder then chooses which stored path of the entry to
 * read, originalPath when usePrimaryPath is set and newPath otherwise, and asks MediaUtils for
 * that file's artwork.
 */
package adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.hide.MediaUtils;
import app.resources2.DrawableIds;
import app.resources2.IdResources;
import app.resources2.LayoutIds;

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter {

    public  boolean usePrimaryPath;
    public List<AudioPath> audioPaths;
    /**
     * Overwritten on every bind, so it only holds the artwork, or null, of the row bound most
     * recently.
     */
    public Bitmap thumbnailBitmap;

    public AudioAdapter(List<AudioPath> audioPaths,boolean usePrimaryPath ) {
        this.audioPaths = audioPaths;
        this.usePrimaryPath = usePrimaryPath;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; a null list throws NullPointerException here.
        return audioPaths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only AudioViewHolder instances.
        AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
        // Bind data to the audio item views here
        if (usePrimaryPath){
            // The artwork lookup runs again on every bind, including when a recycled row scrolls
            // back into view.
            thumbnailBitmap = MediaUtils.INSTANCE.getEmbeddedArtwork(holder.itemView.getContext(),audioPaths.get(position).originalPath);
        }else {
            thumbnailBitmap = MediaUtils.INSTANCE.getEmbeddedArtwork(holder.itemView.getContext(),audioPaths.get(position).newPath);
        }
        // With no artwork the image view shows the no-audio placeholder again.
        if (thumbnailBitmap != null) {
            audioViewHolder.thumbnailView.setImageBitmap(thumbnailBitmap);
        } else {
            audioViewHolder.thumbnailView.setImageResource(DrawableIds.ic_no_audio_icon);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_audio_view, parent, false);
        return new AudioViewHolder(view);
    }

    public static class AudioViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public AudioViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(IdResources.image);
            TextView durationView = itemView.findViewById(IdResources.text);
        }
    }
}
