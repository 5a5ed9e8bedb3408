/*
 * Fills a grid with every file in the app's downloads folder, sorted by path, and shows each
 * through ThumbnailAdapter.
 */
package com.example.charginganimator.activities;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.charginganimation.charginganimator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.list.ThumbnailAdapter;

/**
 * The files of the downloads folder in a grid; a tap opens the preview.
 */
public final class DownloadedAnimationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_animation);
        recyclerView = findViewById(R.id.downloaded_recyclerview);
        // A grid two cells wide, matching the storage list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ArrayList<String> files = new ArrayList<>();
        File[] listFiles = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        // listFiles returns null when the folder cannot be read, and the grid is then left empty.
        if (listFiles != null) {
            for (File file : listFiles) {
                // Absolute paths are used so Glide and the preview can open each file directly.
                files.add(file.getAbsolutePath());
            }
        }
        // Sorted by full path in String order, so "/x/A.gif" comes before "/x/a.gif" and the order
        // stays the same on every opening.
        Collections.sort(files);
        recyclerView.setAdapter(new ThumbnailAdapter(files));
    }
}
