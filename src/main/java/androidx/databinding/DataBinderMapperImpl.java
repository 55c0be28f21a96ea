/*
 * Merged data-binding mapper; constructing it registers the com.cynemex.ai15 package's mapper
 * through addMapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cynemex.ai15.DataBinderMapperImpl());
  }
}
