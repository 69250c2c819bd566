package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. MergedDataBinderMapper also adds the mappers each added
 * one lists in collectDependencies. The app's mapper, jp.co.cyvalia.novel_manage.DataBinderMapperImpl
 * (which lists commonlibrary's, viewerlibrary's and the base adapters'), takes the place of
 * commonlibrary's here as soon as it builds (it waits in pending/ for the viewer's views and the
 * side menu footer's banner view).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.cyvalia.commonlibrary.DataBinderMapperImpl());
  }
}
