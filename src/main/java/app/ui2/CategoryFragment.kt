/*
 * Shows a refreshable list of categories built from an encrypted JSON string kept in preferences.
 * onCreate creates the adapter over the shared categories list and fills it through
 * loadCategories, so the data exists before any view does; onViewCreated then attaches that
 * adapter to the RecyclerView. Each parsed CategoryModel is wrapped in a CategoryEntry that
 * carries the view type matching its type key. While the view exists, a local broadcast receiver
 * adds bottom spacing to the list when the player is attached.
 */
package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.base.BaseApplication
import androidx.core.content.ContextCompat
import androidx.core.utils.CryptUtils
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding
import f.adapter.CategoryAdapter
import ui.spacing.BottomSpacingDecoration
import app.model.CategoryEntry
import app.model.CategoryModel
import app.ui.dialog.TrackPlaybackFragment
import com.animemusic.nightcoremusic.animemusicapp.R
import com.google.gson.Gson
import com.synovan.ads.AdManager

class CategoryFragment : TrackPlaybackFragment() {
	
	/**
	 * Created in onCreate, not per view, so the same adapter and its data are reattached whenever
	 * the view is recreated.
	 */
	private var categoryAdapter: CategoryAdapter? = null
	/**
	 * Backing list handed to the adapter; loadCategories clears and refills it in place.
	 */
	private val categories = ArrayList<CategoryEntry>()
	
