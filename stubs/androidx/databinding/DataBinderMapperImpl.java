package androidx.databinding;

/**
 * Replacement for the merged mapper that the data-binding compiler generates for the app: the app's module
 * mappers, each with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valtaza.cast.screen.DataBinderMapperImpl());
        addMapper(new com.valtaza.playphone.lib.DataBinderMapperImpl());
        addMapper(new com.valtaza.screenshot.DataBinderMapperImpl());
    }
}
