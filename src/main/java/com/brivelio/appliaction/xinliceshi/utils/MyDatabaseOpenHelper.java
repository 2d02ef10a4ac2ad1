/*
 * Builds a SQLite database from a SQL script in assets the first time it is opened, then answers
 * single-id lookups for the test screens. Every query method goes through fill, which appends the
 * columns of all returned rows to StringBuffer fields of a new entity. Callers therefore get
 * delimiter-joined strings and split them themselves. The queries that list options all order by
 * _id, so the i-th entry of one result matches the i-th entry of another.
 */
package com.brivelio.appliaction.xinliceshi.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivelio.appliaction.xinliceshi.entity.CategoryEntity;
import com.brivelio.appliaction.xinliceshi.entity.MentalEntity;
import com.brivelio.appliaction.xinliceshi.entity.ValueEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 心理测试数据库：category（每个标签页的测试）、test（题目）、value（选项，qid 为下一题，0 表示结束，rid 为结果）、
 * result（结果，标题与正文以 &lt;br/&gt; 分开）。首次打开时执行 assets 中的 xinliceshi.sql，每行一条语句。
 */
public class MyDatabaseOpenHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "xinliceshi.db";
	private static final String SQL_FILE = "xinliceshi.sql";
	private Context context;

	public MyDatabaseOpenHelper(Context context) {
		// The schema version is fixed at 1 and onUpgrade does nothing. onCreate runs only when the
		// database file does not yet exist, so edits to the SQL script never reach a database that
		// was already created.
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// The script is read as UTF-8 so that non-ASCII question and result text is stored
			// unchanged.
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(SQL_FILE), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Each non-blank line is run by itself through execSQL, which runs a single
				// statement. A statement must fit on one line, and no line may hold two
				// statements.
				if (line.trim().length() > 0) {
					db.execSQL(line);
				}
			}
			reader.close();
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception. SQLiteOpenHelper runs
			// onCreate in a transaction, so it rolls back whatever part of the script had already
			// run.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// 每一行的第 i 列追加到 buffers[i]，行与行之间用 separators[i] 隔开
	private void fill(String sql, int id, StringBuffer[] buffers, String... separators) {
		// The first call to getReadableDatabase creates the database through onCreate. The id is
		// bound as the query's only argument.
		Cursor cursor = getReadableDatabase().rawQuery(sql, new String[] { String.valueOf(id) });
		while (cursor.moveToNext()) {
			for (int i = 0; i < buffers.length; i++) {
				// The separator goes before every row except the first. Rows ("A",1) and ("B",2)
				// with separators "#" and "," give "A#B" and "1,2". Calls that pass no separators
				// rely on the query returning at most one row, because a second row would index
				// the empty separators array.
				if (!cursor.isFirst()) {
					buffers[i].append(separators[i]);
				}
				// Column i of the select list goes to buffers[i], so the column order must match
				// the buffer array. Numeric columns are appended as text.
				buffers[i].append(cursor.getString(i));
			}
		}
		cursor.close();
	}

	// 标签页的测试：名称以 # 隔开，id 以 , 隔开
	public CategoryEntity getStringValue(int tableId) {
		CategoryEntity entity = new CategoryEntity();
		// Ordering by _id keeps each name at the same position as its id.
		fill("select name, _id from category where table_id = ? order by _id", tableId,
				new StringBuffer[] { entity.stringBuffer, entity.intBuffer }, "#", ",");
		return entity;
	}

	// 测试的全部题目，第一题在前
	public MentalEntity getStringQuestion(int categoryId) {
		MentalEntity entity = new MentalEntity();
		fill("select question, _id from test where category_id = ? order by _id", categoryId,
				new StringBuffer[] { entity.stringBuffer, entity.intBuffer }, ",", ",");
		return entity;
	}

	public MentalEntity getStringQuestion1(int testId) {
		MentalEntity entity = new MentalEntity();
		fill("select question from test where _id = ?", testId, new StringBuffer[] { entity.stringBuffer });
		return entity;
	}

	// 选项文字以 # 隔开，各选项的下一题 id 以 , 隔开
	public ValueEntity getStringValueText(int testId) {
		ValueEntity entity = new ValueEntity();
		fill("select text, qid from value where test_id = ? order by _id", testId,
				new StringBuffer[] { entity.bufferValueText, entity.bufferQid }, "#", ",");
		return entity;
	}

	public ValueEntity getValueId(int testId) {
		ValueEntity entity = new ValueEntity();
		// This uses the same filter and order as getStringValueText, so value id i belongs to
		// option i.
		fill("select _id from value where test_id = ? order by _id", testId, new StringBuffer[] { entity.bufferValue }, ",");
		return entity;
	}

	public ValueEntity getStringResultId(int testId) {
		ValueEntity entity = new ValueEntity();
		// Result id i lines up with option i and its qid in the same way.
		fill("select rid from value where test_id = ? order by _id", testId, new StringBuffer[] { entity.bufferValue }, ",");
		return entity;
	}

	public ValueEntity getStringResult(int resultId) {
		ValueEntity entity = new ValueEntity();
		fill("select result from result where _id = ?", resultId, new StringBuffer[] { entity.bufferResult });
		return entity;
	}

	public ValueEntity getResultByValue(int valueId) {
		ValueEntity entity = new ValueEntity();
		// The subquery follows the option's rid to its result in one query, so it gives the same
		// text as getStringResultId followed by getStringResult.
		fill("select result from result where _id = (select rid from value where _id = ?)", valueId,
				new StringBuffer[] { entity.bufferResult });
		return entity;
	}

	public ValueEntity getTestIdByValue(int valueId) {
		ValueEntity entity = new ValueEntity();
		fill("select test_id from value where _id = ?", valueId, new StringBuffer[] { entity.bufferTestId });
		return entity;
	}
}
