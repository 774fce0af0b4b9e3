package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil instantiates by name. It hands every layout to the app's
 * own mapper, which in turn adds the base adapters' mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.ralnotra.android.DataBinderMapperImpl());
  }
}
