package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil looks up: it hands every layout to this module's
 * mapper, com.example.liveearthmap.DataBinderMapperImpl, and through it to its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.liveearthmap.DataBinderMapperImpl());
  }
}
