package stark.common.basic;

/**
 * Replacement for the stark framework's data-binding module mapper: the replacement framework has no
 * binding layouts of its own.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
