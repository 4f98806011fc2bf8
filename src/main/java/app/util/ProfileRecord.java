/*
 * Holds a name, a value and a list of items in public mutable fields; equality and hash code both
 * use all three fields, and null fields are allowed.
 */
package app.util;

import java.util.Objects;

import java.util.List;

public final class ProfileRecord {
	public String name;
	public String value;
	public List items;

	@Override
	public final boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof ProfileRecord))
			return false;
		ProfileRecord other = (ProfileRecord) o;
		return Objects.equals(name, other.name)
				&& Objects.equals(value, other.value)
				&& Objects.equals(items, other.items);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(name, value, items);
	}
}
