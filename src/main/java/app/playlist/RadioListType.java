/*
 * Captures ArrayList<RadioModel> as a Gson type token for parsing JSON arrays.
 */
package app.playlist;

import app.model.RadioModel;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

public final class RadioListType extends TypeToken<ArrayList<RadioModel>> {}
