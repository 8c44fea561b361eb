package app.model

/**
 * One search suggestion row.
 */
class SuggestionItem(val text: String)
