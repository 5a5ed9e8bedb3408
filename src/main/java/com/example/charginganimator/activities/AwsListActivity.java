/*
 * Lists one category's animations from storage and downloads the one the user taps. The storage
 * listing fills the database, and ActivityRunnable later fills the grid from it. The progress
 * fields are public because the download consumers update them.
 */
package com.example.charginganimator.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.core.Amplify;
import com.charginganimation.charginganimator.R;
import com.charginganimator.charginganimation.db.MyDataBase;

import java.io.File;

import app.data.AnimationItem;
import app.listeners.AwsDownloadConsumer;
import app.listeners.AwsListBackClickListener;
import app.listeners.AwsListFailureConsumer;
import app.listeners.AwsListStorageConsumer;
import app.listeners.AwsProgressConsumer;

/**
 * The animations of one category (extra "www"): listed from storage into the database, shown in a
 * grid; a tap downloads the animation behind a progress dialog and opens its preview.
 */
public final class AwsListActivity extends AppCompatActivity {
    public MyDataBase dataBase;
    public AnimationItem animationItem;
    public RecyclerView recyclerView;
    public Dialog progressDialog;
    public ProgressBar progressBar;
    public TextView progressText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aws_list);
        // Set before the listing starts, because ActivityRunnable reads this field and throws if
        // it is null.
        dataBase = MyDataBase.Companion.getInstance(getApplicationContext());
        ImageView backButton = findViewById(R.id.backbtn);
        backButton.setOnClickListener(new AwsListBackClickListener(this));
        recyclerView = findViewById(R.id.aws_recyclerview);
        // A grid two cells wide.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Lists every key under the category prefix. Results go to AwsListStorageConsumer and
        // failures to AwsListFailureConsumer, so the grid stays empty until ActivityRunnable runs.
        Amplify.Storage.list(getIntent().getStringExtra("www"), new AwsListStorageConsumer(this), AwsListFailureConsumer.INSTANCE);
    }

    /**
     * Downloads the storage key into the downloads folder under its file name.
     */
    public void downloadAnimation(String key) {
        // Example: key "Anime/one.gif" is saved as one.gif in the downloads folder. Keys with the
        // same file name in different folders write the same file.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), new File(key).getName());
        // A new dialog is made for each download and stored in the shared fields that the
        // consumers update.
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_dialog);
        // The dialog cannot be cancelled, so it stays open until a consumer or the failure handler
        // dismisses it.
        progressDialog.setCancelable(false);
        progressBar = progressDialog.findViewById(R.id.progressBar);
        progressText = progressDialog.findViewById(R.id.progressText);
        progressDialog.show();
        // Progress and completion go to consumers holding this activity, which reach progressBar,
        // progressText and progressDialog through it.
        Amplify.Storage.downloadFile(key, file, new AwsProgressConsumer(this), new AwsDownloadConsumer(this), error -> {
            Log.e("MyAmplifyApp", "Download Failure", error);
            // On failure the dialog is closed, so the screen becomes usable again.
            progressDialog.dismiss();
        });
    }
}
