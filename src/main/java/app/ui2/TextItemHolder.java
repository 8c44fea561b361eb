/*
 * Suggestion target pairing a SearchFragment with a piece of text; the class itself adds only
 * these two fields.
 */
package app.ui2;

import app.playlist.SuggestTask;

public final class TextItemHolder implements SuggestTask.SuggestionTarget {
	public final SearchFragment host;
	public final CharSequence text;
	
	public TextItemHolder(SearchFragment host, CharSequence text) {
		super();
		this.host = host;
		this.text = text;
	}
}
