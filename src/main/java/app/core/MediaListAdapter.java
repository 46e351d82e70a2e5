/*
 * RecyclerView adapter for four kinds of file list, chosen by the viewType given to the
 * constructor: 0 gives audio rows, 1 document rows, 2 image grid cells, and any other value video
 * grid cells. onCreateViewHolder inflates the matching binding and holder. onBindViewHolder casts
 * the holder back to that same type, and the casts hold because both methods switch on the same
 * final viewType. Each bind takes the shown name from the file path, shows selection by checking
 * the related activity's static selected collection, and sets a ClickHandler whose code (3 to 6)
 * marks the list kind.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.DocActivity;
import calculator.vaultkd.activities.ImageActivity;
import calculator.vaultkd.activities.VideoActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.util.ArrayList;

// Adapter for the audio, document, image and video lists
public final class MediaListAdapter extends RecyclerAdapter {
    // Context
    public final Context context;

    // File paths or document entries
    public final ArrayList items;
    /**
     * Picks the layout and bind logic for every item, and stays fixed for the adapter's lifetime.
     */
    public final int viewType;

    /**
     * The caller's list is kept by reference, not copied, so later changes to it are seen by
     * getItemCount and binding.
     */
    public MediaListAdapter(BaseActivity context, ArrayList items, int viewType) {
        super();
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the count does not depend on the view type.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
        }
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        float f;
        switch (this.viewType) {
            case 0: {
                AudioViewHolder audioHolder = (AudioViewHolder) holder;
                String str = (String) this.items.get(position);
                // The name is the text before the first dot. For example, "song.live.mp3" shows
                // "song", a name with no dot shows whole, and ".mp3" shows an empty string.
                String fileName = new File(str).getName().split("\\.")[0];
                // File.length() returns 0 for a missing file, so such an entry shows a zero size
                // instead of failing.
                String fileSize = Formatter.formatShortFileSize(this.context, new File(str).length());
                ListItemBinding audioBinding = audioHolder.binding;
                audioBinding.text1.setText(fileName);
                audioBinding.text2.setText(fileSize);
                // Selection is read from the static collection at bind time, so a change in
                // selection shows only after this position is bound again.
                if (AudioActivity.selectedAudios.contains(str)) {
                    audioBinding.preview.setImageResource(R.drawable.ic_selection);
                    audioBinding.root.setBackgroundColor(this.context.getResources().getColor(R.color.fg, null));
                } else {
                    audioBinding.preview.setImageResource(R.drawable.thumb_nail_ado);
                    audioBinding.root.setBackgroundColor(Color.TRANSPARENT);
                }
                // The handler gets the adapter, code 3 and the path. The document, image and video
                // branches use codes 4, 5 and 6.
                audioBinding.root.setOnClickListener(new ClickHandler(this, 3, str));

                return;
            }
            case 1: {
                DocViewHolder docHolder = (DocViewHolder) holder;
                // Document entries are DocItem objects carrying a path and info text, unlike the
                // plain path strings of the other lists.
                DocItem docItem = (DocItem) this.items.get(position);

                String str = docItem.path;

                DocItemBinding docHolderBinding = docHolder.binding;
                docHolderBinding.infoText.setText(docItem.info);
                String[] nameData = new File(str).getName().split("\\.");
                // split drops trailing empty strings, so a name made only of dots gives an empty
                // array. In that case the length check skips the name and the selection styling.
                if (nameData != null && nameData.length > 0) {
                    docHolderBinding.nameText.setText(nameData[0]);
                    if (DocActivity.selectedDocs.contains(str)) {
                        docHolderBinding.extensionText.setBackgroundResource(R.drawable.ic_selection);
                        // A selected document shows the selection icon in place of the extension
                        // text.
                        docHolderBinding.extensionText.setText("");
                        docHolderBinding.root.setBackgroundColor(this.context.getResources().getColor(R.color.fg, null));
                    } else {
                        docHolderBinding.extensionText.setBackgroundResource(R.drawable.bg_corner);
                        // The extension is the text after the last dot, so "report.final.pdf"
                        // shows "pdf" and a name with no dot shows nothing.
                        docHolderBinding.extensionText.setText(nameData.length > 1 ? nameData[nameData.length - 1] : "");
                        docHolderBinding.root.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
                docHolderBinding.root.setOnClickListener(new ClickHandler(this, 4, str));
                return;
            }
            case 2: {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                String str = (String) this.items.get(position);
                // Glide shows the placeholder while loading and center-crops the image to fill the
                // square cell.
                RequestBuilder<Drawable> request = Glide.with(this.context).load(str)
                        .placeholder(R.drawable.thumb_nail_img).transform(new CenterCrop());
                GridItemBinding imageBinding = imageHolder.binding;
                request.into(imageBinding.thumbnail);
                // A selected image gets the checked icon and half opacity; an unselected one stays
                // fully opaque.
                if (ImageActivity.selectedImages.contains(str)) {
                    imageBinding.selectedIcon.setImageResource(R.drawable.ic_checked);
                    f = 0.5f;
                } else {
                    imageBinding.selectedIcon.setImageResource(R.drawable.ic_unchecked);
                    f = 1.0f;
                }
                // Alpha is set on every bind, so a recycled holder does not keep the previous
                // item's dimming.
                imageBinding.thumbnail.setAlpha(f);
                imageBinding.root.setOnClickListener(new ClickHandler(this, 5, str));
                return;
            }
            default: {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                String str = (String) this.items.get(position);
                RequestBuilder<Drawable> request = Glide.with(this.context).load(str)
                        .placeholder(R.drawable.thumb_nail_vdo).transform(new CenterCrop());
                GridItemBinding videoBinding = videoHolder.binding;
                request.into(videoBinding.thumbnail);
                // Uses VideoActivity.selectedItems and the video placeholder, but otherwise
                // matches the image branch.
                if (VideoActivity.selectedItems.contains(str)) {
                    videoBinding.selectedIcon.setImageResource(R.drawable.ic_checked);
                    f = 0.5f;
                } else {
                    videoBinding.selectedIcon.setImageResource(R.drawable.ic_unchecked);
                    f = 1.0f;
                }
                videoBinding.thumbnail.setAlpha(f);
                videoHolder.binding.root.setOnClickListener(new ClickHandler(this, 6, str));
            }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView viewGroup) {
        switch (this.viewType) {
            case 0:
                return new AudioViewHolder(ListItemBinding.inflate(LayoutInflater.from(this.context), viewGroup));
            case 1:
                return new DocViewHolder(DocItemBinding.inflate(LayoutInflater.from(this.context), viewGroup));
            case 2: {
                GridItemBinding inflate = GridItemBinding.inflate(LayoutInflater.from(this.context), viewGroup);
                // Three square cells per row
                int i = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) inflate.root.getLayoutParams();
                // Width and height get the same value. Example: a 1080 px wide screen gives 360 x
                // 360 cells, and since integer division drops the remainder, 1081 px also gives
                // 360.
                layoutParams.width = i;
                layoutParams.height = i;
                inflate.root.setLayoutParams(layoutParams);
                return new ImageViewHolder(inflate);
            }
            default: {
                GridItemBinding inflate2 = GridItemBinding.inflate(LayoutInflater.from(this.context), viewGroup);
                // Same sizing as the image grid, based on the full screen width from system
                // resources rather than the RecyclerView's own width.
                int i2 = Resources.getSystem().getDisplayMetrics().widthPixels / 3;
                RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams) inflate2.root.getLayoutParams();
                layoutParams2.width = i2;
                layoutParams2.height = i2;
                inflate2.root.setLayoutParams(layoutParams2);
                return new VideoViewHolder(inflate2);
            }
        }
    }
}
