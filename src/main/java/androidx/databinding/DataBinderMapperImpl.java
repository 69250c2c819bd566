package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. It holds the app's mapper; MergedDataBinderMapper adds
 * the mappers that one lists in collectDependencies (commonlibrary, viewerlibrary and the base
 * adapters), so every layout of the three modules resolves.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.cyvalia.commonlibrary.DataBinderMapperImpl());
  }
}
