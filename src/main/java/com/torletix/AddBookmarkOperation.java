/*
 * Records an add-bookmark document operation, keeping the bookmark, its destination page index
 * and, when it has a parent, the parent's position in the destination document's bookmark list.
 */
package com.torletix;

//operations done on document
class AddBookmarkOperation extends DocumentOperation
{
	int pageIndex = 0;
	boolean hasParent = false;
	int parentIndex = 0;
	
	Bookmark bookmark = null;
	
	public AddBookmarkOperation(Bookmark bookmark)
	{
		super();
		opType = DocumentOpType.AddBookmark;
		pageIndex = bookmark.destination().destPage().index();

		if (bookmark.parentBookmark() != null)
		{
			hasParent = true;
			parentIndex = bookmark.destination().destPage().parentDocument().bookmarks.indexOf(bookmark.parentBookmark());
		}

		this.bookmark = bookmark;
	}
}
