package androidx.databinding;

import app.binding2.BinderMapper;

/**
 * The app's binder mapper: it uses view binding only, so no data-binding layout is mapped.
 */
public class DataBinderMapperImpl extends BinderMapper {
}
