/*
 * Mutable holder for one row's values: each field is written through its setter and read back
 * through its getter.
 */
package com.syrevel.cooking;

// One recipe row of a category table, as SqlLiteDbHelper_new.getAllRows reads it
public class RowsData {
	/**
	 * bookmark and read hold the row's integer marks as given; as int fields they are 0 until set.
	 */
	private int id, bookmark, read;
	/**
	 * The text fields stay null until their setters run.
	 */
	private String title, subTitle, description;

	public void setID(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getBookmark() {
		return bookmark;
	}

	public void setBookmark(int bookmark) {
		this.bookmark = bookmark;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}
}
