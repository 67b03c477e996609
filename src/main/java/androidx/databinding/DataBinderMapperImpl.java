package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by this name. It hands layouts on to the app's mapper,
 * which in turn brings in the base adapters' mapper through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zennoto.rentalcars.DataBinderMapperImpl());
  }
}
