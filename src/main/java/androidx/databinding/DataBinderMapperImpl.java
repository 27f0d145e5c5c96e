package androidx.databinding;

/**
 * What the data binding compiler generates in the app: DataBindingUtil does
 * "new androidx.databinding.DataBinderMapperImpl()", and this one merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvobex.app.DataBinderMapperImpl());
  }
}
