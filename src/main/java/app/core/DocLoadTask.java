package app.core;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;

import calculator.vaultkd.activities.DocActivity;
import calculator.vaultkd.activities.DocVaultActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads the document lists. Mode 0 reads tableDoc for the vault and mode 2 walks external storage
 * for the picker, both on the background thread; each then posts the next mode (1 or 3) to the
 * main looper, which shows the list.
 */
public final class DocLoadTask implements Runnable {
    public static final String[] DOC_TYPES = {"pdf", "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};

    public final BaseActivity activity;
    public final int mode;

    public DocLoadTask(BaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DocVaultActivity.vaultDocs = ((DocVaultActivity) activity).helper.readTable("tableDoc");
                new Handler(Looper.getMainLooper()).post(new DocLoadTask(activity, 1));
                return;
            case 1: {
                DocVaultActivity vault = (DocVaultActivity) activity;
                vault.adapter = new VaultAdapter(vault, DocVaultActivity.vaultDocs, 2);
                vault.binding.recyclerView.setAdapter(vault.adapter);
                vault.binding.progress.setVisibility(View.GONE);
                vault.updateSelectionUi();
                return;
            }
            case 2: {
                // Each document shows its size and the day it was last changed under its name.
                ArrayList<String> paths = new ArrayList<>();
                LoadVideosTask.findFiles(Environment.getExternalStorageDirectory(), DOC_TYPES, paths);
                ArrayList docs = ((DocActivity) activity).docs;
                for (String path : paths) {
                    File file = new File(path);
                    docs.add(new DocItem(path, Formatter.formatShortFileSize(activity, file.length()) + ", "
                            + DateFormat.format("dd MMM yyyy", file.lastModified())));
                }
                new Handler(Looper.getMainLooper()).post(new DocLoadTask(activity, 3));
                return;
            }
            default: {
                DocActivity picker = (DocActivity) activity;
                picker.binding.recyclerView.setAdapter(new MediaListAdapter(picker, picker.docs, 1));
                picker.binding.progress.setVisibility(View.GONE);
                picker.binding.noData.setVisibility(picker.docs.isEmpty() ? View.VISIBLE : View.GONE);
                picker.updateMoveButton();
            }
        }
    }
}
