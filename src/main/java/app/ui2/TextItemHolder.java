package app.ui2;

/**
 * Pairs a SearchFragment with a piece of text.
 */
public final class TextItemHolder implements b.g.c.b.a.a_2 {
	public final SearchFragment host;
	public final CharSequence text;
	
	public TextItemHolder(SearchFragment host, CharSequence text) {
		super();
		this.host = host;
		this.text = text;
	}
}
