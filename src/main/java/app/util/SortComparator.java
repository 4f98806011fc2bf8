/*
 * Orders objects by a rule chosen by the constructor's number: byte arrays, files by modification
 * time or name, sortable items by key, or files by a fixed-length name prefix.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

import core.SortableItem;

import storage.FileNameConstants;

public final class SortComparator implements Comparator {
	public final int kind;

	public SortComparator(int kind) {
		this.kind = kind;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		switch(kind) {
			case 0:
				byte[] arr1 = (byte[]) o1;
				byte[] arr2 = (byte[]) o2;

				// Shorter arrays sort first; equal lengths compare signed bytes, so {1,-1}
				// precedes {1,5} because -1 - 5 is -6.
				if(arr1.length == arr2.length) {
					for(int i = 0; i < arr1.length; i++) {
						byte b1 = arr1[i];
						byte b2 = arr2[i];
						if(b1 != b2) {
							return b1 - b2;
						}
					}
					return 0;
				}
				return arr1.length - arr2.length;
			case 1:
				File file1 = (File) o1;
				File file2 = (File) o2;
				// Newest modified files come first.
				return Long.compare(file2.lastModified(), file1.lastModified());
			case 2:
				SortableItem item1 = (SortableItem) o1;
				SortableItem item2 = (SortableItem) o2;
				return item1.key.compareTo(item2.key);
			case 3:
				File file3 = (File) o1;
				File file4 = (File) o2;
				return file4.getName().compareTo(file3.getName());
			default:
				file3 = (File) o1;
				file4 = (File) o2;
				String name1 = file3.getName();
				String name2 = file4.getName();
				// A name shorter than the prefix length makes substring throw.
				int len = FileNameConstants.prefixLength;
				return name1.substring(0, len).compareTo(name2.substring(0, len));
		}
	}
}
