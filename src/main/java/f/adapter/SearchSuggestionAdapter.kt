/*
 * Lists suggestion texts and filters them by case-insensitive substring match. performFiltering
 * collects matches into the shared items buffer and returns a copy, and publishResults then
 * replaces the adapter's contents with that copy. Because the adapter is cleared on every publish,
 * each later pass searches only the items left by the previous pass.
 */
package f.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.model.SuggestionItem
import com.animemusic.nightcoremusic.animemusicapp.R
import java.util.Locale

class SearchSuggestionAdapter(private val context: Context) :
        ArrayAdapter<SuggestionItem>(context, 0), View.OnClickListener {

    private var inflater: LayoutInflater
    private val items = ArrayList<SuggestionItem>()

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                as LayoutInflater
    }

    /**
     * A new row inflates the layout and stores a holder in its tag, while a recycled row takes its
     * holder back, so findViewById runs once per row view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: SuggestionViewHolder
        if (null == view) {
            holder = SuggestionViewHolder()
            view = inflater.inflate(R.layout.layout_search_suggestion_item,
                    parent, false)
            holder.titleView = view.findViewById(R.id.tvTitle)
            view.tag = holder
        } else {
            holder = view.tag as SuggestionViewHolder
        }

        // When position has no item, the row keeps whatever text it showed before.
        getItem(position)?.let {
            holder.titleView.text = it.text
        }

        return view!!
    }

    override fun getFilter(): Filter {
        return suggestFilter
    }

    /**
     * A single Filter instance is returned on every getFilter call.
     */
    val suggestFilter = object : Filter() {
        // Turns a chosen result into the suggestion's text.
        override fun convertResultToString(resultValue: Any): CharSequence {
            return (resultValue as SuggestionItem).text
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            // A null constraint skips the clearing, so the previous matches are published again.
            constraint?.let {
                items.clear()

                val count = count
                count.let {
                    var i = 0
                    while (i < count) {
                        // pull out the objects
                        val item = getItem(i)
                        item?.let {
                            // Both sides are lowercased with the default locale, so the query "Ni"
                            // matches the text "Nightcore".
                            val text = it.text.lowercase(Locale.getDefault())
                            val query = constraint.toString().lowercase(Locale.getDefault())
                            if (text.contains(query)) {
                                // add it to the new array
                                items.add(item)
                            }
                        }
                        i++
                    }
                }
            }

            val filterResults = FilterResults()
            // A copy is published, so the next pass can refill items while the UI thread reads it.
            filterResults.values = ArrayList(items)
            filterResults.count = items.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results or null values leave the adapter's contents as they were.
            results?.values?.let {
                val filteredList = it as ArrayList<SuggestionItem>
                clear()
                addAll(filteredList)
                notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Holds a row's title TextView and is stored in the row view's tag.
     */
    internal class SuggestionViewHolder {
        lateinit var titleView: TextView
    }
}
