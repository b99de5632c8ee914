package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: the app's layouts and, through its dependencies,
 * the library's. The app's mapper is loaded by name, as MergedDataBinderMapper loads feature
 * mappers, so that DataBindingUtil works while it is not in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("app.bootstrap.AppDataBinderMapper").newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new app.databinding.library.GeneratedDataBinderMapper());
        }
    }
}
