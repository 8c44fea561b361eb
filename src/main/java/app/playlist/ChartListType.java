/*
 * Captures ArrayList<ChartModel> as a Gson type token, which keeps the element type past erasure.
 */
package app.playlist;

import app.model.ChartModel;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class ChartListType extends TypeToken<ArrayList<ChartModel>> {}
