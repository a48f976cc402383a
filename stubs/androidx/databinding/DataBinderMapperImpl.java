// Stands for the mapper that the data-binding compiler generates in androidx.databinding for the
// app: the merged mapper holding the app's own mapper (and through it the libraries' mappers),
// which DataBindingUtil loads.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.application.zomato.DataBinderMapperImpl());
    }
}
