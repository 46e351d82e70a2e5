/*
 * Fills a RecyclerView with vault entries of one kind, chosen by viewType: audio, contacts,
 * documents, images, notes or videos. onCreateViewHolder builds a list row, a document row or a
 * square grid cell for that kind. onBindViewHolder fills it from the VaultEntry at the given
 * position, using value as a file path or text and name as a label. Selection is read from static
 * collections on the matching activity classes and switches a row between its selected and normal
 * looks. Each row gets click and long-click listeners built from this adapter, the entry and a
 * kind code. getMimeType resolves a MIME type for a Uri.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.ContactListActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.NoteListActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Keeps no per-row state: what is shown comes from items, and selection from static activity
 * collections, so binding a row again after those collections change shows the current selection.
 */
public final class VaultAdapter extends RecyclerAdapter
{

    // 0 audio, 1 contacts, 2 documents, 3 images, 4 notes, anything else videos
    public final int viewType;
    public final Context context;
    /**
     * Untyped list; each element is cast to VaultEntry at bind time, so an element of any other
     * type throws ClassCastException there.
     */
    public final ArrayList items;
    public final Vibrator vibrator;

    /**
     * Takes a BaseActivity but keeps it as a Context, which is used for inflation, resources,
     * Glide and the ContentResolver.
     */
    public VaultAdapter(BaseActivity context, ArrayList items, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so the count is the same for all view types.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            default:
                return items.size();
        }
        
    }

    @Override
    public ItemViewHolder onCreateViewHolder(RecyclerView parent) {
        switch (viewType) {
            case 0:
                ListItemBinding binding = ListItemBinding.inflate(LayoutInflater.from(context), parent);
                return new AudioViewHolder(binding);
            case 1:
                // Inflated without attaching to parent; the three children are then looked up in
                // the order name, num, preview, and contactViewId always holds the id currently
                // being looked up.
                View contactView = LayoutInflater.from(context).inflate(R.layout.adapter_contact_list, parent, false);

                int contactViewId = R.id.name;
                AppCompatTextView name = (AppCompatTextView) CollectionUtil.findChildViewById(contactView, contactViewId);
                if (name != null) {
                    contactViewId = R.id.num;
                    AppCompatTextView num = (AppCompatTextView) CollectionUtil.findChildViewById(contactView, contactViewId);
                    if (num != null) {
                        contactViewId = R.id.preview;
                        AppCompatImageView preview = (AppCompatImageView) CollectionUtil.findChildViewById(contactView, contactViewId);
                        if (preview != null) {
                            // The root view is cast to LinearLayoutCompat, so the layout's root
                            // must be of that type.
                            ListItemBinding contactBinding = new ListItemBinding(
                                    (LinearLayoutCompat) contactView, name, num, preview);
                            return new ContactViewHolder(contactBinding);}
                    }
                }
                // Reached when any lookup returns null. contactViewId still holds the id that
                // failed, so the message names the first missing child, for example num when name
                // exists but num does not.
                String resourceName = contactView.getResources().getResourceName(contactViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                DocItemBinding binding2 =DocItemBinding.inflate(LayoutInflater.from(context), parent);
                return new DocViewHolder(binding2);
            case 3:
                GridItemBinding binding3 = GridItemBinding.inflate(LayoutInflater.from(context), parent);
                // The side of the square is one third of the screen width in pixels, taken from
                // system display metrics rather than from the parent; 1080 gives 360, and 1000
                // gives 333 after integer division.
                int deviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                int gvSize = deviceWidth / 3;
                // Depends on the inflated root already carrying RecyclerView.LayoutParams;
                // otherwise the cast or the field writes fail.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) binding3.root.getLayoutParams();
                lp.width = gvSize;
                lp.height = gvSize;
                binding3.root.setLayoutParams(lp);
                return new ImageViewHolder(binding3);
            case 4:
                View noteView = LayoutInflater.from(context).inflate(R.layout.adapter_note_list, parent, false);

                // Same lookup scheme as contacts, in the order desc, preview, title; the id that
                // failed ends up in the exception message.
                int noteViewId = R.id.desc;
                AppCompatTextView desc = (AppCompatTextView) CollectionUtil.findChildViewById(noteView, noteViewId);
                if (desc != null) {
                    noteViewId = R.id.preview;
                    AppCompatImageView preview= (AppCompatImageView) CollectionUtil.findChildViewById(noteView, noteViewId);
                    if (preview != null) {
                        noteViewId = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) CollectionUtil.findChildViewById(noteView, noteViewId);
                        if (title != null) {
                            ListItemBinding noteBinding = new ListItemBinding(
                                    (LinearLayoutCompat) noteView, desc, preview, title,2);
                            return new NoteViewHolder(noteBinding);
                        }
                    }
                }
                resourceName = noteView.getResources().getResourceName(noteViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                // Videos use the same square grid cell as images.
                GridItemBinding binding4 = GridItemBinding.inflate(LayoutInflater.from(context), parent);
                deviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                gvSize = deviceWidth / 3;
                lp = (RecyclerView.LayoutParams) binding4.root.getLayoutParams();
                lp.width = gvSize;
                lp.height = gvSize;
                binding4.root.setLayoutParams(lp);
                return new VideoViewHolder(binding4);
        }

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        
        switch (viewType) {
            case 0:
                AudioViewHolder audioHolder = (AudioViewHolder) holder;

                // The position indexes items directly, and value holds the file path.
                VaultEntry audioEntry = (VaultEntry) items.get(position);
                String audioPath = audioEntry.value;
                File file = new File(audioEntry.value);

                // Keeps the text before the first dot: "song.live.mp3" shows "song", a name
                // without a dot shows in full, and ".mp3" shows an empty name.
                String name = file.getName().split("\\." )[0];
                // File.length() is 0 for a missing file, so such an entry shows a zero size.
                String size = Formatter.formatShortFileSize(context, file.length());

                audioHolder.binding.text1.setText(name);
                audioHolder.binding.text2.setText(size);

                // Uses contains, so selection depends on how VaultEntry compares for equality.
                boolean isRestore = AudioVaultActivity.restoreFiles.contains(audioEntry);
                if(isRestore)
                {
                    audioHolder.binding.preview.setImageResource(R.drawable.ic_selection);
                    audioHolder.binding.root.setBackgroundColor(context.getResources().getColor(R.color.fg, null));
                }
                else
                {
                    audioHolder.binding.preview.setImageResource(R.drawable.thumb_nail_ado);
                    // Recycled holders keep their previous look, so both branches set the icon and
                    // the background; the color int 0 is fully transparent.
                    audioHolder.binding.root.setBackgroundColor(0);
                }

                // Click codes are 0 for audio, 1 for documents, 2 for images and 3 for videos,
                // which is not the adapter's viewType numbering.
                audioHolder.binding.root.setOnClickListener(new VaultItemClickListener(this, audioEntry, audioPath, 0));

                // Long-click codes follow the view-type order, from 0 for audio through 5 for
                // videos.
                audioHolder.binding.root.setOnLongClickListener(new VaultItemLongClickListener(this, audioEntry, 0));

                break;
            case 1:
                ContactViewHolder contactHolder = (ContactViewHolder) holder;

                VaultEntry contactEntry = (VaultEntry) items.get(position);
                String contactName = contactEntry.name;
                String number = contactEntry.value;

                contactHolder.binding.text1.setText(contactName);
                contactHolder.binding.text2.setText(number);

                boolean isRestoreClicked = ContactListActivity.selectedContacts.contains(contactEntry);

                if(isRestoreClicked)
                {
                    contactHolder.binding.preview.setImageResource(R.drawable.ic_selection);
                    contactHolder.binding.root.setBackgroundColor(context.getResources().getColor(R.color.fg, null));
                }
                else
                {
                    contactHolder.binding.preview.setImageResource(R.drawable.thumb_nail_contact);
                    contactHolder.binding.root.setBackgroundColor(0);
                }

                // Contacts and notes use the text-item listener, which also receives the holder
                // and both displayed strings; its last argument is 0 here and 1 for notes.
                contactHolder.binding.root.setOnClickListener(new VaultTextItemClickListener(this, contactEntry, contactHolder, contactName, number,0));
                contactHolder.binding.root.setOnLongClickListener(new VaultItemLongClickListener(this, contactEntry, 1));

                break;
            case 2:
                DocViewHolder docHolder = (DocViewHolder) holder;

                VaultEntry docEntry = (VaultEntry) items.get(position);
                String docPath = docEntry.value;
                File docFile = new File(docEntry.value);

                String docSize = Formatter.formatShortFileSize(context, docFile.length());
                docHolder.binding.infoText.setText(docSize);


                // "report.final.pdf" shows the name "report" and the extension "pdf", the last piece;
                // a name with no dot shows no extension.
                String[] nameParts = new File(docPath).getName().split("\\.");
                // A name made only of dots, such as "...", splits into an empty array, and this
                // length check guards against that.
                if(nameParts!= null && nameParts.length > 0)
                {
                    docHolder.binding.nameText.setText(nameParts[0]);
                }

                // A selected document shows the selection drawable behind the extension label and
                // clears its text; the else branch restores both.
                if(DocVaultActivity.selectedDocs.contains(docEntry))
                {
                    docHolder.binding.extensionText.setBackgroundResource(R.drawable.ic_selection);
                    docHolder.binding.extensionText.setText("");
                    docHolder.binding.root.setBackgroundColor(context.getResources().getColor(R.color.fg, null));
                }
                else
                {
                    docHolder.binding.extensionText.setBackgroundResource(R.drawable.bg_corner);
                    docHolder.binding.extensionText.setText(nameParts.length > 1 ? nameParts[nameParts.length - 1] : "");
                    docHolder.binding.root.setBackgroundColor(0);
                }


                docHolder.binding.root.setOnClickListener(new VaultItemClickListener(this, docEntry, docPath, 1));
                docHolder.binding.root.setOnLongClickListener(new VaultItemLongClickListener(this, docEntry, 2));

                break;
            case 3:
                ImageViewHolder imageHolder = (ImageViewHolder) holder;

                VaultEntry imageEntry = (VaultEntry) items.get(position);
                String imagePath = imageEntry.value;

                // Loads the file path with a placeholder shown until the image arrives,
                // center-cropped to the square thumbnail.
                Glide.with(context)
                        .load(imagePath)
                        .placeholder(R.drawable.thumb_nail_img)
                        .transform(new CenterCrop())
                        .into(imageHolder.binding.thumbnail);
                // A selected image shows the check icon at half opacity; the else branch resets
                // both, because holders are reused.
                if (ImageVaultActivity.selectedImages.contains(imageEntry)) {
                    imageHolder.binding.selectedIcon.setVisibility(View.VISIBLE);
                    imageHolder.binding.thumbnail.setAlpha(0.5f);
                } else {
                    imageHolder.binding.selectedIcon.setVisibility(View.GONE);
                    imageHolder.binding.thumbnail.setAlpha(1f);
                }

                imageHolder.binding.root.setOnClickListener(new VaultItemClickListener(this, imageEntry, imagePath, 2));


                imageHolder.binding.root.setOnLongClickListener(new VaultItemLongClickListener(this, imageEntry, 3));
                break;
            case 4:
                NoteViewHolder noteHolder = (NoteViewHolder) holder;

                // For notes, name is the title and value is the body text.
                VaultEntry noteEntry = (VaultEntry) items.get(position);
                String title = noteEntry.name;
                String desc = noteEntry.value;

                noteHolder.binding.text2.setText(title);
                noteHolder.binding.text1.setText(desc);

                boolean isRestoreNoteClicked = NoteListActivity.selectedNotes.contains(noteEntry);

                if(isRestoreNoteClicked)
                {
                    noteHolder.binding.preview.setImageResource(R.drawable.ic_selection);
                    noteHolder.binding.root.setBackgroundColor(context.getResources().getColor(R.color.fg, null));
                }
                else
                {
                    noteHolder.binding.preview.setImageResource(R.drawable.thumb_nail_docs);
                    noteHolder.binding.root.setBackgroundColor(0);
                }

                noteHolder.binding.root.setOnClickListener(new VaultTextItemClickListener(this, noteEntry, noteHolder, title, desc,1));
                noteHolder.binding.root.setOnLongClickListener(new VaultItemLongClickListener(this, noteEntry, 4));

                break;
            default:
                VideoViewHolder videoHolder = (VideoViewHolder) holder;

                VaultEntry videoEntry = (VaultEntry) items.get(position);
                String videoPath = videoEntry.value;

                Glide.with(context)
                        .load(videoPath)
                        .placeholder(R.drawable.thumb_nail_vdo)
                        .transform(new CenterCrop())
                        .into(videoHolder.binding.thumbnail);

                // Video selection is read from VideoVaultActivity.selectedRestore.
                if (VideoVaultActivity.selectedRestore.contains(videoEntry)) {
                    videoHolder.binding.selectedIcon.setVisibility(View.VISIBLE);
                    videoHolder.binding.thumbnail.setAlpha(0.5f);
                } else {
                    videoHolder.binding.selectedIcon.setVisibility(View.GONE);
                    videoHolder.binding.thumbnail.setAlpha(1f);
                }

                videoHolder.binding.root.setOnClickListener(new VaultItemClickListener(this, videoEntry, videoPath, 3));

                videoHolder.binding.root.setOnLongClickListener(new VaultItemLongClickListener(this, videoEntry, 5));

                break;
        }


    }

    public String getMimeType(Uri uri) {
        String mimeType = null;
        // content URIs ask the ContentResolver, which can return null for an unknown type.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            // Other URIs go by the extension in the URI string, lowercased before the lookup:
            // "Photo.JPG" gives "jpg", which maps to image/jpeg.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri
                    .toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }

        return mimeType;
    }

}
