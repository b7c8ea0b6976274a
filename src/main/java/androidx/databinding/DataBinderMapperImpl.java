package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil instantiates by this name (the data-binding compiler
 * generates it in the app module). It starts from the app module's mapper, whose collectDependencies() brings in the
 * mappers of the other modules. The app mapper is given by name and loaded on the first lookup, as the runtime does
 * for the mappers of feature modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("es.zenritec.weatherapp");
  }
}
