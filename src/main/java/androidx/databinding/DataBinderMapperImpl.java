package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. MergedDataBinderMapper also adds the mappers each added
 * one lists in collectDependencies: the app's mapper, jp.co.cyvalia.novel_manage.DataBinderMapperImpl,
 * brings in commonlibrary's, viewerlibrary's and the base adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.cyvalia.novel_manage.DataBinderMapperImpl());
  }
}
