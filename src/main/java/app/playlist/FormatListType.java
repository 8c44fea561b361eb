/*
 * Captures ArrayList<TrackModel> as a Gson type token for parsing JSON arrays.
 */
package app.playlist;

import app.model.TrackModel;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class FormatListType extends TypeToken<ArrayList<TrackModel>> {}
