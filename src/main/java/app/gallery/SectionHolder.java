/*
 * Holds the title text view of a section header row for a RecyclerView adapter, found by the text
 * id.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdResources;

public class SectionHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public SectionHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(IdResources.text);
        ImageView imageView = (ImageView) view.findViewById(IdResources.close_current_section);
        ImageView imageView2 = (ImageView) view.findViewById(IdResources.del_current_section);
    }
}
