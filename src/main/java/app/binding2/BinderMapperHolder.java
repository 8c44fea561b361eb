/*
 * Keeps one static, reassignable mapper, filled with a new DataBinderMapperImpl when the class
 * loads.
 */
package app.binding2;

import androidx.databinding.DataBinderMapperImpl;

public class BinderMapperHolder {
	public static BinderMapper mapper = new DataBinderMapperImpl();
}
