/*
 * An in-memory ContentProvider that stands in for the media store in tests. insert stores a copy
 * of the values with a 1-based _ID. query returns the requested columns of every row, or of only
 * one row when the URI ends in a numeric id. Selection, its arguments and sort order are ignored,
 * so rows come back in insert order, and delete and update change nothing.
 */
package com.stone.kuangbaobao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Test host's media store: keeps inserted image rows and answers queries for their columns. */
public class FakeMediaStore extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copying keeps later changes to the caller's values out of the stored row.
        ContentValues row = new ContentValues(values);
        // The id is taken before the add, so the first row gets 1 and its returned URI ends in /1.
        row.put(MediaStore.Images.Media._ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String id = uri.getLastPathSegment();
        for (ContentValues row : rows) {
            // A last segment of "media" is not numeric, so every row matches; a segment of "3"
            // matches only the row whose _ID reads "3".
            if (!id.matches("\\d+") || id.equals(row.getAsString(MediaStore.Images.Media._ID))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column that the row never received comes back as null.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
