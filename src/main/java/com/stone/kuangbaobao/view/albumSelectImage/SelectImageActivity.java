/*
 * Reads every image path from the media store, newest first, into the list that the grid adapter
 * shows. Each tap toggles a path in picked, and picked also decides which cells show a check mark.
 * The done button returns picked as it stands.
 */
package com.stone.kuangbaobao.view.albumSelectImage;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.stone.kuangbaobao.R;
import com.stone.kuangbaobao.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Album picker: a grid of the device's images; taps pick up to the limit the caller gives, and
 * 确认 returns the picked paths in tap order under "images".
 */
public class SelectImageActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private int limit;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        // The limit is the caller's maximum minus the images it already has: a maximum of 9 with 3
        // selected allows 6, and the defaults allow 1. When the selected count reaches the
        // maximum, the limit is 0 or less and no tap can add an image.
        limit = getIntent().getIntExtra("imageMaxSelected", 1) - getIntent().getIntExtra("imageSelected", 0);

        // Only the file path column is read, ordered by date added with the newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the grid empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            // The paths are copied into the list before closing, so the cursor is not needed
            // again.
            cursor.close();
        }

        GridView grid = findViewById(R.id.gvImages);
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        findViewById(R.id.tvDone).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = paths.get(position);
        // A picked image can always be unpicked; a new tap once the limit is reached is ignored
        // without any notice.
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() < limit) {
            picked.add(path);
        }
        // The whole grid is redrawn so that every check mark matches picked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Returns RESULT_OK even when nothing was picked, and then the list is empty.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("images", picked));
        finish();
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so the image and check mark below are set on every call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_select_image, parent, false);
            }
            String path = paths.get(position);
            Glide.with(SelectImageActivity.this).load(new File(path)).centerCrop()
                    .into((ImageView) convertView.findViewById(R.id.ivImage));
            // The check mark is set both ways, so a recycled cell never keeps a mark from the path
            // it showed before.
            convertView.findViewById(R.id.ivCheck).setVisibility(picked.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
