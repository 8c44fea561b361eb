package app.util.crypto

/**
 * Orders the signed parameter names in natural (code point) order, a null name first.
 */
object KeyComparator : Comparator<String?> {
    /**
     * compareValues sorts null before any string, and uppercase before lowercase, e.g. "Z" before
     * "a".
     */
    override fun compare(a: String?, b: String?): Int = compareValues(a, b)
}
