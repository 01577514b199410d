/*
 * Holds the views of one grid cell. The constructor makes the cell a square a third of the screen
 * width, minus 10 pixels, then looks up the size label, image and checkbox.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.IdResources;
import app.util2.DisplayUtils;

public class GridItemHolder extends RecyclerView.ViewHolder {
    public View view;
    public int itemSize;
    public RelativeLayout layout;
    public ImageView image;
    public TextView sizeText;
    public AppCompatCheckBox checkBox;

    public GridItemHolder(View view) {
        super(view);
        // Three square items per row
        this.itemSize = (DisplayUtils.getScreenWidth(view.getContext()) / 3) - 10;
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(IdResources.rl_item);
        this.layout = relativeLayout;
        // The rl_item layout must already have layout params, or this throws.
        relativeLayout.getLayoutParams().height = this.itemSize;
        this.layout.getLayoutParams().width = this.itemSize;
        this.view = view;
        this.sizeText = (TextView) view.findViewById(IdResources.txt_size);
        this.image = (ImageView) view.findViewById(IdResources.image);
        this.checkBox = (AppCompatCheckBox) view.findViewById(IdResources.checkBox);
    }
}
