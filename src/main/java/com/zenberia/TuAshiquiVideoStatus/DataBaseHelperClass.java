/*
 * Builds the SQLite file from the asset script on first use, then opens it into one shared static
 * handle. createDataBase has to run before openDataBase, because opening with OPEN_READWRITE alone
 * does not create a file that is not there. Each statement in the script must end with a semicolon
 * at the end of a line to be split out correctly.
 */
package com.zenberia.TuAshiquiVideoStatus;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

// The status database: made once from the SQL script in assets, then opened read-write.
public class DataBaseHelperClass {
	private static final String DB_NAME = "statuses.db";
	private static final String DB_SCRIPT = "statuses.sql";
	public static SQLiteDatabase sqliteDataBase;
	private final File dbFile;
	private final Context context;

	public DataBaseHelperClass(Context context) {
		this.context = context;
		dbFile = context.getDatabasePath(DB_NAME);
	}

	public void createDataBase() throws IOException {
		// Returns at once once the file exists, so a changed script is never applied to a database
		// already made.
		if (dbFile.exists()) return;
		dbFile.getParentFile().mkdirs();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = context.getAssets().open(DB_SCRIPT)) {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
		}
		// made under another name first, so that a failed run leaves no database to be taken as made
		File part = new File(dbFile.getPath() + ".part");
		// Clears a .part file left by an earlier failed run, so statements are not run a second
		// time on half-built tables.
		SQLiteDatabase.deleteDatabase(part);
		try {
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(part, null);
			try {
				// The pattern matches a semicolon, optional whitespace and then a newline, so
				// "a;\nb;" yields "a" and "b"; blank pieces are skipped.
				for (String statement : out.toString("UTF-8").split(";\\s*\n")) {
					if (!statement.trim().isEmpty()) db.execSQL(statement);
				}
			} finally {
				db.close();
			}
		} catch (SQLException e) {
			// Wraps SQLException so callers deal with IOException alone.
			throw new IOException(e);
		}
		if (!part.renameTo(dbFile)) throw new IOException("Cannot create " + dbFile);
	}

	public void openDataBase() {
		// Closes the earlier shared handle before replacing it, so anyone still holding the old
		// reference gets a closed database.
		if (sqliteDataBase != null) sqliteDataBase.close();
		sqliteDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}
}