	lateinit var binding: RefreshListBinding
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The inner return exits onCreateView directly, after binding is stored for onViewCreated
		// and the receiver.
		return RefreshListBinding.inflate(inflater, container, false).let {
			binding = it
			return binding.root
		}
	}
	
	override fun onDestroyView() {
		// Mirrors the registration in onViewCreated, so the receiver, which touches binding, only
		// runs while a view exists.
		context?.let {
			LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
		}
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		context?.let {
			// Only this action is matched in refreshReceiver.
			LocalBroadcastManager.getInstance(it).registerReceiver(refreshReceiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
		}
		
		binding.let {
			it.list.let {
				it.layoutManager = LinearLayoutManager(it.context)
				it.setHasFixedSize(true)
				it.adapter = categoryAdapter
			}
			
			it.refresh.let {
				it.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
				it.setOnRefreshListener(RefreshWithSpinnerListener(this))
			}
		}
	}
	
	/**
	 * Loading here runs once per fragment instance, before onCreateView, so the list is already
	 * filled when the adapter is attached.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		categoryAdapter = CategoryAdapter(categories)
		
		loadCategories()
	}
	
	override fun onResume() {
		super.onResume()
		// Requested on every resume; if AdManager.get() returns null, no ad is loaded.
		activity?.let { AdManager.get()?.loadInterstitialAd(it) }
	}
	
	fun loadCategories() {
		// The !! throws if PrefsUtils returns null for this key.
		val encData = PrefsUtils.getString("PREFS_CATEGORY_CONTENT", "OWNlY2VlZmM5OGRkNTUwOWnYUGoii0A0N3Y39wKzCEilhW7oV+rimxGG4hm2Hu9+qcDKP+3tT4eRxIv82GcrV/ASBG0Z7RF5lpt3Emqm9iwMI1xz9j+O2fs37jyk46M2KicQT4YVDQE6i5btxu210amRCbKHbS0ywOhjKhAwAFlMeBcXsneM3s2kbl8fFeOIqnSgwffub8uYjHPSmft9Bd32+pDAzGLrunWdfeyfQwzHsYJGOOzDqU4HXXgIzHGke1tPM5NHKHgpzCqlPinFxJWYaz1xjpCST1e9zcYhbHfaDc0/hWOPyCv3sEgBiseHveaz3DBLUdHDja9TswZVUldmNoK0zUVd3hxXkcKNzVQeSMmBIUeUYyFiJXwaHoRXzMKHRn3XhyUyecrVp1oTFMTjCcSDnn9BKzB3iqFE9LrX72hGLCam+vxiePS+MUwUyO1/uJN717XTMUEyQvd6WVAIhnr7G2HLGwn4kN+TwU9RJN9KoVoTasAAFRzjb09KtqQYL8juTe78n9PWtCmflA5F5KY3mUV7TvQaX93zb6hNfMCV/7HES4gv6p+BsjCiIjsnd+vAx3zdLuD1HKsXP+gntZ3Fb1DT2iEycwKH6m6QQDaGhiTP/HiALbgK+dwmrYKss1IEw3/JgIzX9DegJFRSybK/iOw1MoPsp8sln8+ZgeZfmVubD2klwED0Mg8XhrBVf1JnJkYTEmsi4HlKQENerDckYRhORbXk6g3tw7Lc4f/ul1OjyOSnO8DWnjCm2awsw5AFs8VSIrwnCHxaM7glG75LYlLz3miZzOfSHfG0KL1N0oT/OjiFPLHbDpJm9xxB1YflxaRgHAMaoD5OrxUu+xGbvQNWy3geT1UK0WXuXunt7fDDJ9VAdwTv8lypaQ252mXT9vQuMpwdQy2QuOkdc+zYnHUQCkRKkMNeOxGYQvsLQEjleW3R7AtYUbIVBIgQWgYmyf2JKlb62nCcDQBywUKwM/4lM0OBwiK2oFCnuC0f+h9/LiwPP404IHCj+EOCFAXMUj8OjEIeRrlQhtrlFECWefODXeg/I9M9hfAU67cW5vtDlnnmvKh7vWSOXBGPYjv4vjVniRqgI4YHseHszqpFP9eQdKLURZMM/hDjs6Mbh7TZd6axHCtNtnzDD6N3g95f19qEqhmtjWkfsudST3m5U8Dm9M59eqHy78vOx4AQMJ2+xbqLCF5Rrt2FRteCRsDHU/bIbo3gOvF3yUArxWKiXBXJQlUDw/7eIDYfWeOgAHwdc6o0vt/W1xYRFecCBzVb2YoBH0Mu5Tsh/ogjFnoaEv0URHecS8t7qn9CMqVE3s8HsgwLL+eElXzvz+p0jrDflTy8tZ3MqZ6/eI/jFVCRhu6SY55q4OKW47HxowogONn/j98dGjML8My2/bde/y0/3OL0H0b6vtLJ+ILjLxAoBeevKcs3JnR2SMcPQAF43Tn/+5hPh1EpuW/JW6p5KAQ8VT7SBeocg+OEUoqgTwi/whdhV1QCo0DVjEFXIRbttfAj/Wx0anEYeoomrO3+O1gQCI3Qz2I/nYgErvsoLpg5Sa4p1NE3YBxC2fqrF5aiMLiG3ZRakZbhYuFtnCG4OHYIpcYF+A8bYK2rkZJt/ekZhnsqrFM8cR7D1teuhlgmC/QdGos5+Hc2NzlKHsSK3iN6eYLo1yLxUxn5FU+gevBu+X3qME9t2usTZD8FWltjlAsl/0I1Xw81NNggfAxYpQzL85ZGnFTlyWpzM/tvXSDB3WU50ruxh6eU2Jq0h8PCCAll+O+2ezb3nAPRvEg7GoXckb9JK5h4HAo2tJBXUQCsiTBCtdqVUss/5tK4uQSrG1Rncs3QSxBmj37Wccv0b/N4hO6IMvH7lc3PYnolU1wRJYtNBBSbFyeIcW9H6X8cjebtybI1HQpzy7DNsZkBm3n1Y8liNb2Op4misQ1A/s1+p//c1H5pE/GdprKnhaFK9rUgHZ80zDi87TigqxiHY0S3jXGxtBS8yEYBWeBel2WaEGHVVFR4tVjHwLLQgoErCmNI0ZWERDjRplBypbTZxwxycGlM8odxbAs3eQYkZwaq3KryofEqT8vCJfC0qbYuTq/ITWXjXUInJNFmtv6+Nt882IOJa+PcDT/ton4dD3HLVnInldp1aYldpb/7hB3j12jpZfrK7S3ayVf7/jIC2eCW+ObqhKcMEJCjcW0xFWUh3PSeNPBSSz213yMXE2DZrkcX09PgpxgblFDhLqxIE71Z13n3foc7zj6PFEgyIpcCySUe5CA0QzcV/FUIVE3diT8OdTNPa6sUjLxcIhEkKKHBQPD6LCmVakLqo0h4VSy1hbfClek98g5KWl4aLLi3x3DgpacXRHoyjDZZge/ikAM0df3XQntwvZvYNWv/KEygir4O6lrHrrkYzHd4J5cK+ltH4AX7IYN3ETxyo6h8BmPzSzRbrLniycApp0mXLR+UHhgMx25cVEaFajh9QHmjLy3rCC+hb0VajYWofKTVIhpwQghQ07ftZ6ltIIOPSAO5rid8qQ/s402N8BBWZHTDemvu5RCpxSI2tT3kLKkVXROvFSJ8G00V0v8chrR3y9EGOZqYyBlulTYY/P3FOU9XPgNuZW1N+/c3GBKiZV7QvR0vYyRXs2xE1Kfa7mzfDA25OyRSNqask1ZI9AjEfMmCOVahB0YtwEUArBe+JfP9dd99/2gr1FOQ9R0UkvvO41+cuFHLVSEhmK7aTcO8EbHLjOEG9bU7Iz5K3ZA/WuvYSg+mA0zX0GEpKxGQJVzh8GUFX/B2STKaFqQxFUaRxpQeZEH8QPk2BHb+zQKKS1e3wwWsNMWdaFhiOVBv2uu+PdNTKKwDoyHUXfix7OizRymEWfLcUpU4cQA58oE4EyadaI8Qu5zYO7OhdwC1hrjrBXYcxpcKT5RWcwFTHSSScYjnWBkfrok+JzFaQ6u2cltUiiKR+ADefQp/2UptybcQqq/OLryItFqm0C3c/7NDRuBanXZOPieww5+u5ckszTPPzx6XxxSh8j+3Ee4VzQP3GPZn27vLBqqrqU9z+YO7SuMG90bRwFtKE/xLxSCwNoFgn6tupYXZrYOv+m1WPSbFznLGjy6xOQkwDRJTw0lykhCKqYvfPRH+dflyXMIAgWmAEiKeVRDls9tvGmg/s9h5NRXbWUwYM5TU73vaX3cyN62tchVyx5R/ZYgnyeOs")!!
		// An empty decrypt result skips parsing, but setList below still runs.
		val jsonData = CryptUtils.decrypt(encData, BaseApplication.decryptKey)
		
		if (jsonData.isNotEmpty()) {
			// Malformed JSON makes Gson throw here, before categories is cleared, so the old
			// entries survive.
			val categoryArray = Gson().fromJson(jsonData, Array<CategoryModel>::class.java).toList()
			
			// Clearing only inside this branch means an empty decrypt leaves the previous entries
			// in place.
			categories.clear()

			for (category: CategoryModel in categoryArray) {
				// Types matching none of the six keys are dropped. For example, a model whose type
				// equals THIRD_STYLE.key becomes an entry with THIRD_STYLE.viewType, which the
				// adapter can use to pick a layout.
				when (category.type) {
					CategoryEntry.FIRST_STYLE.key -> categories.add(CategoryEntry(CategoryEntry.FIRST_STYLE.viewType, category))
					CategoryEntry.SECOND_STYLE.key -> categories.add(CategoryEntry(CategoryEntry.SECOND_STYLE.viewType, category))
					CategoryEntry.THIRD_STYLE.key -> categories.add(CategoryEntry(CategoryEntry.THIRD_STYLE.viewType, category))
					CategoryEntry.FOURTH_STYLE.key -> categories.add(CategoryEntry(CategoryEntry.FOURTH_STYLE.viewType, category))
					CategoryEntry.FIFTH_STYLE.key -> categories.add(CategoryEntry(CategoryEntry.FIFTH_STYLE.viewType, category))
					CategoryEntry.SIXTH_STYLE.key -> categories.add(CategoryEntry(CategoryEntry.SIXTH_STYLE.viewType, category))
				}
			}
			
		}
		
		// Runs on both paths, so the adapter is refreshed even when nothing was parsed.
		categoryAdapter?.setList(categories)
	}
	
	/**
	 * Reads binding.list, so it must only be registered while the view is alive, as onViewCreated
	 * and onDestroyView ensure.
	 */
	private val refreshReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			when (intent.action) {
				"NOTIFY_PLAYER_ATTACHED" -> binding.list.apply {
					// Placed before addItemDecoration so that repeated broadcasts are not meant to
					// stack spacing on the list.
					BottomSpacingDecoration.removeFrom(this)
					// Adds bottom space sized by the space_68dp dimension, presumably so the last
					// rows are not hidden behind the attached player.
					addItemDecoration(BottomSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_68dp)))
				}
			}
		}
	}
}
