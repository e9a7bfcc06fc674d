/*
 * Stand-in for the file picker library (com.vincent.filepicker.activity): the library is not
 * served by the registries here. Common part of the image and video pickers: lists the files
 * MediaStore knows (newest first) in a list built in code, a tap checks or unchecks a file, and
 * the done button returns the checked ones as RESULT_OK with a parcelable list under resultKey().
 */
package com.vincent.filepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.vincent.filepicker.filter.entity.BaseFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaPickActivity<T extends BaseFile> extends Activity {

    private final ArrayList<T> files = new ArrayList<>();
    private ListView listView;
    private Button btnDone;

    /** MediaStore table to list. */
    protected abstract Uri contentUri();

    protected abstract T newFile(long id, String name, String path, long size, long date);

    /** Extra the chosen files are returned under. */
    protected abstract String resultKey();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the MediaStore query on the main thread inside onCreate, whereas the library loads
        // its files in the background through a LoaderManager cursor loader.
        loadFiles();

        List<String> labels = new ArrayList<>();
        for (T file : files) {
            labels.add(file.getName());
        }
        listView = new ListView(this);
        // Any number of files may be checked here, whereas the library's pickers cap the count
        // with the "MaxNumber" extra, which is not read here.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                updateDoneText();
            }
        });

        btnDone = new Button(this);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnChosen();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(btnDone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateDoneText();
    }

    private void loadFiles() {
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.TITLE,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor = getContentResolver().query(contentUri(), projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(2);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String name = cursor.getString(1);
                if (name == null || name.isEmpty()) {
                    name = new File(path).getName();
                    int dot = name.lastIndexOf('.');
                    if (dot > 0) {
                        name = name.substring(0, dot);
                    }
                }
                files.add(newFile(cursor.getLong(0), name, path, cursor.getLong(3), cursor.getLong(4)));
            }
        } finally {
            cursor.close();
        }
    }

    private ArrayList<T> chosen() {
        ArrayList<T> chosen = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked != null && checked.get(i)) {
                chosen.add(files.get(i));
            }
        }
        return chosen;
    }

    private void updateDoneText() {
        btnDone.setText("完成 (" + chosen().size() + ")");
    }

    private void returnChosen() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(resultKey(), chosen());
        setResult(RESULT_OK, data);
        finish();
    }
}
