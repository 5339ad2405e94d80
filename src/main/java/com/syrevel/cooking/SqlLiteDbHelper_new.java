/*
 * Ships a prebuilt SQLite database as the asset "cooking" and reads its recipe tables.
 * CopyDataBaseFromAsset copies the asset into the app's databases directory when no file exists
 * there, which must happen before getReadableDatabase or getWritableDatabase open it; Splash calls
 * it at startup and openDataBase calls it when the file is missing. The static ctx, set by each
 * constructor, feeds the copy and the static path helper.
 */
package com.syrevel.cooking;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper_new extends SQLiteOpenHelper {

	/**
	 * Application context, so the static reference holds no activity; each new helper overwrites
	 * it.
	 */
	static Context ctx;
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "cooking";
	private static final String DB_PATH_SUFFIX = "/databases/";
	/**
	 * Category tables in list order; getAllRows uses the category index as the array index, e.g. 0
	 * selects breakfast and 20 selects salad.
	 */
	private static String[] table_name = { "breakfast", "cake", "chatni",
			"chinese", "curry", "drinks", "fastfood", "gujrati", "icecreams",
			"puri_naan", "nonveg", "punjabi", "rice", "snacks", "soups",
			"south", "sweets", "papad", "pickle", "raita", "salad" };

	public SqlLiteDbHelper_new(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx = context.getApplicationContext();

	}

	/**
	 * Left empty because the schema arrives with the copied file; nothing is created or migrated
	 * here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void CopyDataBaseFromAsset() throws IOException {

		boolean dbExists = ctx.getDatabasePath(DATABASE_NAME).exists();
		if (dbExists) {
			Log.e("Database", "db already exist");
		} else {
			Log.e("Database", "New database has been copied to device!");
			InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
			String outFileName = getDatabasePath();

			// mkdir creates only the last directory level, under the app's existing data
			// directory.
			File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
			if (!f.exists()) {
				f.mkdir();
			}

			OutputStream myOutput = new FileOutputStream(outFileName);

			boolean copied = false;
			try {
				// transfer bytes from the input file to the output file
				byte[] buffer = new byte[1024];
				int length;
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
				myOutput.flush();
				// Set only after the last write and the flush, so an exception in the loop leaves
				// it false.
				copied = true;
			} finally {
				// Close the streams; a partial copy is removed so that it is copied again
				myOutput.close();
				myInput.close();
				if (!copied) {
					new File(outFileName).delete();
				}
			}

			Log.e("Database", "New database has been copied to device! success");
		}
	}

	private static String getDatabasePath() {
		return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DATABASE_NAME;
	}

	public SQLiteDatabase openDataBase() throws SQLException {

		File dbFile = ctx.getDatabasePath(DATABASE_NAME);

		if (!dbFile.exists()) {
			try {
				CopyDataBaseFromAsset();
				System.out.println("Copying sucess from Assets folder");
				Log.e("copy database", "sucess");
			} catch (IOException e) {
				Log.e("copy database", "Error creating source database");
				throw new RuntimeException("Error creating source database", e);
			}
		}

		// Opens the file directly, bypassing the helper's version handling; NO_LOCALIZED_COLLATORS
		// skips setting up the locale collator.
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.CREATE_IF_NECESSARY
						| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	public ArrayList<RowsData> getAllRows(int id) {
		ArrayList<RowsData> rows = new ArrayList<RowsData>();
		Log.e("id value", String.valueOf(id));
		// Select All Query
		String selectQuery = "select * from " + table_name[id];
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				RowsData data = new RowsData();
				// Columns are read by position: 0 id, 1 title, 2 subtitle, 3 description, 4
				// bookmark, 5 read, so each table's column order must match.
				data.setID(cursor.getInt(0));
				data.setTitle(cursor.getString(1));
				data.setSubTitle(cursor.getString(2));
				data.setDescription(cursor.getString(3));
				data.setBookmark(cursor.getInt(4));
				data.setRead(cursor.getInt(5));
				// Adding row to list
				rows.add(data);
			} while (cursor.moveToNext());
		}
		cursor.close();
		// The database is closed after each call; the next helper call reopens it.
		db.close();
		// return row list
		return rows;
	}

	public void setRead(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Messages SET Read='1' WHERE _id=" + id);
		db.close();
	}

	public void setLike(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("UPDATE Messages SET Like='1' WHERE _id=" + id);
		db.close();
	}

	private static boolean doesDatabaseExist(ContextWrapper context,
			String dbName) {
		File dbFile = context.getDatabasePath(dbName);
		return dbFile.exists();
	}

}
